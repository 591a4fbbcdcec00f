package app.calc;

import android.view.View;
import android.widget.TextView;

import brabelio.mathlite.MyApp;

public final class AppendTextClickListener implements View.OnClickListener {

    public final TextView display;
    public final MyApp app;

    public AppendTextClickListener(final TextView display, final MyApp app) {
        this.display = display;
        this.app = app;
    }

    @Override
    public final void onClick(final View source) {
        // animation
        source.startAnimation(CalcScreen.pressFadeAnimation);
        // filter for empty or solved expressions
        if ((!CalcScreen.prevExpression.isEmpty() || !CalcScreen.lastExpression.isEmpty())
                && !CalcScreen.lastWasEquals()) {
            // append the button text
            CalcScreen.prevExpression += display.getText();
            app.recalculate();
            // move the buffered text into the unit text
            if (CalcScreen.resultText.isEmpty()) {
                // This check runs after recalculate, so it sees the result text that call leaves.
                // When that text is empty, the buffered HTML log moves into the unit text and the
                // buffer is cleared, so the same log is not appended twice.
                CalcScreen.unitText += CalcScreen.htmlLog.toString();
                CalcScreen.htmlLog.setLength(0);
            }
        }
    }
}
