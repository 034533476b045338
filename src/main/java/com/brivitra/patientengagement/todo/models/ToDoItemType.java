package com.brivitra.patientengagement.todo.models;

/**
 * The kinds of entries the to-do list shows, by the number the server knows each by.
 */
public enum ToDoItemType {
    TASKS(1),
    APPOINTMENT(2),
    HEALTHADVISORY(3),
    UPCOMINGORDERS(4);

    private final int value;

    ToDoItemType(int value) {
        this.value = value;
    }

    public int getIntegerValue() {
        return value;
    }
}
