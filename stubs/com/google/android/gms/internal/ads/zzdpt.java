// Stand-in for the ads SDK's internal class zzdpt (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzdpt {
    public void zzg(zzcmf view, zzcgw info, boolean value) {
    }
}
