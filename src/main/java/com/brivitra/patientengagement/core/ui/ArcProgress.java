/*
 * Draws a 270 degree track arc, a second arc over it whose sweep is in proportion to the progress,
 * the rounded percentage at the centre and an optional caption at the bottom. The constructor sets
 * up the four paints once: both strokes are 4dp wide with round caps, the text paints are 28sp and
 * 12sp, and all start white with a faint track. Every setter only stores a value or changes a
 * paint colour and then calls invalidate. onDraw then works out the geometry again from the
 * current size on each pass, so nothing depends on the order of calls.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A progress arc: a 270 degree track open at the bottom, filled clockwise up to the progress
 * (0-100), with the rounded percentage in the middle and a caption under it.
 */
public class ArcProgress extends View {

    /**
     * Sweep of the track; the 90 degrees left over form the gap at the bottom.
     */
    private static final float ARC_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private float progress;
    @Nullable
    private String bottomText;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp in pixels, for example 8px at a density of 2. The track and the fill share this
        // width so that the fill lies exactly on the track.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{trackPaint, finishedPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // An alpha of 0x33 (about 20% opacity) lets the unfilled part show faintly behind the
        // fill.
        trackPaint.setColor(0x33FFFFFF);
        finishedPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
        bottomTextPaint.setColor(0xFFFFFFFF);
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * @param progress percent done; values outside 0-100 are clamped
     */
    public void setProgress(float progress) {
        // Clamped so the fill sweep never goes past the track: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setBottomText(@Nullable String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setFinishedStrokeColor(@ColorInt int color) {
        finishedPaint.setColor(color);
        invalidate();
    }

    public void setUnfinishedStrokeColor(@ColorInt int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
        bottomTextPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so the arc is pulled in by half its width; otherwise
        // the outer half of the stroke would be clipped at the view edges.
        float inset = trackPaint.getStrokeWidth() / 2f;
        // The smaller side is used so the arc stays circular; in a view that is not square it sits
        // in the top-left square.
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        // Canvas angles run clockwise from 3 o'clock, so this is 90 + 45 = 135 (lower left), and a
        // 270 degree sweep ends at 45 (lower right), which centres the gap on the bottom.
        float start = 90f + (360f - ARC_ANGLE) / 2f;
        canvas.drawArc(bounds, start, ARC_ANGLE, false, trackPaint);
        // Example: 50 progress gives a sweep of 270 * 50 / 100 = 135 degrees, half the track; at 0
        // no fill is drawn.
        if (progress > 0f) {
            canvas.drawArc(bounds, start, ARC_ANGLE * progress / 100f, false, finishedPaint);
        }
        float centerX = bounds.centerX();
        // Ascent is negative and descent positive, so subtracting their average moves the baseline
        // down until the text's middle sits on the arc's centre.
        float centerY = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Math.round rounds halves up, so 66.5 shows as "67%".
        canvas.drawText(Math.round(progress) + "%", centerX, centerY, textPaint);
        if (bottomText != null) {
            // The baseline is raised by the descent so the caption's lowest pixels end at the
            // bottom of the bounds, inside the gap.
            canvas.drawText(bottomText, centerX, bounds.bottom - bottomTextPaint.descent(), bottomTextPaint);
        }
    }
}
