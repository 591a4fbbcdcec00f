/*
 * Runnable that makes one call on a zzau, chosen by the kind fixed at construction: kind 0 calls
 * zzr, and every other value, negatives included, calls zzj.
 */
package ads.consent.internal;

import com.google.android.gms.ads.internal.util.zzau;

public final class UtilActionRunnable implements Runnable {
    public final int kind;
    public final zzau util;

    public UtilActionRunnable(zzau zzau, int i) {
        this.kind = i;
        this.util = zzau;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.util.zzr();
                return;
            default:
                this.util.zzj();
                return;
        }
    }
}
