/*
 * Binds a row in today's list that links to the overdue or future list. Both counts are fixed when
 * the holder is built. A link whose count is zero is hidden; otherwise bind sets a title and an
 * icon tinted with the header color for the time of day. A click passes the row's adapter position
 * to the TaskActionListener.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

/**
 * This class represents the view to change the ToDo today fragment from today bucket to a specific 
 * bucket.  Currently it is used only for overdue and future.
 */
public class TaskLinkViewHolder extends BaseTaskViewHolder implements View.OnClickListener {
    public TextView titleView;
    public ImageView iconView;
    public View rootView;
    public TodoTaskViewHolder.TaskActionListener listener;
    /**
     * Set once in the constructor; rebinding does not change them.
     */
    public int futureCount, overdueCount;

    @Override
    public void bind(Object model, ListItem helper) {
        // The model must be a TodayBucketItem; any other type fails the cast.
        bindItem((TodayBucketItem)model, helper);
    }

    public void bindItem(TodayBucketItem bucket, ListItem helper) {
        String title = "";
        Drawable icon = null;
        // && binds tighter than ||, so this reads as a future link with no future tasks or an
        // overdue link with no overdue tasks.
        if(bucket.getBucketType() == TodayBucketItem.TodayBucketType.TODAY_TO_FUTURE && futureCount == 0
                || bucket.getBucketType() == TodayBucketItem.TodayBucketType.TODAY_TO_OVERDUE && overdueCount == 0){
            // A reused holder hidden here is made visible again when bound with a nonzero count.
            rootView.setVisibility(View.GONE);  //Empty so don't show
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        switch (bucket.getBucketType()) {
            case TODAY_TO_FUTURE:
                title = itemView.getContext().getString(R.string.wp_todo_future_task_list_link);
                icon = itemView.getContext().getDrawable(R.drawable.future_task_icon);
                break;
            case TODAY_TO_OVERDUE:
                String label;
                if(overdueCount == 0)
                    label = itemView.getContext().getString(R.string.wp_todo_overdue_task_list_link);
                else {
                    // With overdueCount 3 the label is formatted with "3", then upper-cased below.
                    label = itemView.getContext().
                        getString(R.string.wp_todo_overdue_task_list_link_with_actionable_tasks,
                            Integer.toString(overdueCount));
                }
                // Upper-cased with LocaleUtil2's formatter locale.
                title = label.toUpperCase(LocaleUtil2.getFormatterLocale());
                icon = itemView.getContext().getDrawable(R.drawable.overdue_task_icon);
                break;
        }
        titleView.setText(title);
        titleView.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        // Both link types set an icon; the GONE branch covers a null drawable.
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            UiHelpers.colorifyDrawable(icon, ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    public TaskLinkViewHolder(View v, TodoTaskViewHolder.TaskActionListener listener, int overdueCount, int futureCount) {
        super(v);
        this.listener = listener;
        this.futureCount = futureCount;
        this.overdueCount = overdueCount;
        rootView = v;
        rootView.setOnClickListener(this);
        titleView = v.findViewById(R.id.linkTitle);
        iconView = v.findViewById(R.id.linkImage);
    }

    @Override
    public void onClick(View v) {
        int pos = getAdapterPosition();
        // Ignores clicks while the holder has no adapter position, such as during removal or
        // before layout.
        if (pos == RecyclerView.NO_POSITION) return;
        listener.onItemClick(pos);
    }
}
