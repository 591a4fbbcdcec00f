package app.calc;

import android.view.View;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

import app.ads.AppUtils;
import app.math.DecimalMath;

public final class MemoryButtonListener implements View.OnClickListener {

    public final int mode;
    public final int index;
    public final MyApp app;

    public MemoryButtonListener(final int index, final MyApp app, final int mode) {
        this.mode = mode;
        this.index = index;
        this.app = app;
    }

    @Override
    public final void onClick(final View source) {
        switch (mode) {
            case 0: {
                final int which = index;
                // animation
                source.startAnimation(CalcScreen.pressFadeAnimation);
                try {
                    // Index 1 appends the memory to the expression, 2 adds the last answer to the
                    // parsed memory, 3 subtracts it, and 4 stores the last answer; any other index
                    // only refreshes the label.
                    if (which == 1) {
                        if (CalcScreen.modeText.isEmpty()) {
                            AppUtils.showToastAt(app, app.getString(R.string.no_memory), 0, source);
                        } else {
                            CalcScreen.prevExpression += CalcScreen.modeText;
                            app.recalculate();
                        }
                    } else if (which == 2) {
                        // Parses with the shared math context. Any exception here skips the label
                        // refresh and shows the invalid-memory toast instead.
                        CalcScreen.modeText = MyData.formatNumber(DecimalMath.parse(CalcScreen.modeText, MyData.mathContext)
                                .add(CalcScreen.lastAnswer));
                    } else if (which == 3) {
                        CalcScreen.modeText = MyData.formatNumber(DecimalMath.parse(CalcScreen.modeText, MyData.mathContext)
                                .subtract(CalcScreen.lastAnswer));
                    } else if (which == 4) {
                        CalcScreen.modeText = MyData.formatNumber(CalcScreen.lastAnswer);
                    }
                    CalcScreen.updateLabelStyle();
                } catch (final Exception e) {
                    // report an unreadable memory value
                    AppUtils.showToastAt(app,
                            app.getString(R.string.invalid_memory), 0, source);
                }
                break;
            }
            default: {
                final int function = index;
                // animation
                source.startAnimation(CalcScreen.pressFadeAnimation);
                // append the function name
                CalcScreen.prevExpression += CalcScreen.functionNames[function];
                app.recalculate();
                break;
            }
        }
    }
}
