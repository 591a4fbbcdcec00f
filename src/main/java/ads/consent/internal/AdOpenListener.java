/*
 * Forwards each non-null zzbcr event to zzay.zzn, passing the stored context, the event's zzb
 * field and two true flags.
 */
package ads.consent.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.internal.ads.zzbcr;
import com.google.android.gms.internal.ads.zzbgh;

public final class AdOpenListener extends zzbgh {
    public final Context context;
    public final zzay helper;

    public AdOpenListener(zzay helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override // com.google.android.gms.internal.ads.zzbgh
    public final void zze(zzbcr event) {
        // A null event is dropped, so zzn is never called without an event.
        if (event == null) {
            return;
        }
        this.helper.zzn(this.context, event.zzb, true, true);
    }
}
