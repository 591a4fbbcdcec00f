/*
 * Calls zzau.zzb on any click and ignores which button was pressed, so every button acts like the
 * cancel path in CallbackCancelListener.
 */
package ads.consent.internal;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzau;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final zzau callback;

    public CallbackClickListener(zzau callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.callback.zzb();
    }
}
