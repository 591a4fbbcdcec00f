/*
 * A provider of seven Delegate sources. It does not override get, so calling get throws
 * UnsupportedOperationException through Delegate's default.
 */
package app.assetpack;

import app.common.Delegate;

public final class BinderProvider implements Delegate {
    public final Delegate uiSource;
    public final Delegate callbackSource;
    public final Delegate dataSource;
    public final Delegate contextSource;
    public final Delegate componentSource;
    public final Delegate clockSource;
    public final Delegate storeSource;

    /**
     * Each source is stored as given; none is called during construction.
     */
    public BinderProvider(Delegate uiSource, Delegate callbackSource, Delegate dataSource, Delegate contextSource,
            Delegate componentSource, Delegate clockSource, Delegate storeSource) {
        this.uiSource = uiSource;
        this.callbackSource = callbackSource;
        this.dataSource = dataSource;
        this.contextSource = contextSource;
        this.componentSource = componentSource;
        this.clockSource = clockSource;
        this.storeSource = storeSource;
    }
}
