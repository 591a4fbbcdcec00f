/*
 * Holds four providers, for a session, a lock, data and a clock, each fixed at construction; the
 * shown constructor only stores them.
 */
package registry;

import app.common.Delegate;

public final class PackListProvider implements Delegate {
    public final Delegate sessionSource;
    public final Delegate lockSource;
    public final Delegate dataSource;
    public final Delegate clockSource;

    public PackListProvider(Delegate sessionSource, Delegate lockSource, Delegate dataSource, Delegate clockSource) {
        this.sessionSource = sessionSource;
        this.lockSource = lockSource;
        this.dataSource = dataSource;
        this.clockSource = clockSource;
    }
}
