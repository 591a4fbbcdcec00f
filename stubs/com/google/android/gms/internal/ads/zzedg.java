// Stand-in for the ads SDK's internal class zzedg (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzedg {
    public void zze(zzedi entry) {
    }
}
