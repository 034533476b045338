/*
 * Turns a horizontal RecyclerView into a pager. On every scroll it finds the item under the
 * viewport's center and reports it. Once scrolling goes idle, it also gives the layout manager the
 * offset that centers that item, then smooth-scrolls to it. The page math assumes every item has
 * the same itemWidth and is separated by itemMargin. The listener can receive the same page many
 * times, because each scroll event, including those from the snap itself, reports again.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.homepage.R;

/**
 * Scroll listener that makes a horizontal RecyclerView behave like a ViewPager: it reports the
 * page under the center of the viewport and snaps to it once scrolling stops.
 */
public class ViewPagerScrollListener extends RecyclerView.OnScrollListener {

    public RecyclerView recyclerView;
    public PageSelectionListener listener;
    /**
     * -1 means not yet measured; the width is read from the stored recyclerView on the first event
     * and then kept.
     */
    public int viewportWidth = -1;
    public int itemWidth;
    public int itemMargin;

    public ViewPagerScrollListener(RecyclerView recyclerView, PageSelectionListener listener,
                            int itemWidth) {

        this.recyclerView = recyclerView;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.itemMargin = recyclerView.getResources().getDimensionPixelSize(R.dimen.wp_general_margin);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (linearLayoutManager != null) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (viewportWidth < 0) {
                    viewportWidth = this.recyclerView.getWidth();
                }

                int scrollOffset = (viewportWidth)/2 + this.recyclerView.computeHorizontalScrollOffset();
                // The center of the viewport in scroll coordinates, plus half a margin, divided by
                // the item pitch. Example: width 1000, itemWidth 800, margin 20 and scrolled 820
                // give a center of 1320; adding 10 gives 1330, and 1330 / 820 is page 1.
                int page = (scrollOffset + itemMargin/2) / (itemWidth + itemMargin);

                // Reverse the order for RTL locales
                if (recyclerView.getContext().getResources()
                        .getBoolean(R.bool.wp_is_right_to_left)
                        && recyclerView.getAdapter() != null) {
                    // In right-to-left layouts the index counts from the end, so with 5 items page
                    // 1 becomes 3.
                    page = recyclerView.getAdapter().getItemCount() - 1 - page;
                }

                // The leading gap that centers one item plus its margin; with the numbers above,
                // (1000 - 800 - 20) / 2 = 90.
                int offset = (viewportWidth - itemWidth - itemMargin)/2;

                if (linearLayoutManager instanceof LinearLayoutManagerWithSmoothScroller) {
                    ((LinearLayoutManagerWithSmoothScroller)linearLayoutManager).setScrollOffset(offset);
                }

                // The snap produces scroll events of its own, so onScrolled keeps reporting pages
                // while it runs.
                recyclerView.smoothScrollToPosition(page);

                listener.onPageSelected(page);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (linearLayoutManager != null) {

            if (viewportWidth < 0) {
                viewportWidth = this.recyclerView.getWidth();
            }

            int scrollOffset = (viewportWidth)/2 + this.recyclerView.computeHorizontalScrollOffset();
            int page = (scrollOffset + itemMargin/2) / (itemWidth + itemMargin);

            // Reverse the order for RTL locales
            if (recyclerView.getContext().getResources()
                    .getBoolean(R.bool.wp_is_right_to_left)
                    && recyclerView.getAdapter() != null) {
                page = recyclerView.getAdapter().getItemCount() - 1 - page;
            }

            listener.onPageSelected(page);
        }
    }
}
