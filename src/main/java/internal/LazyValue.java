package internal;

/** A value fetched on first use and kept. */
public interface LazyValue<T> extends app.common.Delegate {
    @Override
    T get();
}
