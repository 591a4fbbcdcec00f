package internal;

/** Asks its provider once, on the first get call, and returns that value from then on. */
public final class CachingProvider<T> implements LazyValue<T> {
    public final app.common.Delegate provider;
    public boolean fetched;
    public T value;

    public CachingProvider(app.common.Delegate provider) {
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
    public static <T> LazyValue<T> toLazy(app.common.Delegate provider) {
        return new CachingProvider<T>(provider);
    }
}
