// Stand-in for the ads SDK's internal utility class zzb (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

public class zzb {
    public static void zzc(zzb task, Thread thread) {
    }

    public void zza() {
    }
}
