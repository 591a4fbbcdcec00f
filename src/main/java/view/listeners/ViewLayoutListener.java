/*
 * Single callback reporting a View's left, top, right and bottom after layout.
 */
package view.listeners;

import android.view.View;

public interface ViewLayoutListener {
    void onLayoutChange(
            View view, int left, int top, int right, int bottom);
}
