/*
 * Delegate whose get() builds a new object on each call by reading all four sources and casting
 * their results. Kind 0 yields an AssetPackFacade and any other kind a PackExtractor. The source
 * names fit only the kind-0 use; the casts in each branch define what each source must supply.
 */
package app.assetpack;

import app.common.Delegate;

import android.content.Context;

import app.install.ContextProvider;

/** Provides the pack facade (kind 0) or the pack extractor (any other kind). */
public final class TaskFactory implements Delegate
{
    public final Delegate contextSource;
    public final Delegate serviceSource;
    public final Delegate configSource;
    public final Delegate taskSource;
    public final int kind;

    public TaskFactory(Delegate contextSource,
            Delegate serviceSource,
            Delegate configSource,
            Delegate taskSource, int kind)
    {
        this.kind = kind;
        this.contextSource = contextSource;
        this.serviceSource = serviceSource;
        this.configSource = configSource;
        this.taskSource = taskSource;
    }

    @Override
    public final Object get()
    {
        switch (kind) {
            case 0:
                // Casts the source itself, not its result, so for kind 0 contextSource must be a
                // ContextProvider instance rather than a wrapper.
                Context context = ((ContextProvider) this.contextSource).getContext();
                CacheDirectory cacheDirectoryService = (CacheDirectory) this.serviceSource.get();
                AssetPackManager assetPackManagerConfig =
                        (AssetPackManager) this.configSource.get();
                ContextFactory contextFactory = (ContextFactory) this.taskSource.get();
                return new AssetPackFacade(context, cacheDirectoryService, assetPackManagerConfig,
                        contextFactory);
            default:
                // In this branch contextSource must yield an ExtractorExecutor, serviceSource a
                // CacheDirectory, configSource a LazyHolder and taskSource a PackNetworkClient, or
                // the casts throw ClassCastException.
                Object componentFactory = contextSource.get();
                Object assetService = serviceSource.get();
                Object zService = configSource.get();
                PackNetworkClient packNetworkClientTaskProvider =
                        (PackNetworkClient) taskSource.get();
                return new PackExtractor(
                        (ExtractorExecutor) componentFactory,
                        (CacheDirectory) assetService,
                        (LazyHolder) zService,
                        packNetworkClientTaskProvider);
        }

    }
}
