package app.assetpack;

import com.google.android.gms.internal.ads.w3_2;

/** Finds the next extraction task; null when there is none. */
public interface ExtractorTaskQueue {
    w3_2 nextTask();
}
