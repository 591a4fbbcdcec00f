package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.styles.MotionStyleable;

/**
 * Reads two boolean flags from XML and keeps a progress value; its transition callbacks do
 * nothing.
 */
public class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    public boolean isAutoPlay;
    public boolean isInteractive;
    public float progress;
    public View[] views;

    @Override
    public void init(AttributeSet attrs) {
        // The superclass reads its attributes first; this method reads only when attrs is
        // non-null.
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, MotionStyleable.MOTION_HELPER);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                // Index 1 sets isInteractive and index 0 sets isAutoPlay; an attribute that is
                // absent leaves the field unchanged.
                if (attr == 1) {
                    this.isInteractive = a.getBoolean(attr, this.isInteractive);
                } else if (attr == 0) {
                    this.isAutoPlay = a.getBoolean(attr, this.isAutoPlay);
                }
            }
            // Recycled once, after the loop; the TypedArray must not be read after this.
            a.recycle();
        }
    }

    /**
     * The progress value is stored first. When this.mCount is positive, the parent must be a
     * ConstraintLayout, or the cast throws.
     */
    public void setProgress(float p) {
        this.progress = p;
        int count = this.mCount;
        int i = 0;
        if (count > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            // getViews reuses the helper's view array while its length already equals mCount;
            // otherwise it is reallocated before it is refilled with getViewById(mIds[index]).
            this.views = getViews(constraintLayout);
            // The referenced views are looked up, but nothing is applied to them.
            while (i < this.mCount) {
                View view = this.views[i];
                i++;
            }
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int childCount = parent.getChildCount();
        while (i < childCount) {
            boolean isHelper = parent.getChildAt(i) instanceof MotionHelper;
            i++;
        }
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float transitionProgress) {
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float triggerProgress) {
    }

    protected MotionHelper() {
        super(null);
    }
}
