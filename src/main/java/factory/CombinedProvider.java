package factory;

import androidx.lifecycle.g_2;

public final class CombinedProvider implements g_2 {
    public final g_2 first;
    public final g_2 second;
    public final int kind;

    public CombinedProvider(g_2 first, g_2 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
