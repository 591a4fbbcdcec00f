/*
 * When clicked, opens a fixed support-page URI through zzr.zzX, using the context of the
 * ErrorDialogRunnable that created this listener as its Learn More action.
 */
package ads.consent.internal;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

public final class SupportLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * Only its context field is read, to launch the page.
     */
    public final ErrorDialogRunnable dialogRunnable;

    public SupportLinkClickListener(ErrorDialogRunnable errorDialogRunnable) {
        this.dialogRunnable = errorDialogRunnable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        zzs.zzc();
        zzr.zzX(this.dialogRunnable.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
