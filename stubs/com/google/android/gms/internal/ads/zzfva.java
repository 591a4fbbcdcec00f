// Stand-in for the ads SDK's internal class zzfva (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzfva {
    public static zzfva zza;

    public List<zzfzo> zza() {
        return null;
    }
}
