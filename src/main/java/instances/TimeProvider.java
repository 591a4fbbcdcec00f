package instances;

import androidx.lifecycle.g_2;

import java.util.concurrent.Executors;

public final class TimeProvider {
    /** A new background executor on each call; the graph caches it. */
    public static final g_2 clockProvider = new g_2() {
        @Override
        public Object zza_3() {
            return Executors.newSingleThreadExecutor();
        }
    };
}
