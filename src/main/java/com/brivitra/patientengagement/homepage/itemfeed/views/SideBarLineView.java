/*
 * Draws a vertical bar lineWidth pixels wide along one edge of the view: on the left when the
 * wp_is_right_to_left resource is true, and on the right otherwise. The bar is painted as three
 * overlapping pieces: a top cap, a middle run and a bottom cap. Depending on cornerPosition, each
 * cap is either a rounded segment inset by margin or a square block that reaches the view's edge.
 * The setters only store values, which onDraw reads.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.R;

//
// Use this view to draw side bar lines in a feed item.
// The side bar line can have rounded corners on the top or bottom.
//
public class SideBarLineView extends View {
    public enum CornerPosition {
        Top, Bottom, Both, None
    }

    /**
     * Opaque black until setLineColor is called.
     */
    public int lineColor = 0xFF000000;
    public CornerPosition cornerPosition = CornerPosition.None;

    public int lineWidth;
    public int margin;
    public Paint paint;

    public SideBarLineView(Context context) {
        super(context);
        initPaints();
    }

    public SideBarLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SideBarLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    //region Initialize
    public final void initPaints() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(lineColor);

        // Both sizes are read once, at construction, in pixels.
        lineWidth = getResources().getDimensionPixelSize(R.dimen.wp_feed_side_bar_line_width);
        margin = getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
    }
    //endregion

    //region Corner
    public final boolean hasTopCorner() {
        return cornerPosition == CornerPosition.Top || cornerPosition == CornerPosition.Both;
    }

    public final boolean hasBottomCorner() {
        return cornerPosition == CornerPosition.Bottom || cornerPosition == CornerPosition.Both;
    }
    //endregion

    //region Draw
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint is recolored on every draw, so a value from setLineColor appears at the next
        // draw; neither setter calls invalidate.
        paint.setColor(lineColor);

        int left = 0;
        int right = 0;

        if (getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)) {
            left = 0;
            right = lineWidth;
        } else {
            left = getWidth() - lineWidth;
            right = getWidth();
        }

        // Top view
        int startY = margin;
        // With lineWidth 4, margin 16 and height 100, the rounded top cap covers y 16 to 20 with
        // radius 2, while the square one fills y 0 to 20.
        int endY = startY + lineWidth;

        if (hasTopCorner()) {
            canvas.drawRoundRect(left, startY, right, endY, lineWidth / 2, lineWidth / 2, paint);
        } else {
            canvas.drawRect(left, 0, right, endY, paint);
        }

        // Middle view, overlapping the top and bottom views by half the line width
        startY = endY - (lineWidth / 2);
        // Continuing the example, the middle run is drawn from 18 to 82, overlapping each cap by 2
        // so no seam shows.
        endY = getHeight() - margin - lineWidth;
        canvas.drawRect(left, startY, right, endY + lineWidth / 2, paint);

        // Bottom view
        startY = endY;
        // The bottom cap spans y 80 to 84 when rounded; the square form below fills y 80 to 100.
        endY = getHeight() - margin;

        if (hasBottomCorner()) {
            canvas.drawRoundRect(left, startY, right, endY, lineWidth / 2, lineWidth / 2, paint);
        } else {
            canvas.drawRect(left, startY, right, getHeight(), paint);
        }
    }
    //endregion

    //region Appearance
    public void setRoundedCornerPosition(CornerPosition cornerPosition) {
        this.cornerPosition = cornerPosition;
    }

    public void setLineColor(@ColorInt int color) {
        this.lineColor = color;
    }
    //endregion
}
