package internal;

/** A provider whose delegate is set after construction; get asks the delegate. */
public final class DeferredProvider<T> implements app.common.Delegate {
    public app.common.Delegate delegate;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
