package com.brivitra.patientengagement.core.ui.stickyheader;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;

/**
 * This class provides decorations for StickyHeaders in the RecyclerView. It simply draws the view
 * provided in the StickyHeaderCallbacks' getStickyHeaderView(Context context, int sectionIndex)
 * method and keeps that view at the top of the RecyclerView as the user scrolls.
 */

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public StickyHeaderCallbacks adapter;

    /**
     * @param stickyHeaderAdapter The adapter which implements the StickyHeaderCallbacks.
     */
    public StickyHeaderDecoration(StickyHeaderCallbacks stickyHeaderAdapter) {
        this.adapter = stickyHeaderAdapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if(adapter == null) {
            return;
        }
        // Find the first child and determine if we should draw a section header
        View topChildView = findTopChild(parent);

        if (topChildView == null) {
            // Notify the adapter that we're not drawing a header
            adapter.stickyHeaderNotDrawn();
            return;
        }

        // Can be NO_POSITION while the child is being removed or the adapter is changing.
        int position = parent.getChildAdapterPosition(topChildView);

        if (position == RecyclerView.NO_POSITION) {
            // Notify the adapter that we're not drawing a header
            adapter.stickyHeaderNotDrawn();
            return;
        }

        AccessibilityUtil.isTalkBackEnabled(parent.getContext());
        int sectionIndex = adapter.getSectionForItem(position);

        if (sectionIndex == RecyclerView.NO_POSITION) {
            // Notify the adapter that we're not drawing a header
            adapter.stickyHeaderNotDrawn();
            return;
        }

        if (!adapter.sectionIncludesStickyHeader(sectionIndex)) {
            // Notify the adapter that we're not drawing a header
            adapter.stickyHeaderNotDrawn();
            return;
        }

        // Find the header view
        View sectionHeader = createStickyHeader(sectionIndex, parent);
        if (sectionHeader == null) {
            // Notify the adapter that we're not drawing a header
            adapter.stickyHeaderNotDrawn();
            return;
        }

        // Measure Header for current Parent
        measureHeader(parent, sectionHeader);

        // Find the topmost view of a later section
        View nextSectionHeader = findNextHeader(parent, sectionIndex);

        if (nextSectionHeader == null) {
            // Draw the section header if only header is there
            drawStickyHeader(canvas, sectionHeader, sectionIndex);
        } else {
            // The next header is there so push the current one up
            boolean drawHeaderPushed = sectionHeader.getBottom() > nextSectionHeader.getTop();

            if (drawHeaderPushed) {
                // Header is too close to next so animate it upwards with the next header
                drawPushedHeader(canvas, sectionHeader, nextSectionHeader, sectionIndex);
            } else {
                // Next header is far enough away so just draw the section header
                drawStickyHeader(canvas, sectionHeader, sectionIndex);
            }
        }
    }


    /**
     * @return The topmost item currently displayed by this RecyclerView.
     */
    public final View findTopChild(RecyclerView parent) {
        // Returns the first child that covers y = 0; a child starting exactly at 0 counts. If
        // every child starts below 0, for example with top padding, none matches and no header is
        // drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int top = child.getTop();
            final int bottom = child.getBottom();
            if (top <= 0 && bottom > 0) {
                return child;
            }
        }
        return null;
    }

    /**
     * Creates the sticky header view from the sticky headers adapter using the given section index.
     *
     * @param sectionIndex The index of the section to provide the sticky header view for.
     * @return The create sticky header view with data already bound to it.
     */
    public final View createStickyHeader(int sectionIndex, RecyclerView parent) {
        if (adapter == null) {
            return null;
        }
        View header = adapter.getStickyHeaderView(parent.getContext(), sectionIndex);
        if (header == null) {
            return null;
        }else {
            // Bind data to sticky header view
            adapter.bindStickyHeaderData(header, sectionIndex);
            return header;
        }
    }

    public final View findNextHeader(RecyclerView parent, int startingSectionIndex) {
        if(adapter == null) {
            return null;
        }
        View nextHeader = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            int sectionIndex = adapter.getSectionForItem(position);
            if(sectionIndex == RecyclerView.NO_POSITION) {
                continue;
            }

            // Any item of a later section counts, header row or not. The one with the smallest top
            // wins.
            if (sectionIndex > startingSectionIndex
                    && (nextHeader == null || child.getTop() < nextHeader.getTop())) {
                nextHeader = child;
            }
        }
        return nextHeader;
    }

    public final void measureHeader(RecyclerView rv, View header) {
        // Width is fixed to the RecyclerView; height is unspecified so the header takes the height
        // it asks for. Padding is subtracted from both by getChildMeasureSpec.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.UNSPECIFIED);

        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, rv.getPaddingTop() + rv.getPaddingBottom(), header.getLayoutParams().height);
        // The header is drawn without being added to the view tree, so it inherits no layout
        // direction and gets one from resources.
        boolean isRTL = header.getContext().getResources().getBoolean(R.bool.wp_is_right_to_left);
        header.setLayoutDirection(isRTL ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        header.measure(childWidth, childHeight);
        // Laid out at the origin because no parent ever lays it out. Drawing then starts at the
        // canvas top.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    public final void drawStickyHeader(Canvas c, View header, int sectionIndex) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
        if (adapter != null) {
            // The header is drawn from y = 0, so its height is also its bottom edge.
            adapter.stickyHeaderDrawnOverSection(sectionIndex, header.getHeight(), header);
        }
    }


    /**
     * Draws the given header manually above the given section. This creates the effect of view displayed
     * as a sticky layout but also pushing up
     *
     * @param c              The canvas to draw the header on.
     * @param sectionHeader  A header view to offscreen draw onto the canvas.
     * @param nextHeader     The next header from the top of the screen that is a sticky header.
     * @param sectionIndex   The index of the section to draw the pushed sticky header at.
     */
    public final void drawPushedHeader(Canvas c, View sectionHeader, View nextHeader, int sectionIndex) {
        // Example: header 60 tall, next item top at 40. The push is -20, so the header is drawn
        // from -20 to 40 and its bottom meets the next item.
        final int headerTopPushAmount = nextHeader.getTop() - sectionHeader.getHeight();
        c.save();
        c.translate(0, headerTopPushAmount);
        sectionHeader.draw(c);
        c.restore();
        if (adapter != null) {
            adapter.stickyHeaderDrawnOverSection(sectionIndex, sectionHeader.getHeight() + headerTopPushAmount, sectionHeader);
        }
    }
}
