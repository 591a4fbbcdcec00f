// Stand-in for the ads SDK's internal class zzelv (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzelv {
    public static zzelv zze(zzelv owner) {
        return null;
    }

    public zzelv zze() {
        return null;
    }

    public void zzbV(zzbcr event) {
    }
}
