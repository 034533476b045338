package com.brivitra.patientengagement.todo.tasks;

import com.brivitra.patientengagement.todo.models.ToDoItem;

/**
 * The row that sums up today's tasks: how many there are, how many are finished, and how many
 * are overdue. Any two such rows are the same row.
 */
public class DayCompleteItem implements ToDoItem {
    private final int total;
    private final int completed;
    private final int overdue;

    /** A row with no counts (what the list searches for to find the row). */
    public DayCompleteItem() {
        this(0, 0, 0);
    }

    public DayCompleteItem(int total, int completed, int overdue) {
        this.total = total;
        this.completed = completed;
        this.overdue = overdue;
    }

    public int getTotal() {
        return total;
    }

    public int getCompleted() {
        return completed;
    }

    public int getOverdue() {
        return overdue;
    }

    @Override
    public boolean isSameTask(ToDoItem other) {
        return other instanceof DayCompleteItem;
    }
}
