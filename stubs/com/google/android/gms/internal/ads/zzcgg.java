// Stand-in for the ads SDK's internal class zzcgg (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcgg {
    public static void zzd(String message) {
    }

    public static void zzg(String message, Throwable error) {
    }

    public static void zzi(String message) {
    }

    public static void zzl(String message, Throwable error) {
    }
}
