package instances;

import app.common.Delegate;

import java.util.concurrent.Executors;

public final class TimeProvider {
    /** A new background executor on each call; the graph caches it. */
    public static final Delegate clockProvider = new Delegate() {
        @Override
        public Object get() {
            return Executors.newSingleThreadExecutor();
        }
    };
}
