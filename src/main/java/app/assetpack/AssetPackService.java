/*
 * Declares the three remote calls of the store's asset pack service; each takes this app's package
 * name first and a callback last, and may throw RemoteException.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/** The store's asset pack service, reached through AssetPackServiceClient's connection. */
public interface AssetPackService {
    /**
     * params is the bundle that AssetPackServiceClient.buildSyncParams builds, with the installed
     * packs under one key.
     */
    void syncPacks(String packageName, Bundle params, SyncPacksCallback callback) throws RemoteException;

    void cancelDownloads(String packageName, List<Bundle> modules, Bundle options, ContextHolder callback)
            throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ContextHolder callback)
            throws RemoteException;
}
