// Stand-in for the ads SDK's internal class zzeap (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzeap {
    public zzfrd zzd(zzcay value) {
        return null;
    }
}
