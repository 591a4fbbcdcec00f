package app.calc;

import android.content.DialogInterface;

import brabelio.mathlite.MyData;

public final class DialogSelectListener implements DialogInterface.OnClickListener {

    public final int which;

    public DialogSelectListener(final int which) {
        this.which = which;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Stores the index fixed at construction and ignores the which argument the dialog passes.
        MyData.selectedSheet = this.which;
        dialog.cancel();
    }
}
