/*
 * Keeps one Matrix that serves as both the image matrix and the zoom state, and reapplies it with
 * setImageMatrix after every change. resetZoom fits and centres the drawable whenever the drawable
 * or the view size changes. The ScaleListener scales the matrix around the pinch focus, and
 * onTouchEvent translates it during drags. currentZoom measures zoom relative to the fitted image,
 * and panning works only while currentZoom is above MIN_ZOOM.
 */
package org.kp.m.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with a pinch (between 1x and the maximum zoom) and pans the zoomed image
 * with a drag. The listener hears every move and whether the image is zoomed after a pinch.
 */
public class TouchImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onMove();

        void onZoomed(boolean status);
    }

    private static final float MIN_ZOOM = 1f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float maxZoom = 3f;
    /**
     * A value of 1 means the fitted image; this is not the matrix's absolute scale.
     */
    private float currentZoom = MIN_ZOOM;
    private float lastX;
    private float lastY;
    private OnTouchImageViewListener touchImageViewListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(imageMatrix);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.touchImageViewListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    private void resetZoom() {
        // The super constructor can set a drawable through setImageDrawable before this class's
        // field initializers run, while imageMatrix is still null.
        if (imageMatrix == null) {
            return;
        }
        currentZoom = MIN_ZOOM;
        imageMatrix.reset();
        Drawable drawable = getDrawable();
        // Before the first layout the size is zero, so only the reset happens; onSizeChanged runs
        // this again once the real size is known.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a 1000x500 view and a 2000x500 image give fit = min(0.5, 1) = 0.5. The
            // image is drawn at 1000x250 and moved down 125 to centre it.
            float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                    (float) getHeight() / drawable.getIntrinsicHeight());
            imageMatrix.postScale(fit, fit);
            imageMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, including the ones handled below, so it can track
        // pointers across a whole gesture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging pans only outside a pinch and only while zoomed. lastX and lastY still
                // update, so the next pan starts from this point.
                if (!scaleDetector.isInProgress() && currentZoom > MIN_ZOOM) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                if (touchImageViewListener != null) {
                    touchImageViewListener.onMove();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes the position of a pointer that stays down (index 1 if pointer 0 lifted,
                // otherwise 0), so the next move does not jump by the distance between the
                // fingers.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remainingIndex);
                lastY = event.getY(remainingIndex);
                break;
            default:
                break;
        }
        // Always consumes the event, so the view keeps receiving the rest of each gesture.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Example: at zoom 2.5 with maxZoom 3, a scale factor of 1.5 targets 3.75, which is
            // clamped to 3. The matrix is then scaled by 3 / 2.5 = 1.2 around the focus point.
            float target = Math.max(MIN_ZOOM, Math.min(maxZoom, currentZoom * detector.getScaleFactor()));
            float factor = target / currentZoom;
            currentZoom = target;
            imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(imageMatrix);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (touchImageViewListener != null) {
                touchImageViewListener.onZoomed(currentZoom > MIN_ZOOM);
            }
        }
    }
}
