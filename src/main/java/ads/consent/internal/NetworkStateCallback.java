/*
 * Network callback that calls zzr.zzr(true) when a network becomes available and zzr.zzr(false)
 * when one is lost, each while holding the zzr class lock.
 */
package ads.consent.internal;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.ads.internal.util.zzr;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public NetworkStateCallback() {
    }

    @Override
    public final void onAvailable(Network network) {
        synchronized (zzr.class) {
            zzr.zzr(true);
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (zzr.class) {
            zzr.zzr(false);
        }
    }
}
