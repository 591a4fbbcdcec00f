// Stand-in for the ads SDK's internal class zzfcx (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfcx {
    public Object zza() {
        return null;
    }

    public String zzb() {
        return null;
    }
}
