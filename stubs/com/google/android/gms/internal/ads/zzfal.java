// Stand-in for the ads SDK's internal class zzfal (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfal {
    public static zzfal zzd(int code, String message, Object cause) {
        return null;
    }
}
