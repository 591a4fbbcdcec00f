/*
 * Holds the three parts an asset pack client is built from: the app context, a session and the
 * listener registry, each fixed at construction.
 */
package app.assetpack;

import android.content.Context;

public final class AssetPackClient {
    public final Context context;
    public final DefaultSession session;
    public final PackListenerRegistry registry;

    public AssetPackClient(Context context, DefaultSession session, PackListenerRegistry registry) {
        this.context = context;
        this.session = session;
        this.registry = registry;
    }
}
