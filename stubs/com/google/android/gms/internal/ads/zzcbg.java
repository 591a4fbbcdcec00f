// Stand-in for the ads SDK's internal class zzcbg (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.Map;

public class zzcbg {
    public static Map<Context, za> zzb(zzcbg cache) {
        return null;
    }
}
