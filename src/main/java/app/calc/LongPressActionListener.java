package app.calc;

import android.view.View;

import brabelio.mathlite.MyApp;

import app.ads.AppUtils;

public final class LongPressActionListener implements View.OnLongClickListener {

    public final int mode;
    public final MyApp app;

    public LongPressActionListener(final MyApp app, final int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final boolean onLongClick(final View v) {
        switch (mode) {
            case 0: {
                app.copyText(app.outputView, 0);
                break;
            }
            default: {
                // An empty mode text returns false, which leaves the long press unconsumed.
                final boolean consumed = !CalcScreen.modeText.isEmpty();
                if (consumed) {
                    AppUtils.showToastAt(app, CalcScreen.modeText, 0, v);
                }
                return consumed;
            }
        }
        return true;
    }
}
