package app.assetpack;

import android.content.Context;

import app.install.ContextProvider;

/** Provides the pack facade (kind 0) or the pack extractor (any other kind). */
public final class TaskFactory implements androidx.lifecycle.g_2
{
    public final androidx.lifecycle.g_2 contextSource;
    public final androidx.lifecycle.g_2 serviceSource;
    public final androidx.lifecycle.g_2 configSource;
    public final androidx.lifecycle.g_2 taskSource;
    public final int kind;

    public TaskFactory(androidx.lifecycle.g_2 contextSource,
            androidx.lifecycle.g_2 serviceSource,
            androidx.lifecycle.g_2 configSource,
            androidx.lifecycle.g_2 taskSource, int kind)
    {
        this.kind = kind;
        this.contextSource = contextSource;
        this.serviceSource = serviceSource;
        this.configSource = configSource;
        this.taskSource = taskSource;
    }

    /**
     * The four sources play different roles for each kind, and every call builds a new object.
     */
    @Override
    public final Object zza_3()
    {
        switch (kind) {
            case 0:
                // Kind 0 casts the provider itself, not its value, so contextSource must be a
                // ContextProvider.
                Context context = ((ContextProvider) this.contextSource).getContext();
                CacheDirectory cacheDirectoryService = (CacheDirectory) this.serviceSource.zza_3();
                AssetPackManager assetPackManagerConfig =
                        (AssetPackManager) this.configSource.zza_3();
                ContextFactory contextFactory = (ContextFactory) this.taskSource.zza_3();
                return new AssetPackFacade(context, cacheDirectoryService, assetPackManagerConfig,
                        contextFactory);
            default:
                // The sources are queried in this order, then cast to ExtractorExecutor,
                // CacheDirectory, LazyHolder and PackNetworkClient.
                Object componentFactory = contextSource.zza_3();
                Object assetService = serviceSource.zza_3();
                Object zService = configSource.zza_3();
                PackNetworkClient packNetworkClientTaskProvider =
                        (PackNetworkClient) taskSource.zza_3();
                return new PackExtractor(
                        (ExtractorExecutor) componentFactory,
                        (CacheDirectory) assetService,
                        (LazyHolder) zService,
                        packNetworkClientTaskProvider);
        }

    }
}
