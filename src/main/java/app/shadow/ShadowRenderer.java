/*
 * Holds the paints and colors for drawing a shadow. One base color is turned into three alpha
 * levels, for the start, middle and end of a gradient, and the ambient paint takes the strongest
 * of them. The static color and stop arrays are shared by all instances, and the color arrays
 * start as zeros.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    public static final int[] cornerColors = new int[4];
    /**
     * The four stops pair with the four corner colors; the first two both sit at 0.
     */
    public static final float[] cornerStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0.0f, 0.5f, 1.0f};
    public int endColor;
    public final Paint ambientPaint;
    public Paint clearPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int midColor;
    public int startColor;
    public final Path shadowPath = new Path();

    public ShadowRenderer() {
        Paint paint = new Paint();
        this.ambientPaint = paint;
        // This call must come after ambientPaint is assigned, because updateColors sets that
        // paint's color; the default base is opaque black.
        updateColors(Color.BLACK);
        this.clearPaint.setColor(Color.TRANSPARENT);
        Paint corner = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint = corner;
        corner.setStyle(Paint.Style.FILL);
        // Copying cornerPaint carries over the dither flag and fill style.
        this.edgePaint = new Paint(corner);
    }

    public void updateColors(int color) {
        // Alphas 68, 20 and 0 out of 255: for black these give 0x44000000, 0x14000000 and fully
        // transparent.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.ambientPaint.setColor(this.startColor);
    }
}
