package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;

/**
 * Accessibility command that dismisses a view by moving it off to one side and making it
 * transparent.
 */
public class SwipeDismissDelegate implements ViewCommand {

  /**
   * The rest of this class reads only s(child) and c from this behavior.
   */
  public final SwipeDismissBehavior swipeBehavior;

  public SwipeDismissDelegate(SwipeDismissBehavior swipeDismissBehaviour) {
    this.swipeBehavior = swipeDismissBehaviour;
  }

  @Override
  public boolean perform(View child, ViewCommand.Arguments listener) {
    // Nothing is moved unless s(child) returns true; otherwise the command reports it was not
    // handled.
    if (swipeBehavior.s(child)) {
      // Layout direction 1 is right-to-left.
      final boolean isRtl = child.getLayoutDirection() == 1;
      final boolean dismissDirection;
      // When true the view moves left. c of 0 moves right in LTR and left in RTL, c of 1 the
      // reverse, and any other value moves right.
      if (swipeBehavior.c == 0) {
        dismissDirection = isRtl;
      } else if (swipeBehavior.c == 1) {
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
