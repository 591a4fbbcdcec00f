/*
 * Runnable that picks one zzau method by its kind: kind 0 calls zzh, and any other value,
 * including negatives, calls zzn on the same instance.
 */
package ads.consent.internal;

import com.google.android.gms.ads.internal.util.zzau;

public final class UtilFlagRunnable implements Runnable {
    public final int kind;
    public final zzau util;

    public UtilFlagRunnable(zzau zzau, int i) {
        this.kind = i;
        this.util = zzau;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.util.zzh();
                return;
            default:
                this.util.zzn();
                return;
        }
    }
}
