/*
 * A fixed list row carrying only a title and a due date, usable both as a reminder option and as a
 * to-do item. asItem returns the object itself and getPriority reports Integer.MAX_VALUE.
 * isVisible is always true, and every other state check returns false, so the row is never pinned,
 * expanded, editable, highlighted, selected or matched by isSameTask.
 */
package com.brivitra.patientengagement.todo.tasks;

import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.ToDoItem;

import java.util.Date;

public class TaskItem extends ListItem.ReminderOption implements ToDoItem {
    public String title;
    public Date dueDate;

    public static TaskItem of(Date dDueDate, String sTitle) {
        return new TaskItem(dDueDate, sTitle);
    }

    public TaskItem(Date dDueDate, String sTitle) {
        dueDate = dDueDate;
        title = sTitle;
    }

    @Override
    public ToDoItem asItem() {
        return this;
    }

    @Override
    public boolean isSameTask(ToDoItem other) {
        return false;
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public Date getDueDate() {
        return dueDate;
    }

    public String getTitle() {
        return title;
    }
}
