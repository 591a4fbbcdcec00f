// Stand-in for the ads SDK's internal class zzaoy (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzaoy {
    public void zza() {
    }
}
