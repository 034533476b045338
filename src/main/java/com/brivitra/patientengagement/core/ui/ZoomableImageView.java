package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Displays an image, with pinch/spread zoom functionality.
 */
public class ZoomableImageView extends AppCompatImageView {

    /**
     * Drives whether MOVE events pan the image. ACTION_DOWN sets DRAG, a second pointer or
     * onScaleBegin sets ZOOM, and pointer-up resets it to NONE.
     */
    private TouchType touchType = TouchType.NONE;

    private ScaleGestureDetector scaleDetector;

    private PointF lastTouch;
    private float minScale = 1.0f;
    private float maxScale = 10.0f;
    /**
     * Scale at which the whole drawable fits in the measured view. currentScale multiplies on top
     * of it, so a currentScale of 1.0 means "fitted".
     */
    private float fitScale = 1.0f;

    private float currentScale = 1.0f;
    private Matrix drawMatrix = new Matrix();
    private float[] matrixValues;

    // The width, height, and overflow width of the scaled image that is currently drawn onto the
    // canvas
    private float scaledWidth, scaledHeight, overflowX, overflowY;

    public enum TouchType {
        NONE(0),
        DRAG(1),
        ZOOM(2);

        private int _value;

        TouchType(int value) {
            _value = value;
        }

        /**
         * Unknown values map to NONE instead of failing.
         */
        public static TouchType getEnum(int value) {
            for (TouchType cType : TouchType.values()) {
                if (cType.getValue() == value) {
                    return cType;
                }
            }
            return NONE;
        }

        public int getValue() {
            return _value;
        }
    }

    public ZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        lastTouch = new PointF();
        scaleDetector = new ScaleGestureDetector(context, new ZoomListener());
        matrixValues = new float[9];
        setImageMatrix(drawMatrix);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Returns 0 when there is no drawable, which makes fitImageToView do nothing.
     */
    private int getBitmapHeight() {
        int heightOfScaledBitmap = 0;
        Drawable currDrawing = getDrawable();
        if (currDrawing != null) {
            heightOfScaledBitmap = currDrawing.getIntrinsicHeight();
        }
        return heightOfScaledBitmap;
    }

    private int getBitmapWidth() {
        int widthOfScaledBitmap = 0;
        Drawable currDrawing = getDrawable();
        if (currDrawing != null) {
            widthOfScaledBitmap = currDrawing.getIntrinsicWidth();
        }
        return widthOfScaledBitmap;
    }

    // Modifies incoming dx and dy to ensure the image will never go off-screen,
    // and centers it along any axis where it fits within the view
    private void clampTranslate(float dx, float dy) {
        // Example: scaledWidth 500 at currentScale 2 gives 1000; in an 800px view with overflowX
        // 200, the X translation is kept between -200 and 0.
        int actualWidth = Math.round(scaledWidth * currentScale);
        int actualHeight = Math.round(scaledHeight * currentScale);

        drawMatrix.getValues(matrixValues);
        float ogTransX = matrixValues[Matrix.MTRANS_X];
        float ogTransY = matrixValues[Matrix.MTRANS_Y];

        // dx and dy here represent the current offset to move the image.  It is the inverse of
        // the touches.

        // setting the dx delta x goes beyond the left bounds, clamp the delta x
        if (actualWidth > getWidth()) {
            // Transform x should stay less than 0 and more than overflowX
            float addTrans = ogTransX + dx;
            // Stops the left edge of the image from moving right of the view's left edge.
            if (addTrans > 0) {
                dx = -ogTransX;
            } else if (addTrans < -overflowX) {
                // Stops the right edge from passing the view's right edge, so the final
                // translation is exactly -overflowX.
                dx = -ogTransX - overflowX;
            }
        } else {
            // When the image fits across, dx is ignored and the image is centred instead. Example:
            // view 800, image 600 gives a translation of 100.
            float centeredXOffset = (getWidth() - actualWidth)/2f;
            dx = -ogTransX + centeredXOffset;
        }

        // setting dy scroll should be within the top bounds, clamp
        if (actualHeight > getHeight()) {
            // Transform y should stay less than 0 and more than overflowY
            float addTrans = ogTransY + dy;
            if (addTrans > 0) {
                dy = -ogTransY;
            } else if (addTrans < -overflowY) {
                dy = -ogTransY - overflowY;
            }
        } else {
            float centeredYOffset = (getHeight() - actualHeight)/2f;
            dy = -ogTransY + centeredYOffset;
        }

        drawMatrix.postTranslate(dx, dy);
    }

