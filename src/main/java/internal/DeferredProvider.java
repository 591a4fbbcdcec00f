package internal;

import app.common.Delegate;

/** A provider whose delegate is set after construction; get asks the delegate. */
public final class DeferredProvider<T> implements Delegate {
    public Delegate delegate;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
