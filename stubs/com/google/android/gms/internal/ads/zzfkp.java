// Stand-in for the ads SDK's internal class zzfkp (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfkp {
    public static zzfko zza(Object owner) {
        return null;
    }
}
