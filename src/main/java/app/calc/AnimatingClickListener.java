/*
 * Shared click listener that only plays the calculator's press-fade animation on whichever view
 * was tapped.
 */
package app.calc;

import android.view.View;

public final class AnimatingClickListener implements View.OnClickListener {
    public static final AnimatingClickListener INSTANCE = new AnimatingClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        view.startAnimation(CalcScreen.pressFadeAnimation);
    }
}
