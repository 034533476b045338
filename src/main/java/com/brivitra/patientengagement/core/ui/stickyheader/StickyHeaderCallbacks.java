package com.brivitra.patientengagement.core.ui.stickyheader;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Callbacks for StickyHeaderDecoration
 */

public interface StickyHeaderCallbacks {

    /**
     * @return Header's view for the section
     */
    @Nullable View getStickyHeaderView(@NonNull Context context, int sectionIndex);

    /**
     * Receives the view from getStickyHeaderView just before it is drawn, so that view can be
     * reused across sections.
     */
    void bindStickyHeaderData(@NonNull View header, int sectionIndex);

    boolean sectionIncludesStickyHeader(int sectionIndex);

    /**
     * The decoration treats RecyclerView.NO_POSITION as "no section" and draws no header.
     */
    int getSectionForItem(int itemPosition);

    /**
     * Called when the sticky header view was drawn over the given section position.
     * @param section The section the sticky header is attached to
     * @param headerOffsetTop The distance from the top of the RecyclerView to the bottom of the drawn header
     * @param sectionHeader The sticky header that is displayed for the given section
     */
    void stickyHeaderDrawnOverSection(int section, int headerOffsetTop, @NonNull View sectionHeader);

    /**
     * Called when no header should be drawn
     */
    void stickyHeaderNotDrawn();
}
