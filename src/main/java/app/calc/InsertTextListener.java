/*
 * Key listener that appends its fixed text, or the current decimal mark when useSymbol is set, to
 * the end of the shared expression. It then asks the app to recalculate.
 */
package app.calc;

import android.view.View;

import brabelio.mathlite.MyApp;

public final class InsertTextListener implements View.OnClickListener {
    public final MyApp app;
    public final CharSequence text;
    public final boolean useSymbol;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.startAnimation(CalcScreen.pressFadeAnimation);
        StringBuilder sb = new StringBuilder();
        sb.append(CalcScreen.prevExpression);
        // The decimal mark is read at click time, so a key follows any later change of the mark
        // setting.
        sb.append(useSymbol ? CalcScreen.decimalMark : text);
        CalcScreen.prevExpression = sb.toString();
        app.recalculate();
    }

    public InsertTextListener(boolean useSymbol, CharSequence text, MyApp myApp) {
        this.useSymbol = useSymbol;
        this.text = text;
        this.app = myApp;
    }
}
