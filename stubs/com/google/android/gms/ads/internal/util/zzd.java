// Stand-in for the ads SDK's internal utility class zzd (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzd {
    public static void zza(Context context) {
    }
}
