// Stand-in for the ads SDK's internal class zzhc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;

public class zzhc {
    public static BlockingQueue<zzhq> zzb(zzhc owner) {
        return null;
    }
}
