/*
 * Click listener for two navigation actions chosen by the code passed in. Action 0 either resets
 * the outputs or opens the start-aligned more menu, depending on MyData.mode. Any other code
 * cycles the shared function set and redraws the display cells.
 */
package app.calc;

import android.view.Gravity;
import android.view.View;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

import java.util.Objects;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled on its own; every other value takes the default branch.
     */
    public final int action;
    public final MyApp app;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Objects.requireNonNull(app);
                if (MyData.mode == 0) {
                    app.resetOutputs();
                    return;
                } else {
                    app.showMoreMenu(Gravity.START);
                    return;
                }
            default:
                view.startAnimation(CalcScreen.pressFadeAnimation);
                // Cycles 0, 1, 2 and back: for example, 2 becomes (2 + 1) % 3 = 0.
                MyData.functionSet = (MyData.functionSet + 1) % 3;
                CalcScreen.updateDisplayCells(this.app, false);
                return;
        }
    }

    public NavClickListener(MyApp myApp, int i) {
        this.action = i;
        this.app = myApp;
    }
}
