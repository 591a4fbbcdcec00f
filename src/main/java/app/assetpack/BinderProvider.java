package app.assetpack;

import androidx.lifecycle.g_2;

public final class BinderProvider implements g_2 {
    public final g_2 uiSource;
    public final g_2 callbackSource;
    public final g_2 dataSource;
    public final g_2 contextSource;
    public final g_2 componentSource;
    public final g_2 clockSource;
    public final g_2 storeSource;

    public BinderProvider(g_2 uiSource, g_2 callbackSource, g_2 dataSource, g_2 contextSource,
            g_2 componentSource, g_2 clockSource, g_2 storeSource) {
        this.uiSource = uiSource;
        this.callbackSource = callbackSource;
        this.dataSource = dataSource;
        this.contextSource = contextSource;
        this.componentSource = componentSource;
        this.clockSource = clockSource;
        this.storeSource = storeSource;
    }
}
