/*
 * Narrows a text view so its measured width is that of its widest laid-out line plus compound
 * padding, rather than the width its parent offers wrapped text; the height stays as the
 * superclass measured it.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Custom text view that sets its width according to just the size of the text and not the size of its parent.
 */
public class WrapWidthTextView extends AppCompatTextView {

    public WrapWidthTextView(Context context) {
        super(context);
    }

    public WrapWidthTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the largest line width in pixels, or 0 when the layout has no lines.
     */
    public final float maxLineWidth(Layout layout) {
        float maxWidth = 0.0f;
        int nbLines = layout.getLineCount();
        for (int i = 0; i < nbLines; i++) {
            if (layout.getLineWidth(i) > maxWidth) {
                maxWidth = layout.getLineWidth(i);
            }
        }
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run first: it builds the layout whose line widths are read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // With no layout yet, the superclass measurement is kept.
        if (layout != null) {
            int width = (int) Math.ceil(maxLineWidth(layout)) + getCompoundPaddingLeft() + getCompoundPaddingRight();
            int height = getMeasuredHeight();
            setMeasuredDimension(width, height);
        }
    }
}
