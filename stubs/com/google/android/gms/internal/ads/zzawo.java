// Stand-in for the ads SDK's internal class zzawo (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzawo {
    public void zza(boolean foreground) {
    }
}
