package app.calc;

import android.widget.RadioGroup;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

public final class OutputFormatListener implements RadioGroup.OnCheckedChangeListener {

    public final MyApp app;

    public OutputFormatListener(final MyApp app) {
        this.app = app;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // Any id other than the first two buttons maps to 2.
        final int index = (checkedId == R.id.output_format0) ? 0 : ((checkedId == R.id.output_format1) ? 1 : 2);
        MyData.floatFormat = index;
        app.updateFormatLabels();
        app.updateOutputText();
        MyData.savePreferences();
    }
}
