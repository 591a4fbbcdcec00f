// Stand-in for the ads SDK's internal class zzfrw (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfrw {
    public static Throwable zza(zzfrv future) {
        return null;
    }
}
