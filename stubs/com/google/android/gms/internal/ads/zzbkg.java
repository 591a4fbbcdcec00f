// Stand-in for the ads SDK's internal class zzbkg (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbkg {
    public static final zzbit<Long> zza = new zzbit<>();
}
