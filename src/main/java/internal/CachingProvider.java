package internal;

import app.common.Delegate;

/** Asks its provider once, on the first get call, and returns that value from then on. */
public final class CachingProvider<T> implements LazyValue<T> {
    public final Delegate provider;
    public boolean fetched;
    public T value;

    public CachingProvider(Delegate provider) {
        this.provider = provider;
    }

    @Override
    public final synchronized T get() {
        if (!fetched) {
            value = (T) provider.get();
            fetched = true;
        }
        return value;
    }

    /** Wraps the provider so that it is first asked when the value is used. */
    public static <T> LazyValue<T> toLazy(Delegate provider) {
        return new CachingProvider<T>(provider);
    }
}
