// Stand-in for the ads SDK's internal class zzcux (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcux {
    public void zzS() {
    }

    public void zzT() {
    }
}
