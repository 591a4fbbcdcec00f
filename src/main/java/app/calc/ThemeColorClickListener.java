package app.calc;

import android.graphics.Color;
import android.view.View;

import brabelio.mathlite.MyData;

public final class ThemeColorClickListener implements View.OnClickListener {

    public final int oldColor;
    public final int newColor;
    public final int newMode;

    public ThemeColorClickListener(final int oldColor, final int newColor, final int newMode) {
        this.oldColor = oldColor;
        this.newColor = newColor;
        this.newMode = newMode;
    }

    @Override
    public final void onClick(final View v) {
        if (null != CalcScreen.memoryView) {
            // The previously selected view is restored first, using the old selectedSheet: white
            // when it is odd, otherwise oldColor.
            CalcScreen.memoryView.setViewBackgroundColor((MyData.selectedSheet & 1) != 0 ? Color.WHITE : oldColor);
        }
        if (null != CalcScreen.historyView) {
            CalcScreen.historyView.setViewBackgroundColor(newColor);
        }
        MyData.selectedSheet = newMode;
        // If historyView is null, the highlighted view becomes null and the next restore is
        // skipped.
        CalcScreen.memoryView = CalcScreen.historyView;
    }
}
