package app.calc;

import android.content.DialogInterface;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

public final class DecimalSeparatorDialogListener implements DialogInterface.OnClickListener {

    public final MyApp app;

    public DecimalSeparatorDialogListener(final MyApp app) {
        this.app = app;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        MyData.savePreferences();
        // decimal mark (format)
        if (!CalcScreen.decimalMark.equals(".")) {
            CalcScreen.prevExpression = CalcScreen.prevExpression.replace(".", CalcScreen.decimalMark);
        }
        if (!CalcScreen.decimalMark.equals(",")) {
            CalcScreen.prevExpression = CalcScreen.prevExpression.replace(",", CalcScreen.decimalMark);
        }
        app.recalculate();
    }
}
