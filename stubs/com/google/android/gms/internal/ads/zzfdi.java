// Stand-in for the ads SDK's internal class zzfdi (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfdi {
    public zzfdj zza;
}
