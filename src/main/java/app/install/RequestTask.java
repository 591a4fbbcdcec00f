/*
 * Runs one remote call when the task executes and completes the param TaskCompletionSource with
 * the outcome. In mode 0 it asks the update service for info on the package named by manager and
 * registers an UpdateInfoCallback to finish param. In any other mode it sends a sync request built
 * from the manager map, with a SyncPacksCallback. A RemoteException from either call is logged,
 * and param fails with it wrapped in a RuntimeException.
 */
package app.install;

import android.os.RemoteException;

import java.util.Map;

public final class RequestTask extends internal.RemoteTask {
    public final Object callback;
    public final tasks.TaskCompletionSource param;
    public final Object manager;
    // 0 requests update info; any other value syncs packs.
    public final int mode;

    /**
     * The third argument is stored as manager and the fourth as param; the second one goes only to
     * the superclass.
     */
    public RequestTask(Object callback, tasks.TaskCompletionSource taskCompletionSource, Object tcs, tasks.TaskCompletionSource param, int mode) {
        super(taskCompletionSource);
        this.mode = mode;
        this.callback = callback;
        this.manager = tcs;
        this.param = param;
    }

    @Override
    public final void execute() {
        // In mode 0, callback must be an UpdateService and manager a String. Any other mode needs
        // an AssetPackServiceClient and a Map.
        switch (this.mode) {
            case 0:
                try {
                    ((UpdateService) this.callback).connection.service.requestUpdateInfo(((UpdateService) this.callback).packageName, UpdateService.buildRequestParams((UpdateService) this.callback, (String) this.manager), new UpdateInfoCallback((UpdateService) this.callback, this.param, (String) this.manager));
                    return;
                }
                catch (RemoteException remoteException) {
                    UpdateService.logger.logErrorWithThrowable(remoteException, "requestUpdateInfo(%s)", (String) this.manager);
                    // Only a synchronous throw is handled here; a normal reply arrives later
                    // through the callback, which completes param.
                    this.param.setException(new RuntimeException(remoteException));
                    return;
                }
            default:
                try {
                    app.assetpack.AssetPackServiceClient packService = (app.assetpack.AssetPackServiceClient) this.callback;
                    packService.serviceConnection.service.syncPacks(packService.packageName, app.assetpack.AssetPackServiceClient.buildSyncParams((Map) this.manager), new app.assetpack.SyncPacksCallback((app.assetpack.AssetPackServiceClient) this.callback, this.param));
                    return;
                }
                catch (RemoteException remoteException) {
                    app.assetpack.AssetPackServiceClient.logger.logErrorWithThrowable(remoteException, "syncPacks");
                    this.param.setException(new RuntimeException(remoteException));
                    return;
                }
        }
    }
}
