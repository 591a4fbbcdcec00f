package app.assetpack;

public final class AssetPackManagerFactory implements androidx.lifecycle.g_2 {
    public final androidx.lifecycle.g_2 cacheDirectoryProvider;
    public final androidx.lifecycle.g_2 serviceProvider;
    public final androidx.lifecycle.g_2 callbackProvider;
    public final androidx.lifecycle.g_2 metadataStoreProvider;
    public final androidx.lifecycle.g_2 extractorExecutorProvider;
    public final androidx.lifecycle.g_2 sessionProvider;
    public final androidx.lifecycle.g_2 packCacheProvider;
    public final androidx.lifecycle.g_2 executorProvider;
    public final androidx.lifecycle.g_2 networkClientProvider;
    public final androidx.lifecycle.g_2 listenerRegistryProvider;

    public AssetPackManagerFactory(androidx.lifecycle.g_2 cacheDirectoryProvider, androidx.lifecycle.g_2 serviceProvider,
            androidx.lifecycle.g_2 callbackProvider, androidx.lifecycle.g_2 metadataStoreProvider,
            androidx.lifecycle.g_2 extractorExecutorProvider, androidx.lifecycle.g_2 sessionProvider,
            androidx.lifecycle.g_2 packCacheProvider, androidx.lifecycle.g_2 executorProvider,
            androidx.lifecycle.g_2 networkClientProvider, androidx.lifecycle.g_2 listenerRegistryProvider) {
        this.cacheDirectoryProvider = cacheDirectoryProvider;
        this.serviceProvider = serviceProvider;
        this.callbackProvider = callbackProvider;
        this.metadataStoreProvider = metadataStoreProvider;
        this.extractorExecutorProvider = extractorExecutorProvider;
        this.sessionProvider = sessionProvider;
        this.packCacheProvider = packCacheProvider;
        this.executorProvider = executorProvider;
        this.networkClientProvider = networkClientProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
    }

    /**
     * Each call builds a new AssetPackManager and resolves every provider except service and
     * executor immediately.
     */
    @Override
    public final Object zza_3() {
        // Argument order must match the AssetPackManager constructor. A provider returning another
        // type fails here with ClassCastException. Service and executor are wrapped with
        // internal.CachingProvider.toLazy instead of being resolved now.
        return new AssetPackManager(
                (CacheDirectory) this.cacheDirectoryProvider.zza_3(),
                internal.CachingProvider.toLazy(this.serviceProvider),
                (AssetPackCallback) this.callbackProvider.zza_3(),
                (PackMetadataStore) this.metadataStoreProvider.zza_3(),
                (ExtractorExecutor) this.extractorExecutorProvider.zza_3(),
                (DefaultSession) this.sessionProvider.zza_3(),
                (PackCache) this.packCacheProvider.zza_3(),
                internal.CachingProvider.toLazy(this.executorProvider),
                (PackNetworkClient) this.networkClientProvider.zza_3(),
                (PackListenerRegistry) this.listenerRegistryProvider.zza_3());
    }
}
