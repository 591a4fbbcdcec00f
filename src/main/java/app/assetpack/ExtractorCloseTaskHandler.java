package app.assetpack;

/** Reports an ExtractorCloseTask to its callback (MultiTaskRunnable kind 18). */
public final class ExtractorCloseTaskHandler {
    public final ErrorReportCallback callback;

    public ExtractorCloseTaskHandler(ErrorReportCallback callback) {
        this.callback = callback;
    }
}
