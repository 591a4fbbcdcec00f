// Stand-in for the ads SDK's internal class zzevq (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzevq extends zzewo {
    public Object zza() {
        return null;
    }

    public zzfrd zzb(Object first, Object second, Object third) {
        return null;
    }
}
