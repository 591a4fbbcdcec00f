/*
 * Click handler whose mode picks a toast: mode 0 shows the ellipsis toast beside the clicked view,
 * and any other mode shows the to-do text at that view.
 */
package app.calc;

import android.view.View;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.R;

import app.ads.AppUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final MyApp app;

    public ActionClickListener(final MyApp app, final int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                AppUtils.showEllipsisToast(app, v);
                break;
            }
            default: {
                AppUtils.showToastAt(app, app.getString(R.string.text_todo), 0, v);
                break;
            }
        }
    }
}
