// Stand-in for the ads SDK's internal class zzdzf (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public class zzdzf {
    public static zzdzf zzc(zzdzf owner) {
        return null;
    }

    public static Pattern zzd() {
        return null;
    }

    public void zza(int code) {
    }

    public void zzc(String value) {
    }
}
