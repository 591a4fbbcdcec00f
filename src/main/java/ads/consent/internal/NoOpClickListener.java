/*
 * Supplies one shared click listener, NO_OP, whose onClick does nothing, for buttons that need a
 * listener but no action.
 */
package ads.consent.internal;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener NO_OP = new NoOpClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
