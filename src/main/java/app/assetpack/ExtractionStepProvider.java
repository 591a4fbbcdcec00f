/*
 * A provider of seven Delegate sources, stored as given. It does not override get, so get throws
 * UnsupportedOperationException through Delegate's default.
 */
package app.assetpack;

import app.common.Delegate;

public final class ExtractionStepProvider implements Delegate {
    public final Delegate sessionSource;
    public final Delegate lockSource;
    public final Delegate listSource;
    public final Delegate clockSource;
    public final Delegate dataSource;
    public final Delegate configSource;
    public final Delegate storeSource;

    /**
     * No source is called during construction, so building the provider has no side effects.
     */
    public ExtractionStepProvider(Delegate sessionSource, Delegate lockSource, Delegate listSource,
            Delegate clockSource, Delegate dataSource, Delegate configSource, Delegate storeSource) {
        this.sessionSource = sessionSource;
        this.lockSource = lockSource;
        this.listSource = listSource;
        this.clockSource = clockSource;
        this.dataSource = dataSource;
        this.configSource = configSource;
        this.storeSource = storeSource;
    }
}
