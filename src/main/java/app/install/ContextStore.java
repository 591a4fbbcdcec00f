/*
 * Stores the Context it is built with; nothing else happens here.
 */
package app.install;

import android.content.Context;

public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
