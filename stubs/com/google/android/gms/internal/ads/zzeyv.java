// Stand-in for the ads SDK's internal class zzeyv (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzeyv {
    public static void zzv(zzeyv owner, zzdrl value) {
    }

    public static zzdrl zzw(zzeyv owner) {
        return null;
    }
}
