/*
 * Brings together what pack extraction uses: the executor that runs session operations one at a
 * time, the cache directory, the service fetched on first use and a network client.
 */
package app.assetpack;

public final class PackExtractor {
    public final ExtractorExecutor executor;
    public final CacheDirectory cacheDirectory;
    public final LazyHolder service;
    public final PackNetworkClient networkClient;

    public PackExtractor(ExtractorExecutor executor, CacheDirectory cacheDirectory,
            LazyHolder service, PackNetworkClient networkClient) {
        this.executor = executor;
        this.cacheDirectory = cacheDirectory;
        this.service = service;
        this.networkClient = networkClient;
    }
}
