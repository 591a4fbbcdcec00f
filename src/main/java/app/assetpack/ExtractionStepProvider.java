package app.assetpack;

import androidx.lifecycle.g_2;

public final class ExtractionStepProvider implements g_2 {
    public final g_2 sessionSource;
    public final g_2 lockSource;
    public final g_2 listSource;
    public final g_2 clockSource;
    public final g_2 dataSource;
    public final g_2 configSource;
    public final g_2 storeSource;

    public ExtractionStepProvider(g_2 sessionSource, g_2 lockSource, g_2 listSource,
            g_2 clockSource, g_2 dataSource, g_2 configSource, g_2 storeSource) {
        this.sessionSource = sessionSource;
        this.lockSource = lockSource;
        this.listSource = listSource;
        this.clockSource = clockSource;
        this.dataSource = dataSource;
        this.configSource = configSource;
        this.storeSource = storeSource;
    }
}
