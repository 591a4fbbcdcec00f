package app.calc;

import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

public final class SeparatorRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final MyApp app;
    public final AlertDialog dialog;

    public SeparatorRadioListener(final MyApp app, final AlertDialog dialog) {
        this.app = app;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // Ids other than the first two buttons map to index 2.
        final int index = (checkedId == R.id.output_mark0) ? 0 : ((checkedId == R.id.output_mark1) ? 1 : 2);
        MyData.decimalMark = index;
        CalcScreen.showDecimalSamples(app, dialog);
    }
}
