package app.install;

import android.os.Bundle;
import android.os.RemoteException;

/** The store's update service; it answers through the callback's onUpdateInfo. */
public interface StoreUpdateService {
    void requestUpdateInfo(String packageName, Bundle params, CallbackStub callback) throws RemoteException;
}
