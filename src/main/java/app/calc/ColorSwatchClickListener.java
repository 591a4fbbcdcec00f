package app.calc;

import android.graphics.Color;
import android.view.View;

import brabelio.mathlite.MyData;

import katex.hourglass.in.mathlib.MathView;

public final class ColorSwatchClickListener implements View.OnClickListener {

    public final int mode;
    public final int oldColor;
    public final MathView view;
    public final int newColor;

    public ColorSwatchClickListener(final int mode, final int oldColor, final MathView view, final int newColor) {
        this.mode = mode;
        this.oldColor = oldColor;
        this.view = view;
        this.newColor = newColor;
    }

    @Override
    public final void onClick(final View v) {
        // Clicking the already selected sheet does nothing, so the same swatch is never repainted
        // twice.
        if (MyData.selectedSheet != mode) {
            if (null != CalcScreen.memoryView) {
                // The restore reads selectedSheet before it is overwritten below: white for odd
                // sheets, otherwise oldColor.
                CalcScreen.memoryView.setViewBackgroundColor((MyData.selectedSheet & 1) != 0 ? Color.WHITE : oldColor);
            }
            view.setViewBackgroundColor(newColor);
            MyData.selectedSheet = mode;
            CalcScreen.memoryView = view;
        }
    }
}
