/*
 * Callbacks for a View being attached to or detached from its window.
 */
package view.listeners;

import android.view.View;

public interface ViewAttachListener {
	void onViewAttachedToWindow(View view);

	void onViewDetachedFromWindow(View view);
}
