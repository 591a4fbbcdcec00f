/*
 * Stores the Context it is built with and does nothing else.
 */
package app.assetpack;

import android.content.Context;

public final class ContextFactory {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }
}
