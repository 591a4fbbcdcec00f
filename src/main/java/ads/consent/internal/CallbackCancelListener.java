/*
 * When the dialog is cancelled, calls zzau.zzb on the stored callback, the same call
 * CallbackClickListener makes on a click.
 */
package ads.consent.internal;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzau;

public final class CallbackCancelListener implements DialogInterface.OnCancelListener {
    public final zzau callback;

    public CallbackCancelListener(zzau callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.callback.zzb();
    }
}
