/*
 * Runnable that routes an integer kind to one action joining two objects: a target and a payload.
 * Kinds 0 to 18 have their own branches, and every other value goes to the default. Most kinds are
 * a single call. The larger branches copy a stream into a file descriptor, chain a Task
 * continuation whose outcome goes to a TaskContinuation, drain an asset-pack extraction queue, or
 * report download and close errors.
 */
package ads.consent.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.assetpack.AssetPackCallback;
import app.assetpack.ExtractionException;
import app.assetpack.ExtractorCloseTask;
import app.assetpack.ExtractorCloseTaskHandler;
import app.assetpack.ExtractorFileTask;
import app.assetpack.ExtractorLoop;
import app.assetpack.ExtractorSeekTask;
import app.assetpack.ExtractorSyncTask;
import app.assetpack.SplitDownloadError;
import app.assetpack.SplitDownloadErrorHandler;
import app.assetpack.SplitInstallError;

import app.install.LoggingDelegate;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzami;
import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzbxt;
import com.google.android.gms.internal.ads.zzcin;
import com.google.android.gms.internal.ads.zzcje;
import com.google.android.gms.internal.ads.zzcqz;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzexc;
import com.google.android.gms.internal.ads.zzfre;
import com.google.android.gms.internal.ads.zzhc;
import com.google.android.gms.internal.ads.zzhq;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Executor;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is reversed here: the first argument becomes payload and the second
     * becomes target. The ReversedOrder parameter only selects this overload.
     */
    public MultiTaskRunnable(Object payload, Object target, int kind, ReversedOrder unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Plain order: the first argument becomes target and the second payload. The branch for each
     * kind fixes what types these must have, and a mismatch shows up as ClassCastException only
     * when run executes.
     */
    public MultiTaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((zzau) this.target).zzi((zzfre) this.payload);
                return;
            case 1:
                // The zzU value is stored and notifyAll is sent while holding the object returned
                // by zzr.zzp. Any thread waiting on that object wakes only after the store, and
                // calling notifyAll without holding that monitor would throw
                // IllegalMonitorStateException.
                synchronized (zzr.zzp((zzr) this.payload)) {
                    zzr.zzq((zzr) this.payload, zzr.zzU((Context) this.target));
                    zzr.zzp((zzr) this.payload).notifyAll();
                }
                return;
            case 2:
                ((zzami) this.target).zzk((Exception) this.payload);
                return;
            case 3:
                // Kind 3 is a no-op; neither field is read.
                return;
            case 4:
                ((zzbsk) this.target).zzo((String) this.payload);
                return;
            case 5:
                zzs.zzb();
                zzm.zza(zzbxt.zzb((zzbxt) this.payload), (AdOverlayInfoParcel) this.target, true);
                return;
            case 6:
                ((zzcje) this.target).zzG((String) this.payload);
                return;
            case 7:
                ((zzcin) this.target).zze("onGcacheInfoEvent", (Map) this.payload);
                return;
            case 8:
                ((zzcqz) this.target).zzc((Runnable) this.payload);
                return;
            case 9:
                zzelv.zze((zzelv) ((l9) this.target).d).zze().zzbV((zzbcr) this.payload);
                return;
            case 10:
                zzexc.zzg((zzexc) ((fa) this.target).e).zzbV((zzbcr) this.payload);
                return;
            case 11:
                InputStream inputStream = (InputStream) this.target;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
                // Resources close in reverse order, the output first and then the input, even when
                // the copy fails. Closing the AutoCloseOutputStream also closes the
                // ParcelFileDescriptor. The catch also covers failures raised while closing.
                try (InputStream input = inputStream;
                        OutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                    IOUtils.copyStream(input, autoCloseOutputStream);
                } catch (IOException e2) {
                    // I/O failures are ignored
                }
                return;
            case 12:
                try {
                    // If the thread is interrupted while put waits, the item is not added. The
                    // interrupt flag is restored so code further up the stack can still see it.
                    zzhc.zzb((zzhc) this.payload).put((zzhq) this.target);
                    return;
                } catch (InterruptedException e5) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 13:
                zzch.zza((zzbe) this.target, (String) this.payload);
                return;
            case 14:
                ((callbacks.ResultListener) this.target).onResult(((zzk) this.payload).zza());
                return;
            case 15:
                Task task;
                try {
                    // The continuation gets the finished source task and must return the next
                    // Task; what it returns or throws decides which of the outcomes below is
                    // reported.
                    task = (Task) ((tasks.TaskContinuation) this.payload).continuation.then((Task) this.target);
                } catch (RuntimeExecutionException e6) {
                    // Task results throw RuntimeExecutionException to wrap a failure of the source
                    // task. Its cause is unwrapped when it is an Exception, so the handler gets
                    // the underlying error; a cause that is an Error leaves the wrapper in place.
                    if (e6.getCause() instanceof Exception) {
                        ((tasks.TaskContinuation) this.payload).failureHandler.setException((Exception) e6.getCause());
                        return;
                    } else {
                        ((tasks.TaskContinuation) this.payload).failureHandler.setException(e6);
                        return;
                    }
                } catch (Exception e7) {
                    ((tasks.TaskContinuation) this.payload).failureHandler.setException(e7);
                    return;
                }
                // A null result is reported as a failure rather than attaching listeners to
                // nothing.
                if (task == null) {
                    ((tasks.TaskContinuation) this.payload).failureHandler.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The payload is registered for success, failure and cancel, so exactly one of its
                // callbacks fires on TaskExecutors.MAIN_THREAD.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, ((tasks.TaskContinuation) this.payload));
                task.addOnFailureListener(executor, ((tasks.TaskContinuation) this.payload));
                task.addOnCanceledListener(executor, ((tasks.TaskContinuation) this.payload));
                return;
            case 16:
                AssetPackCallback assetPackCallback = (AssetPackCallback) this.target;
                Bundle bundle = (Bundle) this.payload;
                // The extraction loop starts only when the executor's execute call returns Boolean
                // true for the y7 built from the bundle; otherwise this kind does nothing more.
                if (((Boolean) assetPackCallback.executor.execute(new y7(assetPackCallback.executor, bundle, 12))).booleanValue()) {
                    ExtractorLoop extractorLoop = assetPackCallback.loop;
                    LoggingDelegate logger = ExtractorLoop.logger;
                    logger.logInfo("Run extractor loop");
                    // compareAndSet lets only one drain run at a time. A second run that arrives
                    // while a drain is in progress logs a warning and returns, and the queue is
                    // left to the running loop.
                    if (!extractorLoop.looping.compareAndSet(false, true)) {
                        logger.logWarning("runLoop already looping; return");
                        return;
                    }
                    while (true) {
                        w3_2 extractionTask = null;
                        try {
                            // An ExtractionException leaves extractionTask null. After logging,
                            // control falls to the else branch below and ends the drain, just as a
                            // null return does.
                            extractionTask = extractorLoop.taskQueue.nextTask();
                        } catch (ExtractionException e8) {
                            logger.logError("Error while getting next extraction task: %s", e8.getMessage());
                            // Only a non-negative offset is passed to the notifier and to
                            // handleError; a negative one is only logged.
                            if (e8.offset >= 0) {
                                extractorLoop.notifier.service().zzi(e8.offset);
                                extractorLoop.handleError(e8.offset, e8);
                            }
                        }
                        if (extractionTask != null) {
                            try {
                                // Each task type has its own handler on the loop. An unrecognised
                                // type is logged and the loop goes on to the next task.
                                if (extractionTask instanceof ExtractorFileTask) {
                                    extractorLoop.fileTaskHandler.handle((ExtractorFileTask) extractionTask);
                                } else if (extractionTask instanceof ExtractorSeekTask) {
                                    extractorLoop.seekTaskHandler.handle((ExtractorSeekTask) extractionTask);
                                } else if (extractionTask instanceof SplitInstallError) {
                                    extractorLoop.installErrorHandler.handle((SplitInstallError) extractionTask);
                                } else if (extractionTask instanceof SplitDownloadError) {
                                    extractorLoop.downloadErrorHandler.handle((SplitDownloadError) extractionTask);
                                } else if (extractionTask instanceof ExtractorSyncTask) {
                                    extractorLoop.syncTaskHandler.handle((ExtractorSyncTask) extractionTask);
                                } else if (extractionTask instanceof ExtractorCloseTask) {
                                    extractorLoop.closeTaskHandler.handle((ExtractorCloseTask) extractionTask);
                                } else {
                                    logger.logError("Unknown task type: %s", extractionTask.getClass().getName());
                                }
                            } catch (Exception e9) {
                                // A failing handler is logged and reported through the notifier
                                // and handleError for that task, and then the loop continues with
                                // the next task instead of stopping.
                                logger.logError("Error during extraction task: %s", e9.getMessage());
                                extractorLoop.notifier.service().zzi(extractionTask.b);
                                extractorLoop.handleError(extractionTask.b, e9);
                            }
                        } else {
                            // Clearing the flag before returning lets a later kind-16 run start a
                            // new drain.
                            extractorLoop.looping.set(false);
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 17:
                SplitDownloadErrorHandler downloadErrorHandler = (SplitDownloadErrorHandler) this.target;
                SplitDownloadError splitDownloadError = (SplitDownloadError) this.payload;
                // The error's c, code and offset values go unchanged to the handler's callback
                // report method.
                downloadErrorHandler.callback.report(splitDownloadError.c, splitDownloadError.code, splitDownloadError.offset);
                return;
            case 18:
                ExtractorCloseTaskHandler closeTaskHandler = (ExtractorCloseTaskHandler) this.target;
                ExtractorCloseTask extractorCloseTask = (ExtractorCloseTask) this.payload;
                // Same reporting shape as kind 17, reading the fields of an ExtractorCloseTask
                // instead.
                closeTaskHandler.callback.report(extractorCloseTask.c, extractorCloseTask.code, extractorCloseTask.offset);
                return;
            // Kind 19 and above deliver the supplier's result to the success listener under the
            // lock. The result is read there too, and a null listener skips it.
            default:
                // Negative kinds also reach this branch, so any kind outside 0 to 18 needs a
                // TaskCompleter payload and a ResultSupplier target.
                results.TaskCompleter taskCompleter = (results.TaskCompleter) this.payload;
                synchronized (taskCompleter.lock) {
                    if (((results.TaskCompleter) this.payload).listener != null) {
                        ((results.TaskCompleter) this.payload).listener.onSuccess(((tasks.ResultSupplier) this.target).result);
                    }
                }
                return;
        }
    }
}
