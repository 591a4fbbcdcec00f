package bindings;

import ads.consent.internal.ValueProvider;

import androidx.lifecycle.g_2;

public final class SharedProviders {
    /** ValueProvider kind 0 gives a new DefaultSession, kind 9 a new PackCache. */
    public static final g_2 dataProvider = new ValueProvider(0);
    public static final g_2 auxiliaryProvider = new ValueProvider(9);
}
