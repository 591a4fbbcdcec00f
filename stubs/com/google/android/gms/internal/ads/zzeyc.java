// Stand-in for the ads SDK's internal class zzeyc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzeyc {
    public void zzk(zzbdf value) {
    }
}
