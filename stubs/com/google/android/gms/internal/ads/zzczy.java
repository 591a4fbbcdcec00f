// Stand-in for the ads SDK's internal class zzczy (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzczy {
    public Object zzc(zzfrd future) {
        return null;
    }
}
