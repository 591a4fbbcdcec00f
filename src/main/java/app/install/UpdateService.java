package app.install;

import android.content.Context;
import android.os.Bundle;

import internal.RemoteConnection;

import store.PlayStoreStandIn;

/** Sends this app's update requests to the store's update service. */
public final class UpdateService {
    public static final LoggingDelegate logger = new LoggingDelegate("AppUpdateService");
    public final String packageName;
    public final RemoteConnection<StoreUpdateService> connection;

    public UpdateService(Context context) {
        this.packageName = context.getPackageName();
        // The store's service cannot be bound here, so the connection goes to its stand-in.
        this.connection = new RemoteConnection<StoreUpdateService>(new PlayStoreStandIn());
    }

    public static Bundle buildRequestParams(UpdateService service, String packageName) {
        Bundle params = new Bundle();
        params.putString("package.name", packageName);
        return params;
    }
}
