// Stand-in for the ads SDK's internal class zzddn (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzddn {
    public void zzj(zzcay value) {
    }
}
