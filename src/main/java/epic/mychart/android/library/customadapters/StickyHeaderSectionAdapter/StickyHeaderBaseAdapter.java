/*
 * Turns a list of sections, each an optional header row followed by data rows, into the flat
 * positions a RecyclerView adapter works with. It also supplies one shared sticky header view and
 * a touch listener for that header. RowList rebuilds the table that maps each position to its
 * section, item and view type, and the adapter reads that table for counts, view types and
 * binding. ObservableSection listens to an observable list and turns its insert, delete, replace
 * and change callbacks into range updates measured from the section's first row. Those updates are
 * posted to the attached RecyclerView, and each one rebuilds the rows before notifying. A section
 * learns its adapter only through setSections, so changes it reports before then are dropped.
 */
package epic.mychart.android.library.customadapters.StickyHeaderSectionAdapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.model.IntRange2;
import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ListObserver;
import com.brivitra.patientengagement.core.mvvmObserver.PEListObservable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class StickyHeaderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderProvider {

    /**
     * Weak, and empty until onAttachedToRecyclerView runs. While it is empty, every range update
     * returns without doing anything and the touch listener is never registered.
     */
    @NonNull
    private WeakReference<RecyclerView> recyclerView = new WeakReference<>(null);

    /**
     * A single instance for the adapter's lifetime. bindHeaderView removes it before adding it
     * again, so repeated calls there do not stack registrations.
     */
    @NonNull
    private final StickyTouchListener touchListener = new StickyTouchListener();

    /**
     * Replaced by a copy in setSections. The sectionIndex stored in each row is an index into this
     * list.
     */
    private List<StickySection> sections = new ArrayList<>();

    /**
     * Created once in the constructor and handed out for every header index, so its content is
     * whatever the last initHeaderView call bound.
     */
    @NonNull
    private final View headerView;

    /**
     * Must be rebuilt after the sections or their contents change; otherwise positions still
     * describe the old layout.
     */
    @NonNull
    private final RowList rowList = new RowList();

    @Override
    public final int getItemCount() {
        return rowList.getRowCount();
    }

    @Override
    public final int getItemViewType(final int position) {
        // getRow rebuilds the table when the position lies beyond it, and throws if the position
        // is still out of range.
        return rowList.getRow(position).viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = new WeakReference<>(recyclerView);
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration(this));
        // Range updates reported while no RecyclerView was attached were dropped, so the table is
        // rebuilt from the current sections here.
        rowList.rebuildRows();
        notifyDataSetChanged();
    }

    /**
     * Called from the base constructor, so it runs before the subclass's field initializers and
     * constructor body; it must not depend on them.
     */
    @NonNull
    public abstract View createHeaderView(Context context);

    /**
     * Called by the touch listener when a press both starts and ends above the header's bottom
     * edge, with the section index and the shared header view.
     */
    public abstract void bindHeader(int headerIndex, @NonNull View headerView);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StickyHeaderBaseAdapter.RowList.RowEntry row = rowList.getRow(position);
        // A row built from an older, longer section list can name a section index past the current
        // list; such a row binds nothing.
        if (row.sectionIndex >= sections.size()) {
            return;
        }
        StickySection section = sections.get(row.sectionIndex);
        if (row.isHeader) {
            section.onBindHeader(holder);
        } else {
            // itemIndex already excludes the header row, so the first data row under a header is
            // bound with index 0.
            section.bindRow(holder, row.itemIndex);
        }
    }


    @Override
    public final int getHeaderPositionForItem(final int position) {
        // Returns the row's section index rather than an adapter position, and -1 when the
        // position is outside the table. For rows [s0 header, s0 item0, s1 item0], position 2
        // gives 1.
        return position >= 0 && position < rowList.getRowCount() ? rowList.getRow(position).sectionIndex : -1;
    }

    @Override
    public final void initHeaderView(@NonNull View headerView, int headerIndex) {
        // Indexes outside the section list leave the view as it was.
        if (headerIndex >= 0 && headerIndex < sections.size()) {
            sections.get(headerIndex).onBindHeaderView(headerView);
        }
    }

    @Override
    public final View createHeaderView(@NonNull Context parent, int headerIndex) {
        return headerView;
    }

    @Override
    public final boolean isHeaderPosition(final int position) {
        // The argument is checked against the section list, so it is read as a section index:
        // isHeaderPosition(1) is true when the second section has a header.
        return position >= 0 && position < sections.size() && sections.get(position).hasHeader();
    }

    @Override
    public final void bindHeaderView(final int headerIndex, final int headerBottom, @NonNull View headerView) {
        // Old state is cleared first, so if the RecyclerView is gone no stale header stays
        // tappable.
        touchListener.clearPendingTouch();
        RecyclerView rv = recyclerView.get();
        if (rv != null) {
            rv.removeOnItemTouchListener(touchListener);
            touchListener.setPendingTouch(headerIndex, headerBottom, headerView);
            rv.addOnItemTouchListener(touchListener);
        }
    }

    @Override
    public final void clearHeader() {
        touchListener.clearPendingTouch();
        RecyclerView rv = recyclerView.get();
        if (rv != null) {
            rv.removeOnItemTouchListener(touchListener);
        }
    }


    public StickyHeaderBaseAdapter(@NonNull Context context) {
        headerView = createHeaderView(context);
    }

    @Nullable
    private Integer computeSectionPosition(StickySection section) {
        // Returns null when the section is no longer in the list (indexOf uses equals); callers
        // then fall back to a full refresh.
        int sectionIndex = sections.indexOf(section);
        if (sectionIndex == -1) {
            return null;
        }
        return findSectionStart(sectionIndex);
    }

    /**
     * Rows are stored in section order, so the first row whose section index reaches the target
     * marks the section's start. For section indices [0,0,0,1], findSectionStart(1) is 3 and
     * findSectionStart(2) is 4, the row count. A section with no rows gets the start of the next
     * section.
     */
    private int findSectionStart(final int sectionIndex) {
        @Nullable Integer sectionPosition = null;

        for (int i = 0; i < rowList.getRowCount(); i++) {
            if (rowList.getRow(i).sectionIndex < sectionIndex) {
                continue;
            }
            sectionPosition = i;
            break;
        }
        if (sectionPosition == null) {
            sectionPosition = rowList.getRowCount();
        }
        return sectionPosition;
    }

    public final void setSections(List<StickySection> sections) {
        // The copy keeps later edits to the caller's list from shifting positions. The loop
        // attaches the same section objects.
        this.sections = new ArrayList<>(sections);
        for (StickySection section : sections) {
            section.attachTo(this);
        }
        // Rebuilt before notifying so that getItemCount already reports the new total.
        rowList.rebuildRows();
        notifyDataSetChanged();
    }

    private void insertRange(StickySection section, int offset, int count) {
        RecyclerView rv = recyclerView.get();
        if (rv == null) {
            return;
        }
        // Posted, so it runs later on the view's message queue. The rows are rebuilt from the
        // sections' state at that time, not at the time the change was reported.
        rv.post(() -> {
            rowList.rebuildRows();
            // Emptying the pool means the positions bound next get newly created holders instead
            // of recycled ones.
            rv.getRecycledViewPool().clear();
            Integer sectionPosition = computeSectionPosition(section);
            if (sectionPosition == null) {
                notifyDataSetChanged();
                return;
            }
            // offset counts from the section's first row, header included. If the section starts
            // at 5, offset 4 and count 2 insert positions 9 and 10.
            notifyItemRangeInserted(sectionPosition + offset, count);
        });
    }

    private void changeRange(StickySection section, int offset, int count) {
        RecyclerView rv = recyclerView.get();
        if (rv == null) {
            return;
        }
        rv.post(() -> {
            rowList.rebuildRows();
            rv.getRecycledViewPool().clear();
            Integer sectionPosition = computeSectionPosition(section);
            if (sectionPosition == null) {
                notifyDataSetChanged();
                return;
            }
            notifyItemRangeChanged(sectionPosition + offset, count);
        });
    }

    private void removeRange(StickySection section, int offset, int count) {
        RecyclerView rv = recyclerView.get();
        if (rv == null) {
            return;
        }
        rv.post(() -> {
            rowList.rebuildRows();
            rv.getRecycledViewPool().clear();
            Integer sectionPosition = computeSectionPosition(section);
            if (sectionPosition == null) {
                notifyDataSetChanged();
                return;
            }
            notifyItemRangeRemoved(sectionPosition + offset, count);
        });
    }

    /**
     * Serves both partial replacement and full section replacement; the latter uses offset 0 with
     * counts that include the header.
     */
    private void replaceRange(StickySection section, int offset, int oldCount, int newCount) {
        RecyclerView rv = recyclerView.get();
        if (rv == null) {
            return;
        }
        rv.post(() -> {
            rowList.rebuildRows();
            rv.getRecycledViewPool().clear();
            Integer sectionPosition = computeSectionPosition(section);
            if (sectionPosition == null) {
                notifyDataSetChanged();
                return;
            }
            // Read before the notifications, so it reflects the layout before the update; 0 means
            // the list was at the top.
            int scrollOffset = rv.computeVerticalScrollOffset();
            // A zero count skips that notification, so an empty-to-filled replacement only
            // inserts.
            if (oldCount > 0) {
                notifyItemRangeRemoved(sectionPosition + offset, oldCount);
            }
            if (newCount > 0) {
                notifyItemRangeInserted(sectionPosition + offset, newCount);
            }
            // keep the list pinned to the top if it was there before the update
            if (scrollOffset == 0) {
                rv.scrollToPosition(0);
            }
        });
    }

    // Forwards taps on the sticky header area to bindHeader
    public class StickyTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Set through setPendingTouch. While it is null, a tap above the header still consumes the
         * UP event but calls nothing.
         */
        private View stickyHeaderView;
        /**
         * Carries the state from DOWN to UP and is reset only on UP.
         */
        private boolean pressedOnHeader = false;
        /**
         * Compared with event.getY() in RecyclerView coordinates. After a clear it is 0, so no
         * touch at or below the top edge counts as on the header.
         */
        private int headerBottom = 0;
        private int headerIndex = -1;

        public void setPendingTouch(int headerIndex, int headerBottom, View headerView) {
            this.headerBottom = headerBottom;
            this.headerIndex = headerIndex;
            this.stickyHeaderView = headerView;
        }

        private StickyTouchListener() {}

        public void clearPendingTouch() {
            stickyHeaderView = null;
            headerIndex = -1;
            headerBottom = 0;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
            int action = event.getAction();
            boolean intercepted = false;
            if (action == MotionEvent.ACTION_DOWN) {
                if (event.getY() < headerBottom) {
                    pressedOnHeader = true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                if (event.getY() < headerBottom) {
                    if (pressedOnHeader && stickyHeaderView != null && headerIndex >= 0) {
                        bindHeader(headerIndex, stickyHeaderView);
                    }
                    intercepted = true;
                }
                pressedOnHeader = false;
            }
            return intercepted;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent event) {}
    }

    public class RowList {
        public class RowEntry {
            /**
             * rebuildRows overwrites these defaults; itemIndex stays -1 for header rows.
             */
            int sectionIndex = -1;
            int itemIndex = -1;
            boolean isHeader = false;
            int viewType = -1;

            private RowEntry() {}
        }

        @NonNull
        private List<RowEntry> rows = new ArrayList<>();

        private RowList() {}

        public int getRowCount() {
            return rows.size();
        }

        @NonNull
        public RowEntry getRow(final int index) {
            if (index >= rows.size()) {
                rebuildRows();
            }
            return rows.get(index);
        }

        /**
         * Example: section 0 has a header and 2 items, section 1 has no header and 1 item. That
         * gives rows (0, header), (0, item 0), (0, item 1), (1, item 0), four in all.
         */
        private void rebuildRows() {
            rows.clear();
            for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
                final StickySection section = sections.get(sectionIndex);
                final boolean hasHeader = section.hasHeader();
                // getTotalRowCount is 0 for an empty section, so an empty section gets no header
                // row either.
                for (int rowIndex = 0; rowIndex < section.getTotalRowCount(); rowIndex++) {
                    RowEntry row = new RowEntry();
                    row.sectionIndex = sectionIndex;
                    row.isHeader = (hasHeader && rowIndex == 0);
                    if (row.isHeader) {
                        row.viewType = section.getHeaderType();
                        row.itemIndex = -1;
                    } else {
                        // With a header, row 1 maps to data index 0; without one, the row and data
                        // indexes match.
                        int section_rIndex = hasHeader ? rowIndex - 1 : rowIndex;
                        int rowType = section.getRowType(section_rIndex);
                        // Integer.MIN_VALUE marks an item with no row. It is skipped, so the
                        // section yields fewer rows than getTotalRowCount and its later rows move
                        // up.
                        if (rowType == Integer.MIN_VALUE) {
                            continue;
                        }
                        row.viewType = rowType;
                        row.itemIndex = section_rIndex;
                    }
                    rows.add(row);
                }
            }
        }
    }

    public abstract static class ObservableSection<ItemRowDataType> extends StickySection {
        @NonNull
        private PEListObservable items = new PEListObservable(new ArrayList<>());

        public ObservableSection(@Nullable PEListObservable items) {
            // Reassigns the parameter, not the field; bindItems then stores it.
            if (items == null) {
                items = new PEListObservable(new ArrayList<>());
            }
            // owner is still null here, so any notification fired while binding is dropped.
            bindItems(items);
        }

        @Override
        public final int getDataItemCount() {
            return items.size();
        }

        private void notifyFullChange(@Nullable List list) {
            // The counts include the header only when the list is non-empty, matching
            // getTotalRowCount. With a header, 3 old items and 5 new ones, this calls
            // replaceRange(this, 0, 4, 6).
            int oldCount = countWithHeader(list);
            int newCount = countWithHeader((List) items.getList());
            if (owner != null) {
                owner.replaceRange(this, 0, oldCount, newCount);
            }
        }

        private int countWithHeader(@Nullable List list) {
            if (list == null || list.isEmpty()) {
                return 0;
            } else {
                return hasHeader() ? list.size() + 1 : list.size();
            }
        }

        public final void bindItems(@NonNull PEListObservable items) {
            this.items = items;
            // this section is the observer of the binding
            BindingRegistry.removeBindingsFromObserver(this);
            this.items.bindAndFire(this, new ListObserver() {
                public void handleReplace(@NonNull ObservableSection<ItemRowDataType> vm, @NonNull List<ItemRowDataType> oldListValue, @NonNull List<ItemRowDataType> newListValue, @NonNull IntRange2 oldRange, @NonNull IntRange2 newRange) {
                    // A replacement whose start moved is treated as a full change; a replacement
                    // with the same start updates just that span.
                    if (oldRange.getLowerBound() != newRange.getLowerBound()) {
                        vm.notifyFullChange(oldListValue);
                    } else {
                        vm.notifyReplaced(oldListValue, oldRange.getLowerBound(), oldRange.getLength(), newRange.getLength());
                    }
                }

                public void handleDelete(@NonNull ObservableSection<ItemRowDataType> vm, @NonNull List<ItemRowDataType> listToDeleteFrom, @NonNull List<ItemRowDataType> finalListValue, @NonNull IntRange2 oldRange) {
                    vm.notifyRemoved(listToDeleteFrom, oldRange.getLowerBound(), oldRange.getLength());
                }

                public void handleInsert(@NonNull ObservableSection<ItemRowDataType> vm, @NonNull List<ItemRowDataType> listToInsertInto, @NonNull List<ItemRowDataType> finalListValue, @NonNull IntRange2 intRange) {
                    vm.notifyInserted(listToInsertInto, intRange.getLowerBound(), intRange.getLength());
                }

                public void handleChange(@NonNull ObservableSection<ItemRowDataType> vm, @Nullable List<ItemRowDataType> oldItems, @NonNull List<ItemRowDataType> newItems) {
                    vm.notifyFullChange(oldItems);
                }

                @Override
                public void onChange(@NonNull Object observer, @Nullable List oldItems, @NonNull List newItems) {
                    // The observer argument is cast back to the section so the handlers can reach
                    // its private notify methods.
                    handleChange((ObservableSection) observer, oldItems, newItems);
                }

                @Override
                public void onDelete(@NonNull Object observer, @NonNull List listToDeleteFrom, @NonNull List finalListValue,
                        @NonNull IntRange2 oldRange) {
                    handleDelete((ObservableSection) observer, listToDeleteFrom, finalListValue, oldRange);
                }

                @Override
                public void onInsert(@NonNull Object observer, @NonNull List listToInsertInto, @NonNull List finalListValue,
                        @NonNull IntRange2 intRange) {
                    handleInsert((ObservableSection) observer, listToInsertInto, finalListValue, intRange);
                }

                @Override
                public void onReplace(@NonNull Object observer, @NonNull List oldListValue, @NonNull List newListValue,
                        @NonNull IntRange2 oldRange, @NonNull IntRange2 newRange) {
                    handleReplace((ObservableSection) observer, oldListValue, newListValue, oldRange, newRange);
                }
            });
        }

        private void notifyInserted(@Nullable List oldValue, int startIndex, int count) {
            // Inserting into an empty list also makes the header row appear, so the whole section
            // is replaced.
            if (oldValue == null || oldValue.size() == 0) {
                notifyFullChange(oldValue);
                return;
            }
            // The header pushes data rows down by one: with a header, inserting 2 items at data
            // index 3 calls insertRange(this, 4, 2).
            int offset = hasHeader() ? 1 : 0;
            if (owner != null) {
                owner.insertRange(this, startIndex + offset, count);
            }
        }

        private void notifyRemoved(@Nullable List oldValue, int startIndex, int count) {
            // Tests the current list. Removing the last item also removes the header row, so the
            // section is replaced in full.
            if (items.size() == 0) {
                notifyFullChange(oldValue);
                return;
            }
            int offset = hasHeader() ? 1 : 0;
            if (owner != null) {
                owner.removeRange(this, startIndex + offset, count);
            }
        }

        private void notifyReplaced(@Nullable List oldValue, int startingRow, int oldCount, int newCount) {
            // Either side being empty changes whether the header row exists, which a partial range
            // cannot express.
            if (oldValue == null || oldValue.size() == 0 || items.size() == 0) {
                notifyFullChange(oldValue);
                return;
            }
            int offset = hasHeader() ? 1 : 0;
            if (owner != null) {
                owner.replaceRange(this, startingRow + offset, oldCount, newCount);
            }
        }

        @Nullable
        private ItemRowDataType getItem(final int index) {
            // Unchecked cast; an element of another type fails where the result is used as
            // ItemRowDataType.
            return (ItemRowDataType) items.get(index);
        }

        @Override
        public final int getRowType(final int index) {
            // A null item yields Integer.MIN_VALUE, which rebuildRows skips.
            ItemRowDataType item = getItem(index);
            if (item != null) {
                return getItemType(index, item);
            } else {
                return Integer.MIN_VALUE;
            }
        }

        public abstract int getItemType(final int index, ItemRowDataType item);

        @Override
        public void bindRow(@NonNull RecyclerView.ViewHolder viewHolder, final int index) {
            ItemRowDataType item = getItem(index);
            if (item != null) {
                bindItem(viewHolder, index, item);
            }
        }

        public abstract void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, final int index, ItemRowDataType item);
    }

    public abstract static class StickySection {
        /**
         * Set only by attachTo. While it is null, refreshHeader and ObservableSection's
         * notifications do nothing.
         */
        @Nullable
        StickyHeaderBaseAdapter owner;

        public final void attachTo(final StickyHeaderBaseAdapter owner) {
            this.owner = owner;
        }

        public abstract int getDataItemCount();

        public abstract int getRowType(final int index);

        public int getHeaderType() { return -1; }

        public void onBindHeaderView(View holder) {}

        public void onBindHeader(@NonNull RecyclerView.ViewHolder viewHolder) {}

        public abstract boolean hasHeader();

        public abstract void bindRow(@NonNull RecyclerView.ViewHolder viewHolder, final int index);

        public final int getTotalRowCount() {
            // A count of zero or less gives no rows at all, header included. Three items with a
            // header give 4.
            int count = getDataItemCount();
            if (count <= 0) {
                return 0;
            }
            return hasHeader() ? count + 1 : count;
        }

        /**
         * Rebinds the header row at the section's first position. It does nothing unless the
         * section has a header and at least one item, that is, unless a header row exists.
         */
        public final void refreshHeader() {
            if (owner == null) return;
            if (!hasHeader()) {
                return;
            }
            if (getDataItemCount() > 0) {
                owner.changeRange(this, 0, 1);
            }
        }
    }

}
