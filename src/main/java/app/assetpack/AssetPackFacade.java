/*
 * Bundles what the asset pack front end works with: a context, the packs' cache directory, the
 * pack manager and a context factory, all fixed at construction.
 */
package app.assetpack;

import android.content.Context;

public final class AssetPackFacade {
    public final Context context;
    public final CacheDirectory cacheDirectory;
    public final AssetPackManager assetPackManager;
    public final ContextFactory contextFactory;

    /**
     * Each argument is stored as given; none is checked or called here.
     */
    public AssetPackFacade(Context context, CacheDirectory cacheDirectory,
            AssetPackManager assetPackManager, ContextFactory contextFactory) {
        this.context = context;
        this.cacheDirectory = cacheDirectory;
        this.assetPackManager = assetPackManager;
        this.contextFactory = contextFactory;
    }
}
