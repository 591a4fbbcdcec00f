// Stand-in for the ads SDK's internal class zzftd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzftd {
    public static zzfry<?> zza(String name) {
        return null;
    }

    public static void zzb(Object first, Object second) {
    }

    public static void zze(Object value) {
    }
}
