// Stand-in for the ads SDK's internal class zzfvd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfvd {
    public static zzfsc zza(zzfsm keyset) {
        return null;
    }
}
