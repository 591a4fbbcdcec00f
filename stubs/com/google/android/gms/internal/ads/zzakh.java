// Stand-in for the ads SDK's internal class zzakh (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzakh {
    public static void zzd() {
    }

    public static void zze(zzakh observer, int networkType) {
    }
}
