package app.assetpack;

import app.install.LoggingDelegate;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the extraction tasks in turn (MultiTaskRunnable kind 16), each with the handler of its
 * type. handleError deals with a failed session.
 */
public abstract class ExtractorLoop {
    public static final LoggingDelegate logger = new LoggingDelegate("ExtractorLooper");
    public final AtomicBoolean looping = new AtomicBoolean(false);
    public ExtractorTaskQueue taskQueue;
    public LazyHolder notifier;
    public ExtractionTaskHandler<ExtractorFileTask> fileTaskHandler;
    public ExtractionTaskHandler<ExtractorSeekTask> seekTaskHandler;
    public ExtractionTaskHandler<SplitInstallError> installErrorHandler;
    public ExtractionTaskHandler<SplitDownloadError> downloadErrorHandler;
    public ExtractionTaskHandler<ExtractorSyncTask> syncTaskHandler;
    public ExtractionTaskHandler<ExtractorCloseTask> closeTaskHandler;

    public abstract void handleError(int sessionId, Exception e);
}
