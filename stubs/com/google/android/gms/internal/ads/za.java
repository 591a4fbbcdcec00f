// Stand-in for the ads SDK's internal class za (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class za {
    public final long a;
    public final zzcbd b;

    public za(zzcbd b) {
        this.a = System.currentTimeMillis();
        this.b = b;
    }
}
