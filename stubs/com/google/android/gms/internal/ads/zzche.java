// Stand-in for the ads SDK's internal class zzche (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public class zzche {
    public static AtomicInteger zzi(zzche owner) {
        return null;
    }
}
