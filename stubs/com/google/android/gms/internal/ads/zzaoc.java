// Stand-in for the ads SDK's internal class zzaoc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzaoc {
    public static zzaoc zzg(zzaoc owner) {
        return owner;
    }

    public void zzh(zzang value) {
    }
}
