// Stand-in for the ads SDK's internal class zzbxt (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbxt {
    public static Context zzb(zzbxt owner) {
        return null;
    }
}
