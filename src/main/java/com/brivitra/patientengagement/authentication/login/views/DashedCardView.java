/*
 * Draws a rounded rectangle that fills the view's bounds. It paints a white fill first and then a
 * grey dashed outline over it, both with the same corner radius. The paints are built lazily on
 * the first draw rather than in the constructors, and the dash, gap and stroke sizes come from
 * dimension resources.
 */
package com.brivitra.patientengagement.authentication.login.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

public class DashedCardView extends View {
    private Paint _backgroundPaint;
    private Paint _dashedPaint;
    private float _radius;

    public DashedCardView(@NonNull Context context) {
        super(context);
    }

    public DashedCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DashedCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DashedCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sets up both paints and the radius together, so a non-null background paint means everything
     * onDraw needs is ready. The dash array alternates drawn length and gap, and phase 0 starts
     * the pattern with a dash.
     */
    private void init() {
        float radiusInDP = 16;
        _radius = UiHelpers.convertDPtoPX(getContext(), radiusInDP);

        _backgroundPaint = new Paint();
        _backgroundPaint.setColor(getResources().getColor(R.color.wp_White));
        _backgroundPaint.setAntiAlias(true);
        _backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        _dashedPaint = new Paint();
        _dashedPaint.setStyle(Paint.Style.STROKE);
        float dashLength = getResources().getDimensionPixelSize(R.dimen.wp_dashed_length);
        float dashSpaceLength = getResources().getDimensionPixelSize(R.dimen.wp_dashed_space_length);
        float dashStrokeWidth = getResources().getDimensionPixelSize(R.dimen.wp_dashed_width);
        _dashedPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashSpaceLength}, 0));
        _dashedPaint.setColor(getResources().getColor(R.color.wp_Grey69));
        _dashedPaint.setAntiAlias(true);
        _dashedPaint.setStrokeWidth(dashStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // None of the constructors calls init, so the first draw does it.
        if(_backgroundPaint == null) {
            init();
        }

        // The fill is drawn before the dashed stroke so the outline stays visible on top. The
        // stroke is centred on the rectangle edge, so half its width lies outside the view's
        // bounds.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), _radius, _radius, _backgroundPaint);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), _radius, _radius, _dashedPaint);
    }

}
