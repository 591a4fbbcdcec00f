// Stand-in for the ads SDK's internal overlay class zzm (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzm {
    public static void zza(Context context, AdOverlayInfoParcel overlayInfo, boolean first) {
    }
}
