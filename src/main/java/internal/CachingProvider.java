package internal;

/** Asks its provider once, on the first zza_3 call, and returns that value from then on. */
public final class CachingProvider<T> implements LazyValue<T> {
    public final androidx.lifecycle.g_2 provider;
    public boolean fetched;
    public T value;

    public CachingProvider(androidx.lifecycle.g_2 provider) {
        this.provider = provider;
    }

    @Override
    public final synchronized T zza_3() {
        if (!fetched) {
            value = (T) provider.zza_3();
            fetched = true;
        }
        return value;
    }

    /** Wraps the provider so that it is first asked when the value is used. */
    public static <T> LazyValue<T> toLazy(androidx.lifecycle.g_2 provider) {
        return new CachingProvider<T>(provider);
    }
}
