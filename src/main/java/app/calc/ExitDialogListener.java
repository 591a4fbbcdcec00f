package app.calc;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public static final ExitDialogListener instance = new ExitDialogListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Ends the whole process, not just the activity, so nothing after this runs.
        System.exit(0);
    }
}
