/*
 * Keeps the cache directory, the session listener that reads the app's version code, and the
 * network client; AssetPackClient holds one as its registry.
 */
package app.assetpack;

public final class PackListenerRegistry {
    public final CacheDirectory cacheDirectory;
    public final SessionListener sessionListener;
    public final PackNetworkClient networkClient;

    public PackListenerRegistry(CacheDirectory cacheDirectory, SessionListener sessionListener,
            PackNetworkClient networkClient) {
        this.cacheDirectory = cacheDirectory;
        this.sessionListener = sessionListener;
        this.networkClient = networkClient;
    }
}
