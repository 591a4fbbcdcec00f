// Stand-in for the ads SDK's internal class zzchs (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzchs {
    public static zzchs zzt(zzchs owner) {
        return null;
    }

    public void zza() {
    }
}
