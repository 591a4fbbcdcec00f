// Stand-in for the store's in-app update service, a host app that cannot be had here. It answers
// every request with "no update available" (1); only a test's own call makes it answer "update
// available" (2) or act as a store that cannot be reached.
package store;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import app.install.StoreUpdateService;

import app.install.CallbackStub;

public final class PlayStoreStandIn implements StoreUpdateService {
    public static boolean updateAvailable;
    public static boolean unreachable;

    /** For tests: answer 2 (update available) instead of 1. */
    public static void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    /** For tests: fail every request as a store that cannot be reached. */
    public static void setUnreachable(boolean value) {
        unreachable = value;
    }

    @Override
    public void requestUpdateInfo(String packageName, Bundle params, CallbackStub callback) throws RemoteException {
        if (unreachable) {
            throw new DeadObjectException();
        }
        Bundle reply = new Bundle();
        reply.putInt("update.availability", updateAvailable ? 2 : 1);
        callback.onUpdateInfo(reply);
    }
}
