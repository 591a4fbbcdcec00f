package app.assetpack;

import tasks.TaskCompletionSource;

/** The callback of a cancelDownloads or notifyChunkTransferred request. */
public final class ContextHolder {
    public final AssetPackServiceClient service;
    public final TaskCompletionSource source;

    public ContextHolder(AssetPackServiceClient service, TaskCompletionSource source) {
        this.service = service;
        this.source = source;
    }
}
