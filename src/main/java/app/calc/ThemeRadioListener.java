package app.calc;

import android.widget.RadioGroup;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final MyApp app;

    public ThemeRadioListener(final MyApp app) {
        this.app = app;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // Any id other than theme0 or theme1 maps to 2; the theme is applied at once but not saved
        // here.
        final int index = (checkedId == R.id.output_theme0) ? 0 : ((checkedId == R.id.output_theme1) ? 1 : 2);
        MyData.themeOption = index;
        CalcScreen.applyTheme(app);
    }
}
