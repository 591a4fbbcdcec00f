// Stand-in for the ads SDK's internal class zzdxa (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzdxa {
    public static void zzl(zzdxa owner, boolean value) {
    }

    public static long zzm(zzdxa owner) {
        return 0;
    }

    public static void zzn(zzdxa owner, String name, boolean success, String description, int latency) {
    }

    public static Executor zzo(zzdxa owner) {
        return null;
    }

    public static zzdxa zzp(zzdxa owner) {
        return null;
    }

    public void zzd(Exception error) {
    }
}
