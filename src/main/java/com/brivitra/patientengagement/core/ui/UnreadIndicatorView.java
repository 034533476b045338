/*
 * Draws a filled circle in the colour of the current style, but only while the unread flag is set.
 * When the item is read it draws nothing, yet its layout size stays the same. setUnread and
 * setStyle store their value and invalidate, and the paint colour is kept in step with the style
 * both at construction and on every style change.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dot beside an item that the user has not seen yet. Its colour tells the kind of item.
 */
public class UnreadIndicatorView extends View {

    /**
     * The kinds of item, each with its own colour.
     */
    public enum UnreadIndicatorStyle {
        /**
         * Each constant carries an opaque colour built from RGB components, which getColor
         * returns.
         */
        LAB_RESULT(Color.rgb(0, 122, 204)),
        IMAGING_RESULT(Color.rgb(111, 66, 193)),
        PROCEDURE_RESULT(Color.rgb(0, 150, 136)),
        OTHER_RESULT(Color.rgb(96, 125, 139)),
        BILLING_STATEMENT(Color.rgb(230, 126, 34)),
        VISIT_AVS(Color.rgb(46, 125, 50)),
        VISIT_NOTE(Color.rgb(173, 20, 87));

        private final int color;

        UnreadIndicatorStyle(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean unread;
    /**
     * Never null: it starts as LAB_RESULT and setStyle replaces null with the same value.
     */
    @NonNull
    private UnreadIndicatorStyle style = UnreadIndicatorStyle.LAB_RESULT;

    public UnreadIndicatorView(Context context) {
        this(context, null);
    }

    public UnreadIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paint takes the default style's colour at once, so a view whose style is never set
        // still draws in that colour.
        paint.setColor(style.getColor());
    }

    /**
     * Shows the dot for an unread item and hides it (keeping its space) for a read one.
     */
    public void setUnread(boolean unread) {
        this.unread = unread;
        invalidate();
    }

    public boolean isUnread() {
        return unread;
    }

    public void setStyle(@Nullable UnreadIndicatorStyle style) {
        // Null resets the style to LAB_RESULT rather than being stored.
        this.style = style == null ? UnreadIndicatorStyle.LAB_RESULT : style;
        paint.setColor(this.style.getColor());
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // When the item is read nothing is drawn; visibility is not changed, so the view keeps its
        // space.
        if (!unread) {
            return;
        }
        // The radius is half the smaller content side, so the dot fits inside the padding. For
        // example, 20 by 12 content gives a radius of 6, centred in the content area.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f, radius, paint);
    }
}
