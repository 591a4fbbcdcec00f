package constants;

import app.common.Delegate;

import app.assetpack.PackNetworkClient;

public final class ConfigProviders {
    /** A new PackNetworkClient on each call. */
    public static final Delegate configProvider = new Delegate() {
        @Override
        public Object get() {
            return new PackNetworkClient();
        }
    };
    /** Nothing in these fragments reads its value. */
    public static final Delegate timeProvider = new Delegate() {
    };
}
