// Stand-in for the ads SDK's internal class zzfdj (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfdj {
    public static zzfdj zzf(zzfdj owner) {
        return null;
    }

    public void zzb(zzfcx value) {
    }
}
