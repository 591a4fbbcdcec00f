package app.calc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

public final class KeypadClickListener implements View.OnClickListener {

    public final int mode;
    public final MyApp app;

    public KeypadClickListener(final MyApp app, final int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                app.showUnitMenu(app.unitView, 1);
                break;
            }
            case 1: {
                if (MyData.mode == 1) {
                    // Cycles through three values, 0 to 1 to 2 and back to 0; the early return
                    // skips the menu.
                    MyData.angularUnit = ++MyData.angularUnit % 3;
                    app.updateAngleLabel();
                    app.recalculate();
                    return;
                }
                app.showUnitMenu(app.angleView, 0);
                break;
            }
            case 2: {
                if (MyData.mode == 1) {
                    // Uses the same three-step cycle for the float format, but only the labels and
                    // the output text refresh, with no recalculation.
                    MyData.floatFormat = ++MyData.floatFormat % 3;
                    app.updateFormatLabels();
                    app.updateOutputText();
                    return;
                }
                app.showUnitMenu(app.formatView, 1);
                break;
            }
            case 3: {
                app.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://calculator.example/about")));
                break;
            }
            default: {
                v.startAnimation(CalcScreen.pressFadeAnimation);
                final char[] valid = "+".toCharArray();
                final char opA = valid[0];
                final char opB = "-".toCharArray()[0];
                // Walks back over digits and points, and the first other character decides the
                // edit. For example, "3-4" becomes "3+4", "3+4" becomes "3-4", "3*4" becomes
                // "3*-4", "12" becomes "-12", and "-12" becomes "+12". An empty expression is left
                // unchanged.
                for (int i = CalcScreen.prevExpression.length() - 1; i >= 0; --i) {
                    // toggle the sign of the last number in the expression
                    final char c = CalcScreen.prevExpression.charAt(i);
                    if (CalcScreen.isDigitOrPoint(c)) {
                        // no operator before the number: prepend a minus
                        if (i == 0) {
                            CalcScreen.prevExpression = "-" + CalcScreen.prevExpression;
                            app.recalculate();
                            break;
                        }
                    } else {
                        final boolean opP = (c == opA);
                        final boolean opM = (c == opB);
                        int end = i;
                        if (!opP && !opM) {
                            // keep the other operator and insert the sign after it
                            end = i + 1;
                        }
                        CalcScreen.prevExpression = CalcScreen.prevExpression.substring(0, end)
                                + ((opM) ? "+" : "-") + CalcScreen.prevExpression.substring(i + 1);
                        app.recalculate();
                        break;
                    }
                }
                break;
            }
        }
    }
}
