// Stand-in for the ads SDK's internal utility class zze (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zza(String message) {
    }
}
