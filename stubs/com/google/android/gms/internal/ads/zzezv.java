// Stand-in for the ads SDK's internal class zzezv (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzezv extends Exception {
    public zzezv(Throwable cause) {
        super(cause);
    }
}
