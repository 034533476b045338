/*
 * Flattens a list of sections into adapter positions, each section giving an optional header entry
 * followed by its rows. SectionIndex holds that flat table: setSections and
 * onAttachedToRecyclerView rebuild it, and getItemViewType, onBindViewHolder and getSectionForItem
 * look entries up in it. On attach the adapter adds a StickyHeaderDecoration, which calls back
 * through the StickyHeaderCallbacks methods to draw one shared header view bound to the top
 * section. Each drawn header re-registers the touch listener with the header's bottom edge so taps
 * above it reach stickyHeaderTapped, and a pass with no header removes it.
 */
package com.brivitra.patientengagement.core.ui.stickyheader;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class StickyHeaderAdapter extends RecyclerView.Adapter implements StickyHeaderCallbacks {

    public final View stickyHeaderView;
    /**
     * Replaced by a copy in setSections; positions in SectionIndex match this list only after
     * buildEntries.
     */
    public List<StickyHeaderSection> sections = new ArrayList<>();
    public final SectionIndex index = new SectionIndex();

    @NonNull
    public WeakReference<RecyclerView> recyclerView = new WeakReference<>(null);
    public final StickyHeaderTouchListener touchListener = new StickyHeaderTouchListener();
    private StickyHeaderDecoration decoration;

    public StickyHeaderAdapter(@NonNull Context context) {
        // Calls the abstract method while the superclass constructor runs, before subclass fields
        // are set, so the override must not depend on them.
        stickyHeaderView = getStickyHeaderView(context);
    }

    public abstract static class StickyHeaderSection {
        public StickyHeaderAdapter owner;

        public final void setOwner(StickyHeaderAdapter adapter) {
            this.owner = adapter;
        }

        public abstract int getRowCount();
        public abstract boolean includeSectionHeader();
        public abstract boolean includeEmptySectionHeader();

        public abstract int getHeaderViewType();
        public abstract int getRowViewType(int rowNumber);

        public void bindStickyHeaderData (View stickyHeaderView){}
        public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder) {}
        public abstract void onBindRowViewHolder(@NonNull RecyclerView.ViewHolder holder, int rowNumber);

        /**
         * Example: 3 rows with a header give 4 entries. 0 rows give 1 only when both
         * includeEmptySectionHeader and includeSectionHeader are true, otherwise 0. A negative row
         * count gives 0.
         */
        public final int getItemCount() {
            int rowCount = getRowCount();
            if (rowCount < 0) {
                return 0;
            } else if (rowCount == 0 && !includeEmptySectionHeader()) {
                return 0;
            } else {
                return includeSectionHeader() ? rowCount + 1 : rowCount;
            }
        }
    }

    /**
     * Invoked by StickyHeaderTouchListener when a press and release both land over the drawn
     * header of a section.
     */
    public abstract void stickyHeaderTapped(int sectionPosition, @NonNull View headerView);

    @NonNull
    public abstract View getStickyHeaderView(Context context);

    @Override
    public final View getStickyHeaderView(@NonNull Context context, int sectionIndex) {
        return stickyHeaderView;
    }

    public void setSections(List<StickyHeaderSection> sections) {
        // The copy keeps later changes to the caller's list from shifting positions. Owners are
        // set and the index rebuilt before notifying, so getItemCount already matches the new
        // sections.
        this.sections = new ArrayList<>(sections);
        for(StickyHeaderSection section: sections) {
            section.setOwner(this);
        }
        index.buildEntries();
        notifyDataSetChanged();
    }

    @Override
    public final void bindStickyHeaderData(@NonNull View header, int sectionIndex) {
        // Out-of-range section indexes are ignored rather than throwing.
        if (sectionIndex >= 0 && sectionIndex < sections.size()) {
            StickyHeaderSection section = sections.get(sectionIndex);
            section.bindStickyHeaderData(header);
        }
    }

    @Override
    public final int getItemCount() {
        return index.getEntryCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // getEntry rebuilds the table once when position is past its end; a position still out of
        // range throws from List.get.
        SectionIndex.IndexEntry entry = index.getEntry(position);
        return entry.viewType;
    }

    @Override
    public final int getSectionForItem(int position) {
        SectionIndex.IndexEntry entry = index.getEntry(position);
        return entry.section;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = new WeakReference<>(recyclerView);
        // A new decoration is added on each attach, and onDetachedFromRecyclerView removes it, so
        // one adapter draws headers in only the view it is attached to.
        decoration = new StickyHeaderDecoration(this);
        recyclerView.addItemDecoration(decoration);
        index.buildEntries();
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
            decoration = null;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionIndex.IndexEntry entry = index.getEntry(position);

        // Skips an entry pointing past the current sections list, which can happen when the public
        // sections field changes without buildEntries.
        if (entry.section >= sections.size()) {
            return;
        }
        StickyHeaderSection section = sections.get(entry.section);

        if (entry.header) {
            section.onBindHeaderViewHolder(holder);
        } else {
            // Rows receive their zero-based number within the section, not counting the header
            // entry.
            section.onBindRowViewHolder(holder, entry.row);
        }
    }


    @Override
    public final boolean sectionIncludesStickyHeader(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            return false;
        }
        return sections.get(sectionIndex).includeSectionHeader();
    }

    @Override
    public final void stickyHeaderDrawnOverSection(int section, int headerOffsetTop, @NonNull View sectionHeader) {
        // Called on every draw pass; removing before adding leaves exactly one registration.
        // headerOffsetTop is the drawn header's bottom edge. For example, a 120-pixel header
        // pushed up by a next header at top 90 gives 90 instead of 120.
        touchListener.reset();
        RecyclerView recycler = recyclerView.get();
        if (recycler != null) {
            recycler.removeOnItemTouchListener(touchListener);
            touchListener.setHeader(section, headerOffsetTop, sectionHeader);
            recycler.addOnItemTouchListener(touchListener);
        }
    }

    @Override
    public final void stickyHeaderNotDrawn() {
        // With the listener removed and headerTop back to 0, taps pass straight to the rows.
        touchListener.reset();
        RecyclerView recycler = recyclerView.get();
        if (recycler != null) {
            recycler.removeOnItemTouchListener(touchListener);
        }
    }

    /**
     * Consumes taps that land above the bottom edge of the drawn sticky header and reports them
     * through stickyHeaderTapped.
     */
    public class StickyHeaderTouchListener implements RecyclerView.OnItemTouchListener {
        public int headerTop = 0;
        public int sectionIndex = -1;
        public View headerView = null;
        public boolean pressed = false;

        public void setHeader(int sectionIndex, int headerTop, View headerView) {
            this.headerTop = headerTop;
            this.sectionIndex = sectionIndex;
            this.headerView = headerView;
        }

        public void reset() {
            headerView = null;
            sectionIndex = -1;
            headerTop = 0;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch(e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Remembers whether the press began above the header's bottom edge and returns
                    // false, so the RecyclerView still handles the gesture normally.
                    pressed = e.getY() < headerTop;
                    return false;
                case MotionEvent.ACTION_UP:
                    // A tap fires only when both press and release are over the header. Returning
                    // true makes the RecyclerView intercept the release, so the row under the
                    // header does not receive it; releases below the header are never consumed.
                    if (e.getY() < headerTop) {
                        if (pressed && headerView != null && sectionIndex >= 0) {
                            stickyHeaderTapped(sectionIndex, headerView);
                        }
                        pressed = false;
                        return true;
                    }
                    pressed = false;
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public class SectionIndex {
        /**
         * One entry per adapter position, in section order, each section's header first when it
         * has one.
         */
        public List<IndexEntry> entries = new ArrayList<>();

        public class IndexEntry {
            public int section = -1;
            public int row = -1;
            public boolean header = false;
            public int viewType = -1;
        }

        public int getEntryCount() {
            return entries.size();
        }

        public IndexEntry getEntry(int position) {
            // Rebuilds lazily when asked for a position the current table does not cover, such as
            // after rows were added without a rebuild.
            if (position >= entries.size()) {
                buildEntries();
            }
            return entries.get(position);
        }

        public final void buildEntries() {
            // Example: section A with a header and 2 rows, then section B without a header and 1
            // row, gives positions 0 to 3 as A header (row -1, header view type), A row 0, A row 1
            // and B row 0.
            entries.clear();
            for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
                StickyHeaderSection section = sections.get(sectionIndex);
                boolean includeSectionHeader = section.includeSectionHeader();

                for(int entryIndex = 0; entryIndex < section.getItemCount(); entryIndex++) {
                    IndexEntry entry = new IndexEntry();
                    entry.section = sectionIndex;
                    entry.header = (includeSectionHeader && entryIndex == 0);

                    if (entry.header) {
                        entry.viewType = section.getHeaderViewType();
                        entry.row = -1;
                    }
                    else {
                        entry.row = includeSectionHeader ? entryIndex - 1 : entryIndex;
                        entry.viewType = section.getRowViewType(entry.row);
                    }
                    entries.add(entry);
                }
            }
        }
    }
}
