/*
 * A provider of nine Delegate sources. Only the constructor is defined, so get falls back to
 * Delegate's default and throws UnsupportedOperationException.
 */
package app.assetpack;

import app.common.Delegate;

public final class CallbackProvider implements Delegate {
    public final Delegate contextSource;
    public final Delegate listSource;
    public final Delegate stepsSource;
    public final Delegate lockSource;
    public final Delegate dataSource;
    public final Delegate auxiliarySource;
    public final Delegate clockSource;
    public final Delegate timeSource;
    public final Delegate storeSource;

    /**
     * Every source is stored as given and none is called, so the argument order alone decides
     * which field each source fills.
     */
    public CallbackProvider(Delegate contextSource, Delegate listSource, Delegate stepsSource, Delegate lockSource,
            Delegate dataSource, Delegate auxiliarySource, Delegate clockSource, Delegate timeSource, Delegate storeSource) {
        this.contextSource = contextSource;
        this.listSource = listSource;
        this.stepsSource = stepsSource;
        this.lockSource = lockSource;
        this.dataSource = dataSource;
        this.auxiliarySource = auxiliarySource;
        this.clockSource = clockSource;
        this.timeSource = timeSource;
        this.storeSource = storeSource;
    }
}