    /**
     * Fit image to view.
     * Given width/height of the bitmap and the width/height of the ImageView,
     * determine the scaled size of the bitmap and draw the ImageView drawMatrix.
     */
    private void fitImageToView() {
        // Example: a 1000x500 image in an 800x800 view gives fitScale min(0.8, 1.6) = 0.8. It is
        // drawn at 800x400 and offset 200px from the top.
        int widthOfImage = getBitmapWidth();
        int heightOfImage = getBitmapHeight(); // Height of the unscaled drawing

        if (widthOfImage > 0 && heightOfImage > 0) {
            float width = (float) getMeasuredWidth();
            float height = (float) getMeasuredHeight();

            fitScale = Math.min(width / widthOfImage, height / heightOfImage);
            // These only widen so that the fitted relative scale (1.0) lies inside the range; they
            // never narrow it again.
            minScale = Math.min(minScale, 1.0f);
            maxScale = Math.max(maxScale, 1.0f);
            // setScale replaces the whole matrix, so any earlier zoom and pan are discarded here.
            drawMatrix.setScale(fitScale, fitScale);

            currentScale = 1.0f;

            scaledWidth = fitScale * widthOfImage;
            scaledHeight = fitScale * heightOfImage;

            // Center the image
            drawMatrix.postTranslate((width - scaledWidth) / 2f, (height - scaledHeight) / 2f);
            setImageMatrix(drawMatrix);
        }
    }

    // Applies the drawing matrix to this view
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The image is refitted on every measure pass, so a layout pass resets the user's zoom.
        fitImageToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Handle pinch/zoom and send the touches to the gesture detector
        scaleDetector.onTouchEvent(motionEvent);

        PointF currentTouch = new PointF(motionEvent.getX(), motionEvent.getY());
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // If down on a new touch
                lastTouch.set(motionEvent.getX(), motionEvent.getY());
                touchType = TouchType.DRAG;
                break;

            case MotionEvent.ACTION_MOVE:
                // Only do a drag when currently dragging and the current scale level is greater
                // than the minScale (meaning the image overflows the screen)
                if (touchType == TouchType.DRAG && currentScale > minScale) {
                    // Delta since the previous event, so the image follows the finger.
                    float dx = currentTouch.x - lastTouch.x;
                    float dy = currentTouch.y - lastTouch.y;

                    clampTranslate(dx, dy);
                    lastTouch.set(currentTouch.x, currentTouch.y);
                }
                setImageMatrix(drawMatrix);
                return true;

            case MotionEvent.ACTION_UP:
            // Lifting any pointer ends the gesture. A remaining finger will not pan until a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                // Clamp the translation again after a zoom
                if (touchType == TouchType.ZOOM) {
                    // Pulls the image back inside the bounds, or recentres it, after the scale
                    // changed.
                    clampTranslate(0, 0);
                }
                touchType = TouchType.NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // lastTouch is reset so a later drag does not jump from a stale point.
                lastTouch.set(motionEvent.getX(), motionEvent.getY());
                touchType = TouchType.ZOOM;
                break;
        }

        setImageMatrix(drawMatrix);
        return true;
    }

    private class ZoomListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchType = TouchType.ZOOM;
            return true;
        }

        // ScaleGestureDetector.OnScaleGestureListener callbacks
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float newScale = currentScale * scaleFactor;
            // Steps that would reach or pass either limit are dropped whole, not clamped, because
            // both bounds are exclusive.
            if (newScale < maxScale && newScale > minScale) {
                currentScale *= scaleFactor;

                // If the image is actually smaller than the screen, simply zoom in place rather
                // than push to bounds
                float screenWidth = getWidth();
                float screenHeight = getHeight();
                // How far the scaled image exceeds the view on each axis. The value is negative
                // when it fits, and clampTranslate reads it.
                overflowX = (scaledWidth * currentScale) - screenWidth;
                overflowY = (scaledHeight * currentScale) - screenHeight;

                float actualScaledWidth = scaledWidth * currentScale;
                float actualScaledHeight = scaledHeight * currentScale;

                float scaleCenterX, scaleCenterY;
                // On an axis where the image fits, scaling pivots on the view centre so the image
                // stays centred; otherwise it pivots on the fingers.
                if (actualScaledWidth <= screenWidth) {
                    scaleCenterX = screenWidth / 2f;
                } else {
                    scaleCenterX = detector.getFocusX();
                }

                if (actualScaledHeight <= screenHeight) {
                    scaleCenterY = screenHeight / 2f;
                } else {
                    scaleCenterY = detector.getFocusY();
                }
                drawMatrix.postScale(scaleFactor, scaleFactor, scaleCenterX, scaleCenterY);
            }
            return true;
        }
    }
}
