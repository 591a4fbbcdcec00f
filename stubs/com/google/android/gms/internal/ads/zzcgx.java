// Stand-in for the ads SDK's internal class zzcgx (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcgx {
    public void zzd(zzhz event) {
    }
}
