// Stand-in for the ads SDK's internal class zzfry (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfry<P> {
    public Object zza() {
        return null;
    }

    public Object zzb() {
        return null;
    }
}
