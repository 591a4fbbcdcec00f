// Stand-in for the ads SDK's internal class zzexc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzexc {
    public static zzexc zzg(zzexc owner) {
        return null;
    }

    public void zzbV(zzbcr event) {
    }
}
