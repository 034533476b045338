/*
 * Provides a linear layout manager whose smooth scrolls bring the target item to the start of the
 * list, pushed inward by scrollOffset pixels. Each smoothScrollToPosition call builds a new
 * OffsetSmoothScroller seeded with the current offset and keeps it, so later offset changes can
 * reach it.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls snap the target item to the start, shifted by a
 * configurable offset.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public OffsetSmoothScroller smoothScroller;
    public int scrollOffset = 0;

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
        // Also updates the scroller from the most recent smooth scroll, so a scroll still in
        // progress can use the new offset.
        if(smoothScroller != null) {
            smoothScroller.setOffset(scrollOffset);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScroller = new OffsetSmoothScroller(recyclerView.getContext());
        smoothScroller.setOffset(scrollOffset);
        smoothScroller.setTargetPosition(position);
        // A later call replaces the stored scroller, so setScrollOffset only reaches the latest
        // one.
        startSmoothScroll(smoothScroller);
    }

    public class OffsetSmoothScroller extends LinearSmoothScroller {

        public int offset = 0;

        public OffsetSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        void setOffset(int offset) {
            this.offset = offset;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // With SNAP_TO_START the base result is boxStart minus viewStart, so moving viewStart
            // back by offset stops the item offset pixels past the start. Example: viewStart 300,
            // boxStart 0 and offset 40 give a dt of minus 260, which leaves the item at 40.
            return super.calculateDtToFit(viewStart - offset, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }
}
