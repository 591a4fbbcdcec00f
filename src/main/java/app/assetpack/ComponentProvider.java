package app.assetpack;

import internal.CachingProvider;
import internal.LazyValue;

/** Provides a lazy holder (kind 0) or a cache directory handler (any other kind). */
public final class ComponentProvider implements androidx.lifecycle.g_2
{
    public final androidx.lifecycle.g_2 source;
    public final int kind;

    public ComponentProvider(androidx.lifecycle.g_2 source, int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0 wraps source lazily without calling it yet. Any other kind calls source at once and
     * needs a CacheDirectory, or the cast throws.
     */
    @Override
    public final Object zza_3()
    {
        switch (kind) {
            case 0:
                LazyValue lazySource = CachingProvider.toLazy(source);
                return new LazyHolder(lazySource);
            default:
                CacheDirectory cacheDirectory = (CacheDirectory) source.zza_3();
                return new CacheDirectoryHandler(cacheDirectory);
        }
    }
}
