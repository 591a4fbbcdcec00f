package aidl;

import android.os.Binder;

/**
 * Binder types of the custom tabs connection.
 */
public final class CustomTabsHolder {
    /**
     * A session's callback binder; it goes into the intent's session extra.
     */
    public static class CustomTabsSession extends Binder {
    }
}
