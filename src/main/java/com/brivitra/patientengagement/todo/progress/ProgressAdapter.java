package com.brivitra.patientengagement.todo.progress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.ProgressCount;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.service.ProgressData;
import com.brivitra.patientengagement.todo.shared.SegmentedControl;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that displays the progress data for the user.
 */
public class ProgressAdapter extends RecyclerView.Adapter {


    /**
     * Valid types of view cells for this adapter
     */
    public enum ViewType2 {
        /**
         * These ints are the view types handed to RecyclerView, so each constant needs a distinct
         * value.
         */
        UNKNOWN(0),
        HEADER(1),
        TO_DO_PROGRESS_CELL(2);


        private final int value;

        ViewType2(int val) {
            this.value = val;
        }

        /**
         * Maps a RecyclerView view type back to its constant. Any int with no match gives UNKNOWN.
         */
        public static ViewType2 fromInt(int value) {
            for (ViewType2 type : ViewType2.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Raw list that must hold only ProgressCount objects, because getItemViewType and bindItem
     * cast every entry. After resetItems or setSummaries, index 0 is the OVERALL header.
     */
    public List items = new ArrayList();

    public ProgressHeaderViewHolder headerHolder;

    /**
     * Supplies the due-today number shown in each category cell.
     */
    public interface CategoryCountProvider {
        int countFor(MedicationEvent.TaskCategory category);
    }

    public CategoryCountProvider countProvider;


    /**
     * Starts with seven placeholder counts, so the header and the cells exist before any data
     * arrives.
     */
    public ProgressAdapter() {
        this.resetItems();
    }

    public void setCountProvider(@NonNull CategoryCountProvider provider) {
        this.countProvider = provider;
    }

    /**
     * Returns the number of items in this adapter as an {@code int}.
     *
     * @return A count of all of the items in the {@link ProgressAdapter}.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Gets the intended view type based on whether or not the provided data represents the patient-level stat or other
     * task categories.
     *
     * @param pos position in {@link ProgressAdapter#items} containing {@link ProgressCount}
     * @return An {@code int} corresponding to the determined view type.
     */
    @Override
    public int getItemViewType(int pos) {
        Object item = this.items.get(pos);
        ProgressCount count = (ProgressCount) item;
        // OVERALL is the only category that becomes the header. All other listed categories become
        // cells.
        switch (count.getContentType()) {
            case GENERIC:
            case MAR:
            case FLOWSHEET:
            case EDUCATION:
            case QUESTIONNAIRE:
            case APPOINTMENT:
                return ViewType2.TO_DO_PROGRESS_CELL.getValue();
            case OVERALL:
                return ViewType2.HEADER.getValue();
            default:
                return ViewType2.UNKNOWN.getValue();
        }
    }

    /**
     * Instantiates a new {@link ProgressViewHolder} for the given view type.  The types used here should match the types returned
     * in {@link ProgressAdapter#getItemViewType(int)}.
     *
     * @param parent   The parent {@link ViewGroup}.
     * @param viewType An integer value. Each {@code int} is paired with a {@link ViewType2} constant.  Pass this value
     *                 to {@link ViewType2#fromInt(int)} to retrieve the corresponding {@link ViewType2} value.
     * @return A {@link ProgressViewHolder} instance, or {@code null} if the view type is not recognized.
     */
    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProgressViewHolder viewHolder = null;
        switch (ViewType2.fromInt(viewType)) {
            case HEADER:
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_todo_progress_header_view,
                        parent, false);

                ProgressHeaderViewHolder holder = new ProgressHeaderViewHolder(header, parent.getContext(),
                        parent);
                // The header's segmented control reports selections only if the provider also
                // implements SelectionListener. The provider must therefore be set before the
                // header is created.
                if (countProvider instanceof SegmentedControl.SelectionListener) {
                    holder.setSelectionListener((SegmentedControl.SelectionListener)countProvider);
                }
                viewHolder = holder;
                break;
            case TO_DO_PROGRESS_CELL:
                View progressCellView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .wp_todo_progress_cell_view, parent, false);
                viewHolder = new ProgressCellViewHolder(progressCellView);
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces the items with the per-category progress counts from the given data.
     *
     * @param sum A {@link ProgressData} object holding the progress counts.
     */
    public void setSummaries(ProgressData sum) {
        // Null data or null counts keeps the current items, but a refresh is still posted. The
        // order matches resetItems, so each position keeps its category.
        if (sum != null && sum.getProgressCounts() != null) {
            items.clear();
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.OVERALL));
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.GENERIC));
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.EDUCATION));
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.MAR));
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.QUESTIONNAIRE));
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.FLOWSHEET));
            items.add(sum.getProgressCount(MedicationEvent.TaskCategory.APPOINTMENT));
        }
        notifyDataSetChanged();
    }

    /**
     * Requires that a header has already been bound, because headerHolder is only assigned in
     * bindItem.
     */
    public void setHeaderRange(ProgressFragment2.ProgressRange range) {
        headerHolder.setRange(range);
    }

    /**
     * Binds the data to the view based on what type of view cell it is.
     *
     * @param holder   A {@link ProgressViewHolder} instance.
     * @param position Position in the items list that I need info for.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ProgressViewHolder) holder, position);
    }

    /**
     * Use the given {@link ProgressViewHolder} to bind the appropriate data for the specified position.
     *
     * @param pvh      A {@link ProgressViewHolder} representing a view.
     * @param position Position in the items list that I need info for.
     */
    public void bindItem(@NonNull ProgressViewHolder pvh, int position) {
        ProgressCount count = (ProgressCount) items.get(position);
        pvh.bind(count);
        if (pvh instanceof ProgressCellViewHolder) {
            ProgressCellViewHolder holder = (ProgressCellViewHolder) pvh;
            holder.bindTitle(count);
            holder.setWatermarkResource(TodoTask.watermarkResource(count.getContentType()));
            // countProvider must be set before any cell is bound.
            holder.setDueTodayCount(countProvider.countFor(count.getContentType()));
        } else if (pvh instanceof ProgressHeaderViewHolder) {
            // Keeps the most recently bound header, so the range and loading state can be pushed
            // to it later.
            headerHolder = (ProgressHeaderViewHolder) pvh;
        }
    }


    /**
     * Resets the items to an empty progress count for each category.
     */
    public void resetItems() {
        // Header first, then the same category order that setSummaries uses.
        items.clear();
        items.add(new ProgressCount(MedicationEvent.TaskCategory.OVERALL));
        items.add(new ProgressCount(MedicationEvent.TaskCategory.GENERIC));
        items.add(new ProgressCount(MedicationEvent.TaskCategory.EDUCATION));
        items.add(new ProgressCount(MedicationEvent.TaskCategory.MAR));
        items.add(new ProgressCount(MedicationEvent.TaskCategory.QUESTIONNAIRE));
        items.add(new ProgressCount(MedicationEvent.TaskCategory.FLOWSHEET));
        items.add(new ProgressCount(MedicationEvent.TaskCategory.APPOINTMENT));

        notifyDataSetChanged();
    }

    /**
     * Does nothing until a header has been bound.
     */
    public void setHeaderLoading(boolean isLoading) {
        if (headerHolder != null) {
            headerHolder.setLoading(isLoading);
        }
    }

    public boolean hasHeader() {
        return headerHolder != null;
    }


}
