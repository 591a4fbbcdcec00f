// Stand-in for the ads SDK's internal class zzfds (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfds {
    public void zzbZ(zzfdl value, String name) {
    }
}
