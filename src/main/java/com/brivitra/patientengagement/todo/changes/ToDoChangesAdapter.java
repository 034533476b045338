package com.brivitra.patientengagement.todo.changes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ToDoChange;
import com.brivitra.patientengagement.todo.models.service.TaskListData;
import com.brivitra.patientengagement.todo.tasks.DueDateHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ToDoChangesAdapter is the adapter for the changes displayed in ToDoChangesFragment
 */

public class ToDoChangesAdapter extends RecyclerView.Adapter {

    public List items;
    public PatientContext patientContext;

    public ChangeClickListener changeListener;

    public interface ChangeClickListener {
        void onChangeClicked(ToDoChange toDoChange);
    }

    /**
     * These ints are returned by getItemViewType and decoded again in onCreateViewHolder, so each
     * constant needs a distinct value.
     */
    public enum ViewType {
        UNKNOWN(0),
        INFORMATION_HEADER(1),
        HEADER(2),
        TO_DO_CHANGE_ITEM(3);

        private final int value;

        ViewType(final int newValue) {
            value = newValue;
        }

        public static int toValue(ViewType viewHolderTypeValue) {
            return viewHolderTypeValue.value;
        }

        public static ViewType fromInt(int value) {
            for (ViewType viewHolderType : ViewType.values()) {
                if (viewHolderType.getValue() == value) {
                    return viewHolderType;
                }
            }

            // Any unmatched int maps to UNKNOWN. This includes 0, which is the default that
            // RecyclerView's own getItemViewType returns.
            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Default constructor for ToDoChangesAdapter
     *
     * @param context      The context associated with displaying the adapter items.
     * @param patientCtxt The patient context whose changes are being displayed.
     */
    public ToDoChangesAdapter(Context context, PatientContext patientCtxt) {
        patientContext = patientCtxt;
        // Seeded with the header so that position 0 exists before any data arrives.
        items = new ArrayList<>();
        // Add an information header.
        items.add(context.getResources().getString(R.string.wp_todo_changes_header));
    }

    public void setChangeListener(ChangeClickListener listener) {
        changeListener = listener;
    }

    @NonNull
    @Override
    public BaseChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewType viewHolderType = ViewType.fromInt(viewType);
        BaseChangeViewHolder retVal;
        View view;
        switch (viewHolderType) {
            case INFORMATION_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_todo_changes_info_header, parent, false);
                retVal = new InfoHeaderViewHolder(view);
                break;
            case HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_todo_day_header, parent, false);
                retVal = new HeaderViewHolder(view, patientContext);
                break;
            case TO_DO_CHANGE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_todo_change_item, parent, false);
                retVal = new ChangeListViewHolder(view, patientContext);
                break;
            default:
                retVal = null;
                break;
        }
        return retVal;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        bindItem((BaseChangeViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        ViewType viewHolderType;
        // Position is tested first because the information header is also a String. Without this
        // check it would be classed as a day header.
        if (position == 0) {
            viewHolderType = ViewType.INFORMATION_HEADER;
        } else if (items.get(position) instanceof String) {
            viewHolderType = ViewType.HEADER;
        } else if (items.get(position) instanceof ToDoChange) {
            viewHolderType = ViewType.TO_DO_CHANGE_ITEM;
        } else {
            return super.getItemViewType(position);
        }
        return ViewType.toValue(viewHolderType);
    }

    /**
     * @return The number of adapter items, including headers.
     */
    @Override
    public int getItemCount() {
        // A null list still counts one row, the information header slot.
        return items == null ? 1 : items.size();
    }

    /**
     * Put each data item into the correct date group in items and notify the adapter that items are changed
     *
     * @param taskListData A TaskListData object that contains the changes to be displayed.
     */
    public void updateItems(final Context context, final TaskListData taskListData) {
        // Headers cannot be built without a context, so the current rows are left unchanged.
        if (context == null) {
            return;
        }

        // Generate the adapter items.
        items = new ArrayList<>();
        // The information header is re-added first so position 0 keeps its meaning after every
        // rebuild.
        items.add(context.getResources().getString(R.string.wp_todo_changes_header));
        if (taskListData != null && taskListData.getToDoChanges() != null) {
            Date currentDate = null;
            for (int i = 0; i < taskListData.getToDoChanges().size(); i++) {

                // If we have crossed a day boundary, insert a date range header.
                if (currentDate == null || !DateUtil.isSameDay(currentDate, taskListData.getToDoChanges().get(i).getDate())) {
                    // Stored as start of day; the next item is compared by isSameDay, not by exact
                    // time.
                    currentDate = DateUtil.getBeginningOfDay(taskListData.getToDoChanges().get(i).getDate());
                    items.add(DueDateHeader.formatDueLabel(context, currentDate));
                }

                // Insert a change item for this data item.
                items.add(taskListData.getToDoChanges().get(i));
            }
        }

        // Inserted headers shift every position, so the whole list is refreshed rather than single
        // items.
        notifyDataSetChanged();
    }

    /**
     * Bind change list items to viewHolder.
     * If a change item is clicked, will pass the item to the change listener to start the change detail view
     *
     * @param viewHolder BaseChangeViewHolder
     * @param position   int
     */
    public void bindItem(@NonNull BaseChangeViewHolder viewHolder, final int position) {
        viewHolder.bind(items.get(position));
        viewHolder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Monitoring hooks are paired. The finally block makes sure the exit call runs
                // even if the listener throws.
                Callback.onClick_enter(v);
                try {
                    // Re-reads items when clicked, not when bound, so a list replaced since
                    // binding is what gets checked. Header rows ignore clicks.
                    if (items.get(position) instanceof ToDoChange && changeListener != null) {
                        ToDoChange tdc = (ToDoChange) items.get(position);
                        changeListener.onChangeClicked(tdc);
                        // Rebinds the row after the listener runs so any state change made by
                        // opening the change is redrawn.
                        notifyItemChanged(position);
                    }
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }
}
