/*
 * ListView that can switch from scrolling within its bounds to measuring itself at the full height
 * of all its rows.
 */
package org.kp.m.locator.data.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class LocatorCustomListview extends ListView {
    /**
     * Every constructor starts it as false, and setExpanded only ever sets it to true.
     */
    public boolean expanded;

    public LocatorCustomListview(Context context) {
        super(context);
        this.expanded = false;
    }

    public LocatorCustomListview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.expanded = false;
    }

    public LocatorCustomListview(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.expanded = false;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    // When expanded, measures all rows so the list takes the full height of its content
    @Override
    public void onMeasure(int width, int heightMeasureSpec) {
        if (isExpanded()) {
            // Integer.MAX_VALUE >> 2 is 536870911, the largest size that fits beside the two mode
            // bits of a MeasureSpec, so AT_MOST with it lets every row be measured.
            super.onMeasure(width, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            // The measured height is written into the layout params so the parent lays the list
            // out at that full height. This needs layout params to be set already, as they are
            // once the view is in a parent.
            getLayoutParams().height = getMeasuredHeight();
            return;
        }
        super.onMeasure(width, heightMeasureSpec);
    }

    public void setExpanded() {
        this.expanded = true;
    }
}
