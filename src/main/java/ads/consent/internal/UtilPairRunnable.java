/*
 * Runnable that calls one zzau method chosen by its kind: kind 0 calls zzk, and any other value,
 * including negatives, calls zzm on the held instance.
 */
package ads.consent.internal;

import com.google.android.gms.ads.internal.util.zzau;

public final class UtilPairRunnable implements Runnable {
    public final int kind;
    public final zzau util;

    public UtilPairRunnable(zzau zzau, int i) {
        this.kind = i;
        this.util = zzau;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.util.zzk();
                return;
            default:
                this.util.zzm();
                return;
        }
    }
}
