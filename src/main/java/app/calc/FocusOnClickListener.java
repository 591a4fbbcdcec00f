package app.calc;

import android.view.View;

import app.ads.HideKeyboardRunnable;

/**
 * Stateless and shared; hides the keyboard 500 ms after the view takes focus.
 */
public final class FocusOnClickListener implements View.OnClickListener {

    public static final FocusOnClickListener instance = new FocusOnClickListener();

    @Override
    public final void onClick(final View v) {
        if (v != null) {
            v.requestFocus();
            v.postDelayed(new HideKeyboardRunnable(v), 500L);
        }
    }
}
