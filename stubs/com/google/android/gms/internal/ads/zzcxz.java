// Stand-in for the ads SDK's internal class zzcxz (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcxz {
    public static zzcxz zzk(zzcxz owner) {
        return null;
    }

    public void zzo(boolean value) {
    }
}
