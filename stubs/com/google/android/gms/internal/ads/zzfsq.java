// Stand-in for the ads SDK's internal class zzfsq (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public class zzfsq {
    public static zzfsm zza(byte[] data) throws GeneralSecurityException {
        return null;
    }
}
