package app.calc;

import android.content.DialogInterface;
import android.view.Gravity;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

import app.ads.AdManager;

public final class ModeResetDialogListener implements DialogInterface.OnClickListener {

    public final MyApp app;
    public final AdManager menu;

    public ModeResetDialogListener(final MyApp app, final AdManager menu) {
        this.app = app;
        this.menu = menu;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        MyData.mode = 0;
        // The mode was set to 0 just above, so this check takes the resetOutputs branch.
        if (MyData.mode == 0) {
            app.resetOutputs();
        } else {
            app.showMoreMenu(Gravity.START);
        }
        CalcScreen.showAd(app, menu);
    }
}
