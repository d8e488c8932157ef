/*
 * Keeps one Matrix mapping the drawable onto the view, made of a fit-to-view scale times a user
 * zoom, plus a translation. Pinches change the zoom, one-finger moves change the translation, and
 * after every change fixTranslation pulls the picture back into bounds and applies the matrix.
 * transformCoordTouchToBitmap maps touches the other way, relying on the matrix never holding
 * rotation or skew.
 */
package com.solderia.bmwcoloring.activities.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its picture whole and centred, zooms by pinch up to setMaxZoom and pans
 * while zoomed. It reads every touch before the OnTouchListener set on it, so zoom and pan work
 * whatever that listener returns.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * The intrinsic width of the drawable shown last.
     */
    public static float drawableWidthForDeviceRelated;
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted scale: 1 shows the whole picture, and onScale keeps it within 1
     * to maxZoom.
     */
    private float normalizedScale = 1f;
    private float maxZoom = 3f;
    private int shownWidth;
    private int shownHeight;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX the ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at 2.5 with a gesture factor of 1.5 the target 3.75 is clamped to 3, so
                // only 1.2 is applied to the matrix.
                float target = Math.max(1f, Math.min(maxZoom, normalizedScale * detector.getScaleFactor()));
                float factor = target / normalizedScale;
                normalizedScale = target;
                // Scaling about the focus keeps the point between the fingers in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
    }

    /**
     * Takes effect at the next pinch; a zoom already above the new limit is pulled down only then.
     */
    public void setMaxZoom(float max) {
        maxZoom = max;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The constructor of ImageView may get here before this class's fields are set.
        if (drawable == null || matrix == null) {
            return;
        }
        // Static, so with several instances it holds the width of whichever one received a
        // drawable last.
        drawableWidthForDeviceRelated = drawable.getIntrinsicWidth();
        // A picture of another size starts whole; one of the same size, such as the picture
        // redrawn after a fill, keeps the zoom.
        if (shownWidth != drawable.getIntrinsicWidth() || shownHeight != drawable.getIntrinsicHeight()) {
            shownWidth = drawable.getIntrinsicWidth();
            shownHeight = drawable.getIntrinsicHeight();
            resetZoom();
        }
    }

    /**
     * Back to the whole picture, unzoomed and centred.
     */
    public void resetZoom() {
        normalizedScale = 1f;
        Drawable drawable = getDrawable();
        // Before the first layout the size is 0 and the matrix is left as is; onSizeChanged calls
        // this again once the size is known.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 540×720 picture in a 1080×1920 view gives min(2, 2.67) = 2, so 1080×1440,
        // which fixTranslation then centres 240 down.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        fixTranslation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    fixTranslation();
                }
                // Updated even when no pan happens, so the first pan after a pinch does not jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getX() without an index reads pointer 0; if pointer 0 is the one lifting, the
                // finger that remains is at index 1.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stays), event.getY(stays));
                break;
            default:
                last.set(event.getX(), event.getY());
        }
        // Click handling and the OnTouchListener run inside super; its return value is ignored.
        super.dispatchTouchEvent(event);
        // Every gesture is kept, so that its moves and its end reach this view.
        return true;
    }

    /**
     * The touch at (x, y) of this view in the drawable's own coordinates; with clipToBitmap, kept
     * within the drawable's bounds.
     */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        float[] m = new float[9];
        matrix.getValues(m);
        // Inverts x' = scale·x + translation; e.g. scale 2, translation 240 and view y 640 give
        // picture y 200.
        float px = (x - m[Matrix.MTRANS_X]) / m[Matrix.MSCALE_X];
        float py = (y - m[Matrix.MTRANS_Y]) / m[Matrix.MSCALE_Y];
        Drawable drawable = getDrawable();
        if (clipToBitmap && drawable != null) {
            px = Math.max(0, Math.min(px, drawable.getIntrinsicWidth()));
            py = Math.max(0, Math.min(py, drawable.getIntrinsicHeight()));
        }
        return new PointF(px, py);
    }

    /**
     * Centres the picture along a side where it is smaller than the view, and elsewhere keeps the
     * view covered, then shows the result.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            float[] m = new float[9];
            matrix.getValues(m);
            matrix.postTranslate(
                    correction(m[Matrix.MTRANS_X], getWidth(), drawable.getIntrinsicWidth() * m[Matrix.MSCALE_X]),
                    correction(m[Matrix.MTRANS_Y], getHeight(), drawable.getIntrinsicHeight() * m[Matrix.MSCALE_Y]));
        }
        setImageMatrix(matrix);
    }

    private static float correction(float translation, float viewSize, float contentSize) {
        // Example, content larger: view 1080 and content 2160 allow −1080 to 0, so a translation
        // of 100 is corrected by −100 and the left edges meet. Content smaller: view 1920 and
        // content 1440 fix the translation at 240, centred.
        float min = contentSize <= viewSize ? (viewSize - contentSize) / 2 : viewSize - contentSize;
        float max = contentSize <= viewSize ? min : 0;
        return translation < min ? min - translation : translation > max ? max - translation : 0;
    }
}
