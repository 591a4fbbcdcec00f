package bindings;

import ads.consent.internal.ValueProvider;

import app.common.Delegate;

public final class SharedProviders {
    /** ValueProvider kind 0 gives a new DefaultSession, kind 9 a new PackCache. */
    public static final Delegate dataProvider = new ValueProvider(0);
    public static final Delegate auxiliaryProvider = new ValueProvider(9);
}
