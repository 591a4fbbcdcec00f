// Stand-in for the ads SDK's internal class zzgkd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzgkd {
    public static String zza(Context context) {
        return null;
    }
}
