// Stand-in for the ads SDK's internal class zzbth (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbth {
    public void zzc(zzbsc value) {
    }
}
