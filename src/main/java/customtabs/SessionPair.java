package customtabs;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * A custom tab session: the browser component it is bound to and the session's callback binder.
 */
public final class SessionPair {
    public final ComponentName componentName;
    public final IBinder callback;

    public SessionPair(ComponentName componentName, IBinder callback) {
        this.componentName = componentName;
        this.callback = callback;
    }
}
