package app.ads;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Loading this class creates a few graphics objects and sets totalCredit, the credit total, to 0.
 */
public class DrawingDefaults {
	public static long totalCredit;

	static {
		new Point();
		new Point();
		new Point();
		new Paint();
		new Rect();
		new RectF();
		totalCredit = 0;
	}
}
