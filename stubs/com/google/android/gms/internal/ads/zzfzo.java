// Stand-in for the ads SDK's internal class zzfzo (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfzo {
    public String zza() {
        return null;
    }

    public String zzc() {
        return null;
    }

    public String zzd() {
        return null;
    }

    public Object zze() {
        return null;
    }

    public String zzf() {
        return null;
    }
}
