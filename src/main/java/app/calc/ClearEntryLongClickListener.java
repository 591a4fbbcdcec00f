package app.calc;

import android.view.View;

public final class ClearEntryLongClickListener implements View.OnLongClickListener {

    public static final ClearEntryLongClickListener instance = new ClearEntryLongClickListener();

    @Override
    public final boolean onLongClick(final View v) {
        // Clears CalcScreen.modeText, refreshes the labels and always consumes the long press.
        CalcScreen.modeText = "";
        CalcScreen.updateLabelStyle();
        return true;
    }
}
