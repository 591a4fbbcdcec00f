package app.assetpack;

public final class AssetPackManagerFactory implements app.common.Delegate {
    public final app.common.Delegate cacheDirectoryProvider;
    public final app.common.Delegate serviceProvider;
    public final app.common.Delegate callbackProvider;
    public final app.common.Delegate metadataStoreProvider;
    public final app.common.Delegate extractorExecutorProvider;
    public final app.common.Delegate sessionProvider;
    public final app.common.Delegate packCacheProvider;
    public final app.common.Delegate executorProvider;
    public final app.common.Delegate networkClientProvider;
    public final app.common.Delegate listenerRegistryProvider;

    public AssetPackManagerFactory(app.common.Delegate cacheDirectoryProvider, app.common.Delegate serviceProvider,
            app.common.Delegate callbackProvider, app.common.Delegate metadataStoreProvider,
            app.common.Delegate extractorExecutorProvider, app.common.Delegate sessionProvider,
            app.common.Delegate packCacheProvider, app.common.Delegate executorProvider,
            app.common.Delegate networkClientProvider, app.common.Delegate listenerRegistryProvider) {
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
    public final Object get() {
        // Argument order must match the AssetPackManager constructor. A provider returning another
        // type fails here with ClassCastException. Service and executor are wrapped with
        // internal.CachingProvider.toLazy instead of being resolved now.
        return new AssetPackManager(
                (CacheDirectory) this.cacheDirectoryProvider.get(),
                internal.CachingProvider.toLazy(this.serviceProvider),
                (AssetPackCallback) this.callbackProvider.get(),
                (PackMetadataStore) this.metadataStoreProvider.get(),
                (ExtractorExecutor) this.extractorExecutorProvider.get(),
                (DefaultSession) this.sessionProvider.get(),
                (PackCache) this.packCacheProvider.get(),
                internal.CachingProvider.toLazy(this.executorProvider),
                (PackNetworkClient) this.networkClientProvider.get(),
                (PackListenerRegistry) this.listenerRegistryProvider.get());
    }
}
