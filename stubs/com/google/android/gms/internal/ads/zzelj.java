// Stand-in for the ads SDK's internal class zzelj (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzelj {
    public static void zze(zzelj owner, Object value) {
    }
}
