package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Accessibility command that dismisses a view by moving it off to one side and making it
 * transparent.
 */
public class SwipeDismissDelegate implements AccessibilityViewCommand {

  /**
   * The rest of this class reads only canSwipeDismissView(child) from this behavior.
   */
  public final SwipeDismissBehavior swipeBehavior;
  /**
   * The behavior's swipe direction (its SWIPE_DIRECTION_* value), which the behavior does not expose.
   */
  public final int swipeDirection;

  public SwipeDismissDelegate(SwipeDismissBehavior swipeDismissBehaviour, int swipeDirection) {
    this.swipeBehavior = swipeDismissBehaviour;
    this.swipeDirection = swipeDirection;
  }

  @Override
  public boolean perform(View child, AccessibilityViewCommand.CommandArguments listener) {
    // Nothing is moved unless canSwipeDismissView(child) returns true; otherwise the command
    // reports it was not handled.
    if (swipeBehavior.canSwipeDismissView(child)) {
      // Layout direction 1 is right-to-left.
      final boolean isRtl = child.getLayoutDirection() == 1;
      final boolean dismissDirection;
      // When true the view moves left. A direction of 0 moves right in LTR and left in RTL, 1 the
      // reverse, and any other value moves right.
      if (swipeDirection == 0) {
        dismissDirection = isRtl;
      } else if (swipeDirection == 1) {
        dismissDirection = !isRtl;
      } else {
        dismissDirection = false;
      }

      int updMovePixels = dismissDirection ? -child.getWidth() : child.getWidth();
      child.offsetLeftAndRight(updMovePixels);
      // Offsetting alone would leave the view drawn beside its slot, so it is also made fully
      // transparent.
      child.setAlpha(0);
      return true;
    }
    return false;
  }
}
