/*
 * Holds a Context; PackComponentFactory builds one for any kind above 2.
 */
package app.assetpack;

import android.content.Context;

public final class PackMetadataStore {
    public final Context context;

    public PackMetadataStore(Context context) {
        this.context = context;
    }
}
