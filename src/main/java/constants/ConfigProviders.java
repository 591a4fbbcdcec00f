package constants;

import androidx.lifecycle.g_2;

import app.assetpack.PackNetworkClient;

public final class ConfigProviders {
    /** A new PackNetworkClient on each call. */
    public static final g_2 configProvider = new g_2() {
        @Override
        public Object zza_3() {
            return new PackNetworkClient();
        }
    };
    /** Nothing in these fragments reads its value. */
    public static final g_2 timeProvider = new g_2() {
    };
}
