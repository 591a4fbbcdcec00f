// Stand-in for the ads SDK's internal class zzeke (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzeke {
    public static zzcux zzK(zzeke owner) {
        return null;
    }

    public static void zzL(zzeke owner, zzcux value) {
    }
}
