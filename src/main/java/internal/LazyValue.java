package internal;

import app.common.Delegate;

/** A value fetched on first use and kept. */
public interface LazyValue<T> extends Delegate {
    @Override
    T get();
}
