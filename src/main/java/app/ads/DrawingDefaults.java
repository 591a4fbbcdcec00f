package app.ads;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Loading this class creates a few graphics objects and sets methodStartTime to 0.
 */
public class DrawingDefaults {
	public static long methodStartTime;

	static {
		new Point();
		new Point();
		new Point();
		new Paint();
		new Rect();
		new RectF();
		methodStartTime = 0;
	}
}
