package internal;

/** A provider whose delegate is set after construction; zza_3 asks the delegate. */
public final class DeferredProvider<T> implements androidx.lifecycle.g_2 {
    public androidx.lifecycle.g_2 delegate;

    @Override
    public final Object zza_3() {
        return delegate.zza_3();
    }
}
