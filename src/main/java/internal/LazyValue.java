package internal;

/** A value fetched on first use and kept. */
public interface LazyValue<T> extends androidx.lifecycle.g_2 {
    @Override
    T zza_3();
}
