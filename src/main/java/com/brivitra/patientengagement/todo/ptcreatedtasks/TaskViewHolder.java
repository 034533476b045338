/*
 * Holds the views of one task row, fills them from a PatientTask, and turns taps into edit or
 * delete callbacks that carry the holder's adapter position. The delete icon asks for a delete;
 * the edit icon and a tap anywhere else on the row both ask for an edit.
 */
package com.brivitra.patientengagement.todo.ptcreatedtasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public interface TaskViewHolderListener {
        void onEdit(int position);
        void onDelete(int position);
    }
    public final TextView titleView;
    public final TextView timeView;
    public final TextView repetitionView;
    public final TextView dateView;
    public final TextView descriptionView;
    
    /**
     * The row's own id, cached so onClick can tell a tap on the whole row from a tap on its
     * buttons.
     */
    public final int itemViewId;
    public final TaskViewHolderListener listener;
    
    public TaskViewHolder(View itemView, TaskViewHolderListener listener) {
        super(itemView);
        this.listener = listener;
        this.itemViewId = itemView.getId();
        titleView = itemView.findViewById(R.id.pctTitle);
        timeView = itemView.findViewById(R.id.pctTime);
        repetitionView = itemView.findViewById(R.id.pctRepetition);
        dateView = itemView.findViewById(R.id.pctDate);
        descriptionView = itemView.findViewById(R.id.pctDescription);
        ImageView editBtn = itemView.findViewById(R.id.pctEdit);
        ImageView deleteBtn = itemView.findViewById(R.id.pctDelete);
        editBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }
    
    public void bind(PatientTask task) {
        titleView.setText(task.getName());
        
        // A task with no schedule shows blank time and repetition; a scheduled one-time task shows
        // its time but no recurrence text.
        if (task.getSchedule() != null) {
            timeView.setText(DateUtil.getDateString(ToDoHelper.toDateFromSeconds(task.getSchedule().getDueTimeInSeconds()), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES));
            repetitionView.setText(task.isOnce() ? "" : ToDoHelper.getRecurrenceText(itemView.getContext(), task));
        } else {
            timeView.setText("");
            repetitionView.setText("");
        }
        
        // Without a next due date the row shows the done string instead of a date.
        if (task.getNextDueDate() != null) {
            dateView.setText(itemView.getContext().getString(R.string.wp_todo_patientcreatedtask_nextduedate, DateUtil.getDateString(task.getNextDueDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR)));
        } else {
            dateView.setText(R.string.wp_todo_patientcreatedtask_done);
        }
        // Text is set on every bind, even when the value is empty, so a recycled row never keeps
        // another task's text.
        descriptionView.setText(task.getDescription());
    }
    
    @Override
    public void onClick(View view) {
        // The delete icon is checked first; the position may be -1 if the row is being removed,
        // which the fragment's getTask turns into a no-op.
        if (view.getId() == R.id.pctDelete) {
            if (listener != null) {
                listener.onDelete(getAdapterPosition());
            }
        } else if (view.getId() == R.id.pctEdit || view.getId() == itemViewId) {
            if (listener != null) {
                listener.onEdit(getAdapterPosition());
            }
        }
    }
}
