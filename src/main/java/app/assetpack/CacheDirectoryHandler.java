/*
 * Wraps the packs' CacheDirectory; it stores the directory and does nothing else.
 */
package app.assetpack;

public final class CacheDirectoryHandler {
    public final CacheDirectory cacheDirectory;

    public CacheDirectoryHandler(CacheDirectory cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }
}
