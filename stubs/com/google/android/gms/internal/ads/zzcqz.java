// Stand-in for the ads SDK's internal class zzcqz (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcqz {
    public void zzc(Runnable runnable) {
    }
}
