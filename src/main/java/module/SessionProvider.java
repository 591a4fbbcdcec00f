/*
 * Holds a context provider, a component provider and a kind number, each fixed at construction and
 * exposed as public final fields.
 */
package module;

import app.common.Delegate;

public final class SessionProvider implements Delegate {
    public final Delegate contextSource;
    public final Delegate componentSource;
    public final int kind;

    public SessionProvider(Delegate contextSource, Delegate componentSource, int kind) {
        this.contextSource = contextSource;
        this.componentSource = componentSource;
        this.kind = kind;
    }
}
