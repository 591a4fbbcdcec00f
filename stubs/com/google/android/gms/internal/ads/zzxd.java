// Stand-in for the ads SDK's internal class zzxd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzxd {
    public void zzk(Exception error) {
    }
}
