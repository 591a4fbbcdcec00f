package module;

import androidx.lifecycle.g_2;

public final class SessionProvider implements g_2 {
    public final g_2 contextSource;
    public final g_2 componentSource;
    public final int kind;

    public SessionProvider(g_2 contextSource, g_2 componentSource, int kind) {
        this.contextSource = contextSource;
        this.componentSource = componentSource;
        this.kind = kind;
    }
}
