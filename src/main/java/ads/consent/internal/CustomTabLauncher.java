/*
 * Opens a URI through an ACTION_VIEW intent that carries the Custom Tabs session extras. The
 * session binder comes from the holder's current SessionPair when there is one. After starting the
 * activity, the holder is given the launching context as an Activity.
 */
package ads.consent.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.zzbjx;
import com.google.android.gms.internal.ads.zzbjz;
import com.google.android.gms.internal.ads.zzgkd;

import java.util.Objects;

public final class CustomTabLauncher implements zzbjx {
    public final Context context;
    public final zzbjz sessionHolder;
    public final Uri uri;

    @Override
    public final void zza() {
        customtabs.SessionPair e = this.sessionHolder.zzc();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (e != null) {
            intent.setPackage(e.componentName.getPackageName());
        }
        Bundle bundle = new Bundle();
        aidl.CustomTabsHolder.CustomTabsSession customTabsSession;
        if (e == null) {
            customTabsSession = null;
        } else {
            customTabsSession = (aidl.CustomTabsHolder.CustomTabsSession) e.callback;
            // A pair without a callback throws here, before any intent is started.
            Objects.requireNonNull(customTabsSession);
        }
        // A null binder is still stored, so the SESSION key is present either way; the Custom Tabs
        // protocol uses the key's presence to mark an intent as a custom tab.
        bundle.putBinder("android.support.customtabs.extra.SESSION", customTabsSession);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.setPackage(zzgkd.zza(this.context));
        intent.setData(this.uri);
        ContextCompat.startActivity(this.context, intent, null);
        // Requires the context to be an Activity; any other context throws ClassCastException
        // here, after the activity has already been started.
        this.sessionHolder.zzb((Activity) this.context);
    }

    public CustomTabLauncher(zzbjz zzbjz, Context context, Uri uri) {
        this.sessionHolder = zzbjz;
        this.context = context;
        this.uri = uri;
    }
}
