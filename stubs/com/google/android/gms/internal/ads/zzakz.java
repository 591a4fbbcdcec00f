// Stand-in for the ads SDK's internal class zzakz (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.os.Build;

public class zzakz {
    public static final int zza = Build.VERSION.SDK_INT;
}
