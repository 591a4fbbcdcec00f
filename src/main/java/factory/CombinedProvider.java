/*
 * Holds two providers and a kind number, fixed at construction, for use as one provider.
 */
package factory;

import app.common.Delegate;

public final class CombinedProvider implements Delegate {
    public final Delegate first;
    public final Delegate second;
    public final int kind;

    public CombinedProvider(Delegate first, Delegate second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
