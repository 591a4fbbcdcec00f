// Stand-in for the ads SDK's internal class zzdrl (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzdrl {
    public void zzS() {
    }
}
