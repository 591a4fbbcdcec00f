package update;

import android.content.Context;

import androidx.lifecycle.g_2;

import app.install.ComponentFactory;
import app.install.ContextProvider;
import app.install.FileCleanupCallback;
import app.install.LoggingDelegate;
import app.install.ProviderFactory;
import app.install.UpdateInfoSource;
import app.install.UpdateService;

public final class UpdateManagers {
    /**
     * The module holds the Context, ProviderFactory kind 0 gives the ContextStore, ComponentFactory
     * kind 0 builds the requester over a new UpdateService, and LoggingDelegate kind 0 unwraps it.
     */
    public static UpdateInfoSource create(Context context) {
        final ContextProvider contextProvider = new ContextProvider(new FileCleanupCallback(context));
        g_2 serviceProvider = new g_2() {
            @Override
            public Object zza_3() {
                return new UpdateService(contextProvider.getContext());
            }
        };
        g_2 requester = new ComponentFactory(serviceProvider, new ProviderFactory(contextProvider, 0),
                contextProvider, 0);
        return (UpdateInfoSource) new LoggingDelegate(requester, 0).zza_3();
    }
}
