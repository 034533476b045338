/*
 * Draws a GIF clipped to a shape whose bottom edge bows downward in a curve. The mask path is
 * rebuilt from the visible rectangle and the measured height whenever layout or size changes, and
 * lazily in onDraw if it is still empty. onDraw then clips to that path around the superclass
 * drawing.
 */
package com.brivitra.patientengagement.mychartnow.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.ui.GifView;

public class NowCurveMaskedGifView extends GifView {
    public Rect visibleRect;
    public Path maskPath;
    /**
     * Curve height in pixels, set in initialize to 50 density-independent units.
     */
    public float m_curveHeight = 0;

    public NowCurveMaskedGifView(Context context) {
        super(context);
        initialize(context);
    }

    public NowCurveMaskedGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public NowCurveMaskedGifView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public void updateMaskPath(){
        Path maskPath = getMaskPath();

        // When nothing is visible the previous path is kept unchanged, because the reset below is
        // skipped.
        if (!getLocalVisibleRect(visibleRect)) {
            // nothing on the screen to display
            return;
        }

        maskPath.reset();

        int left  = visibleRect.left;
        int right = visibleRect.right;
        int maxY  = getMeasuredHeight();

        // down the left edge, curve along the bottom, back up the right edge
        maskPath.moveTo(left, 0);
        maskPath.lineTo(left, (maxY - m_curveHeight));
        // Example: maxY 300 and a curve height of 100 put both side ends at y 200, with the
        // control point at the bottom centre. A quadratic curve reaches only halfway toward its
        // control point, so the lowest point is y 250.
        maskPath.quadTo(((left + right)/2), maxY, right, maxY - m_curveHeight);
        maskPath.lineTo(right, 0);
        maskPath.close();
    }

    public final void initialize(Context context) {
        Resources resources = context.getResources();
        // Scales by densityDpi over the 160 dpi baseline, so a 480 dpi screen gives 150 pixels.
        m_curveHeight = 50 * (((float)resources.getDisplayMetrics().densityDpi) / ((float)DisplayMetrics.DENSITY_DEFAULT) );
        visibleRect = new Rect();
        maskPath = new Path();
    }
    public final Path getMaskPath(){ return maskPath; }

    @Override public void onDraw(Canvas canvas) {
        if (maskPath.isEmpty()){
            // ensure we have a mask path to work with
            updateMaskPath();
        }
        // Saving and restoring the canvas keeps the clip from affecting anything drawn after this
        // view.
        int layerId = canvas.save();
        canvas.clipPath(maskPath);
        super.onDraw(canvas);
        canvas.restoreToCount(layerId);
    }

    @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMaskPath();
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMaskPath();
    }

}
