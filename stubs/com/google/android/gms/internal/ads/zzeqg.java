// Stand-in for the ads SDK's internal class zzeqg (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzeqg {
    public zzfrd zzd() {
        return null;
    }
}
