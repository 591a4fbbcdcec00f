package card;

import android.graphics.Rect;

/**
 * A card's padding, corner radius and flags. bounds holds the card's bounds, inset by the padding
 * when compatPadding is set.
 */
public final class LayoutState {
    public float padding;
    public float radius;
    public boolean compatPadding;
    public boolean preventCornerOverlap;
    public final Rect outerBounds = new Rect();
    public final Rect bounds = new Rect();

    /** A null rect keeps the bounds last given. */
    public void updateBounds(Rect newBounds) {
        if (newBounds != null) {
            outerBounds.set(newBounds);
        }
        bounds.set(outerBounds);
        if (compatPadding) {
            bounds.inset((int) Math.ceil(SizeCalculator.horizontalPadding(padding, radius, preventCornerOverlap)),
                    (int) Math.ceil(SizeCalculator.verticalPadding(padding, radius, preventCornerOverlap)));
        }
    }
}
