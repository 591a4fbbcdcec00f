/*
 * Holds the packs' CacheDirectory, which PackComponentFactory kind 1 passes in.
 */
package app.assetpack;

public final class CacheDirectoryManager {
    public final CacheDirectory cacheDirectory;

    public CacheDirectoryManager(CacheDirectory cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }
}
