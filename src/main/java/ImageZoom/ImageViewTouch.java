/*
 * Shows a drawable through an image matrix made of two parts: base, which fit() recomputes from
 * displayType, and zoom, which pinch, double-tap and drag gestures change. Every change ends in
 * apply(), which combines base then zoom and installs the result. fit() runs on a new drawable, a
 * new view size or a new display type, and it discards any zoom.
 */
package ImageZoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the member can zoom: pinch to scale (1x to 4x), double tap to switch between the
 * fitted picture and 2x, drag to move a zoomed picture. The display type says how the picture
 * first fits the view.
 */
public class ImageViewTouch extends AppCompatImageView {

    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    public static final float MAX_SCALE = 4f;

    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    /**
     * Maps drawable pixels to view pixels. zoom is applied after it in view coordinates, so its
     * focus points are plain touch positions.
     */
    private final Matrix base = new Matrix();
    private final Matrix zoom = new Matrix();
    /**
     * Zoom relative to the fitted size. zoomTo keeps it in [1, MAX_SCALE] and fit resets it to 1.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last event, so multiplying accumulates it: at
                // scale 2, a factor of 1.5 asks for 3.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are previous minus current position, so they are negated to make the
                // picture follow the finger. At 1x a drag does nothing and false is returned.
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return scale > 1f;
            }
        });
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        fit();
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // base is still null while the superclass constructor runs, because this class's field
        // initializers have not run yet, and fit() needs it.
        if (base != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors get every event. Returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Scales the picture to the given factor of its fitted size (1 to MAX_SCALE) about a point. */
    public void zoomTo(float target, float focusX, float focusY) {
        // Example: at scale 2, a target of 6 bounds to 4, so zoom is post-scaled by 4/2 = 2 about
        // the focus. A target of 0.5 bounds to 1.
        float bounded = Math.max(1f, Math.min(MAX_SCALE, target));
        zoom.postScale(bounded / scale, bounded / scale, focusX, focusY);
        scale = bounded;
        // At 1x, any translation left over from drags or off-center scaling is dropped, so the
        // picture goes back to its fitted place.
        if (scale == 1f) {
            zoom.reset();
        }
        apply();
    }

    private void fit() {
        Drawable drawable = getDrawable();
        base.reset();
        zoom.reset();
        scale = 1f;
        // With no drawable, no laid-out size or no positive intrinsic size there is nothing to
        // fit. NONE still applies the identity matrix, so the drawable is drawn unscaled at the
        // top left.
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || displayType == DisplayType.NONE
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            if (displayType == DisplayType.NONE) {
                apply();
            }
            return;
        }
        // The smaller ratio makes the whole picture fit. A 2160x1440 drawable in a 1080x1920 view
        // gives min(0.5, 1.33) = 0.5. For the same view, the x offset below is 0 and the y offset
        // is (1920 - 720) / 2 = 600.
        float fitScale = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
        if (displayType == DisplayType.FIT_IF_BIGGER) {
            fitScale = Math.min(1f, fitScale);
        }
        base.postScale(fitScale, fitScale);
        base.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fitScale) / 2f,
                (getHeight() - drawable.getIntrinsicHeight() * fitScale) / 2f);
        apply();
    }

    private void apply() {
        // The copy keeps base unchanged by postConcat.
        Matrix shown = new Matrix(base);
        shown.postConcat(zoom);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(shown);
    }
}
