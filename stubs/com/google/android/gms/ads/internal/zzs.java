// Stand-in for the ads SDK's internal class zzs (renamed); only what the project's files use.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class zzs {
    public static void zzb() {
    }

    public static void zzc() {
    }

    public static Clock zzj() {
        return DefaultClock.getInstance();
    }
}
