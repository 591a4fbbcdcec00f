/*
 * Builds an AssetPackManager from ten Delegate providers. The constructor only stores the
 * providers and calls none of them. Each call to get resolves eight providers at once, passes the
 * service and executor providers on as lazy values, and returns a newly constructed manager, so
 * every call yields a separate instance.
 */
package app.assetpack;

import app.common.Delegate;

public final class AssetPackManagerFactory implements Delegate {
    /**
     * Each provider's get result is cast to the manager parameter at the matching position.
     */
    public final Delegate cacheDirectoryProvider;
    public final Delegate serviceProvider;
    public final Delegate callbackProvider;
    public final Delegate metadataStoreProvider;
    public final Delegate extractorExecutorProvider;
    public final Delegate sessionProvider;
    public final Delegate packCacheProvider;
    public final Delegate executorProvider;
    public final Delegate networkClientProvider;
    public final Delegate listenerRegistryProvider;

    /**
     * Parameters are stored in the same order as the fields and as the manager's constructor
     * arguments.
     */
    public AssetPackManagerFactory(Delegate cacheDirectoryProvider, Delegate serviceProvider,
            Delegate callbackProvider, Delegate metadataStoreProvider,
            Delegate extractorExecutorProvider, Delegate sessionProvider,
            Delegate packCacheProvider, Delegate executorProvider,
            Delegate networkClientProvider, Delegate listenerRegistryProvider) {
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
     * Java evaluates the arguments left to right, so a provider that throws stops every provider
     * after it from being called and no manager is built.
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
