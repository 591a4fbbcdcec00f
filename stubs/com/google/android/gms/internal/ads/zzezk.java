// Stand-in for the ads SDK's internal class zzezk (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzezk {
    public zzezk zzb;
    public int zze;
    public String zzf;
}
