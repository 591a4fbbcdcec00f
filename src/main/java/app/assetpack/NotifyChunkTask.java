/*
 * Remote task that reports one transferred chunk. It packs sessionId, moduleName, sliceId and
 * chunkCount into a bundle via createChunkBundle and sends it to the bound service's
 * notifyChunkTransferred, with the client's package name and an options bundle. The reply goes to
 * a ContextHolder built from the client and callback; completionSource goes to the RemoteTask
 * superclass.
 */
package app.assetpack;

import android.os.RemoteException;

import internal.RemoteTask;
import tasks.TaskCompletionSource;

/** Tells the asset pack service that a chunk has been transferred. */
public final class NotifyChunkTask extends RemoteTask
{
    public final int chunkCount;
    public final TaskCompletionSource callback;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final AssetPackServiceClient service;

    public NotifyChunkTask(AssetPackServiceClient service, TaskCompletionSource completionSource,
            int sessionId, String moduleName, String sliceId, int chunkCount,
            TaskCompletionSource callback)
    {
        super(completionSource);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkCount = chunkCount;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        try
        {
            AssetPackServiceClient client = service;
            client.serviceConnection.service.notifyChunkTransferred(client.packageName,
                    AssetPackServiceClient.createChunkBundle(sessionId, moduleName, sliceId, chunkCount),
                    AssetPackServiceClient.createOptionsBundle(), new ContextHolder(service, callback));
        } catch (RemoteException local_remoteException) 
        {
            // A RemoteException is logged and swallowed, so execute never passes it to its caller.
            AssetPackServiceClient.logger.logErrorWithThrowable(local_remoteException, "notifyChunkTransferred");
        }
    }
}
