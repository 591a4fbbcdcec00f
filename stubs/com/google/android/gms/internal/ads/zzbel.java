// Stand-in for the ads SDK's internal class zzbel (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbel {
    public static zzbel zzc() {
        return new zzbel();
    }

    public <T> T zzb(zzbit<T> flag) {
        return null;
    }
}
