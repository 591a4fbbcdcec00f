package app.assetpack;

/** Reports a SplitDownloadError to its callback (MultiTaskRunnable kind 17). */
public final class SplitDownloadErrorHandler {
    public final ErrorReportCallback callback;

    public SplitDownloadErrorHandler(ErrorReportCallback callback) {
        this.callback = callback;
    }
}
