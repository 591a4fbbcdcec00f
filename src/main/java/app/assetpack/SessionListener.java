/*
 * Reads this app's version code through the PackageManager. PackComponentFactory kind 2 builds one
 * from a ContextProvider's context, and CacheDirectory keeps one as its version provider.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SessionListener {
    public final Context context;

    public SessionListener(Context context) {
        this.context = context;
    }

    /** The app's version code; 0 when the package cannot be read. */
    public final int getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
