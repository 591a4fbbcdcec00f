// Stand-in for the ads SDK's internal class zzeac (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzeac {
    public static zzeac zzb(zzeac owner) {
        return null;
    }

    public void zzq(zzezk value) {
    }
}
