/*
 * Broadcast receiver that, for every intent it receives, whatever its action or extras, calls
 * zzcgf.zzg() and then zzd.zza with the receiving context.
 */
package ads.consent.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.zzcgf;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public ConnectivityReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        zzcgf.zzg();
        zzd.zza(context);
    }
}
