/*
 * Handles a click according to the action id fixed at construction: ids 0, 1 and 2 each call one
 * helper on the app or its utilities, and every other id fades the tapped view and clears the
 * expression.
 */
package app.calc;

import android.view.View;

import brabelio.mathlite.MyApp;

import app.ads.AppUtils;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyApp app;

    public ButtonClickListener(MyApp app, int actionId) {
        this.actionId = actionId;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        // Any id outside 0 to 2, negative ones included, falls through to the clear branch.
        switch (this.actionId) {
            case 0: {
                AppUtils.showEllipsisToast(this.app, view);
                break;
            }
            case 1: {
                this.app.showFormatDialog();
                break;
            }
            case 2: {
                this.app.showUnitMenu(this.app.caretView, 0);
                break;
            }
            default: {
                view.startAnimation(CalcScreen.pressFadeAnimation);
                this.app.clearExpression();
            }
        }
    }
}
