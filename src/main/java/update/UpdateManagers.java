package update;

import android.content.Context;

import app.common.Delegate;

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
        Delegate serviceProvider = new Delegate() {
            @Override
            public Object get() {
                return new UpdateService(contextProvider.getContext());
            }
        };
        Delegate requester = new ComponentFactory(serviceProvider, new ProviderFactory(contextProvider, 0),
                contextProvider, 0);
        return (UpdateInfoSource) new LoggingDelegate(requester, 0).get();
    }
}
