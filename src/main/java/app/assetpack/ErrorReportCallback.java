package app.assetpack;

/** Takes a pack's error code and offset. */
public interface ErrorReportCallback {
    void report(String packName, int code, long offset);
}
