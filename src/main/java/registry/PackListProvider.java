package registry;

import androidx.lifecycle.g_2;

public final class PackListProvider implements g_2 {
    public final g_2 sessionSource;
    public final g_2 lockSource;
    public final g_2 dataSource;
    public final g_2 clockSource;

    public PackListProvider(g_2 sessionSource, g_2 lockSource, g_2 dataSource, g_2 clockSource) {
        this.sessionSource = sessionSource;
        this.lockSource = lockSource;
        this.dataSource = dataSource;
        this.clockSource = clockSource;
    }
}
