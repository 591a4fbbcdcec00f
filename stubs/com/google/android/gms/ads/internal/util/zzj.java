// Stand-in for the ads SDK's internal utility class zzj (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

public class zzj {
    public void zzb() {
    }
}
