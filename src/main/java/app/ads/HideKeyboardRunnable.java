/*
 * Hides the soft keyboard for the window that holds the given view, packaged as a Runnable so it
 * can be posted; HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardRunnable implements Runnable {
	public final View view;

	public HideKeyboardRunnable(final View view) {
		this.view = view;
	}

	@Override
	public final void run() {
		final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
