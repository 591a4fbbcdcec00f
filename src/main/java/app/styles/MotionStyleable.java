package app.styles;

import brabelio.mathlite.R;

/**
 * Styleable attribute sets read by the motion helpers.
 */
public final class MotionStyleable {
    /**
     * MotionHelper's attributes: index 0 is onShow, index 1 is onHide.
     */
    public static final int[] MOTION_HELPER = R.styleable.MotionHelper;
}
