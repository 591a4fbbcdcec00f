// Stand-in for the ads SDK's internal class zzebd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzebd {
    public Object zza;
    public Object zzb;
}
