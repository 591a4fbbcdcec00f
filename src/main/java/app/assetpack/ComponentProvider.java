/*
 * Delegate that builds a new object on every get() call. Kind 0 wraps source as a LazyValue inside
 * a LazyHolder. Any other kind reads source at once and wraps the CacheDirectory it yields in a
 * CacheDirectoryHandler; any other result type throws ClassCastException.
 */
package app.assetpack;

import app.common.Delegate;

import internal.CachingProvider;
import internal.LazyValue;

/** Provides a lazy holder (kind 0) or a cache directory handler (any other kind). */
public final class ComponentProvider implements Delegate
{
    public final Delegate source;
    public final int kind;

    public ComponentProvider(Delegate source, int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get()
    {
        switch (kind) {
            case 0:
                LazyValue lazySource = CachingProvider.toLazy(source);
                return new LazyHolder(lazySource);
            default:
                CacheDirectory cacheDirectory = (CacheDirectory) source.get();
                return new CacheDirectoryHandler(cacheDirectory);
        }
    }
}
