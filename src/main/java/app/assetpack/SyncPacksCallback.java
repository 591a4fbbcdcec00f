/*
 * Pairs the sending AssetPackServiceClient with a TaskCompletionSource; both are fixed at
 * construction.
 */
package app.assetpack;

import tasks.TaskCompletionSource;

/** The callback of a syncPacks request. */
public final class SyncPacksCallback {
    public final AssetPackServiceClient service;
    public final TaskCompletionSource source;

    public SyncPacksCallback(AssetPackServiceClient service, TaskCompletionSource source) {
        this.service = service;
        this.source = source;
    }
}
