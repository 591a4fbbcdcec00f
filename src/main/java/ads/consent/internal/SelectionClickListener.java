/*
 * Stores the index of the last clicked dialog item or button in a shared AtomicInteger, so any
 * holder of the same AtomicInteger can read the latest choice.
 */
package ads.consent.internal;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;

    public SelectionClickListener(AtomicInteger selection) {
        this.selection = selection;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.selection.set(which);
    }
}
