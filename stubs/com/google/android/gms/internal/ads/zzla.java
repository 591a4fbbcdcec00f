// Stand-in for the ads SDK's internal class zzla (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzla {
    public static byte[] zzb(String text, boolean flag) {
        return null;
    }
}
