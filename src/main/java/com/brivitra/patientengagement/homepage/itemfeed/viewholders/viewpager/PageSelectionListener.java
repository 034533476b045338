package com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager;

/**
 * Interface for something to broadcast changes in which position of a RecyclerView/ViewPager has
 * been selected.
 */

public interface PageSelectionListener {
    /**
     * Triggered when the RecyclerView broadcasts that {@code position} has been selected.
     *
     * @param position  the position that was selected.
     */
    void onPageSelected(int position);
}
