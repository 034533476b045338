/*
 * Summarizes a list of TasksAddedChange items in one change item, with a fixed title, one detail
 * line per task across all the changes, and the general task icon.
 */
package com.brivitra.patientengagement.todo.changes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.TasksAddedChange;

import java.util.List;

public class TaskAddedChangeItem extends ChangeItem {
    public TaskAddedChangeItem(Context context) {
        super(context);
    }

    public String getTaskAddedTitle(Context context, List<TasksAddedChange> taskChanges) {
        return context.getResources().getString(R.string.wp_todo_change_task_added_title);
    }

    public String getTaskAddedDetail(Context context, List<TasksAddedChange> taskChanges) {
        StringBuilder detail = new StringBuilder();
        // Walks every task of every change in order and puts a newline before each line except the
        // first. With three tasks the result is line one, newline, line two, newline, line three,
        // with no trailing newline.
        for (int changeIdx = 0; changeIdx < taskChanges.size(); changeIdx++) {
            for (int taskIdx = 0; taskIdx < taskChanges.get(changeIdx).getTasks().size(); taskIdx++) {
                if (detail.length() > 0) {
                    detail.append("\n");
                }
                detail.append(context.getResources().getString(R.string.wp_todo_change_task_added_detail, ((MedicationEvent) taskChanges.get(changeIdx).getTasks().get(taskIdx)).getTitle()));
            }
        }
        // An empty list, or changes with no tasks, give an empty string, which bind treats as
        // blank and hides.
        return detail.toString();
    }

    public Drawable getTaskAddedIcon(Context context, List<TasksAddedChange> taskChanges) {
        return context.getDrawable(R.drawable.wp_icon_general_task);
    }

    @Override
    public String getTitle(Context context, Object item) {
        // The Object item must be a List of TasksAddedChange. The cast is unchecked, so a wrong
        // element type shows up only when the elements are read.
        return getTaskAddedTitle(context, (List<TasksAddedChange>) item);
    }

    @Override
    public String getDetailText(Context context, Object item) {
        return getTaskAddedDetail(context, (List<TasksAddedChange>) item);
    }

    @Override
    public Drawable getIcon(Context context, Object item) {
        return getTaskAddedIcon(context, (List<TasksAddedChange>) item);
    }
}
