/*
 * Remote task that turns each module name into a Bundle under the key "module_name" and sends the
 * list to the bound service's cancelDownloads call. The call also carries the client's package
 * name and an options bundle. The service's reply goes to a ContextHolder built from the client
 * and callback, while completionSource goes only to the RemoteTask superclass.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import internal.RemoteTask;
import tasks.TaskCompletionSource;

/** Asks the asset pack service to cancel the downloads of the given modules. */
public final class CancelDownloadsTask extends RemoteTask
{
    public final List moduleNames;
    public final AssetPackServiceClient service;
    public final TaskCompletionSource callback;

    public CancelDownloadsTask(AssetPackServiceClient service, TaskCompletionSource completionSource,
            List moduleNames, TaskCompletionSource callback)
    {
        super(completionSource);
        this.service = service;
        this.moduleNames = moduleNames;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        {
            // Sized to the module count; an empty list still sends an empty bundle list to the
            // service.
            ArrayList bundleList = new ArrayList(this.moduleNames.size());
            Iterator moduleNames = this.moduleNames.iterator();

            Bundle list;
            while (moduleNames.hasNext()) {
                // Each element is cast to String, so a non-String element throws
                // ClassCastException before any remote call.
                String moduleName = (String) moduleNames.next();
                list = new Bundle();
                list.putString("module_name", moduleName);
                bundleList.add(list);
            }
            try
            {
                AssetPackServiceClient client = service;
                client.serviceConnection.service.cancelDownloads(client.packageName, bundleList,
                        AssetPackServiceClient.createOptionsBundle(), new ContextHolder(service, callback));
            } catch (RemoteException local_remoteException)
            {
                // A RemoteException is only logged with the module list and is not rethrown.
                AssetPackServiceClient.logger.logErrorWithThrowable(local_remoteException, "cancelDownloads(%s)",
                        new Object[] { this.moduleNames });
            }
        }
    }
}
