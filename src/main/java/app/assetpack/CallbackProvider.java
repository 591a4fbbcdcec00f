package app.assetpack;

import androidx.lifecycle.g_2;

public final class CallbackProvider implements g_2 {
    public final g_2 contextSource;
    public final g_2 listSource;
    public final g_2 stepsSource;
    public final g_2 lockSource;
    public final g_2 dataSource;
    public final g_2 auxiliarySource;
    public final g_2 clockSource;
    public final g_2 timeSource;
    public final g_2 storeSource;

    public CallbackProvider(g_2 contextSource, g_2 listSource, g_2 stepsSource, g_2 lockSource,
            g_2 dataSource, g_2 auxiliarySource, g_2 clockSource, g_2 timeSource, g_2 storeSource) {
        this.contextSource = contextSource;
        this.listSource = listSource;
        this.stepsSource = stepsSource;
        this.lockSource = lockSource;
        this.dataSource = dataSource;
        this.auxiliarySource = auxiliarySource;
        this.clockSource = clockSource;
        this.timeSource = timeSource;
        this.storeSource = storeSource;
    }
}
