// Stand-in for the ads SDK's internal class zzbag (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbag {
    public void zzi(zzbbf value) {
    }
}
