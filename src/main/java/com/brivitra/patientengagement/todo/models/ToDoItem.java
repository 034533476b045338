package com.brivitra.patientengagement.todo.models;

/**
 * An entry of the to-do list (a task, a topic, a header or a day's bucket).
 */
public interface ToDoItem {
    /**
     * Whether the other entry stands for the same task, so the list can keep its place.
     */
    boolean isSameTask(ToDoItem other);
}
