package com.brivitra.patientengagement.todo.models;

/**
 * One occurrence of a task: the task's id and the instant it is due.
 */
public class TaskInstance {
    private final String id;
    private final String instant;

    public TaskInstance(String id, String instant) {
        this.id = id;
        this.instant = instant;
    }

    public String getId() {
        return id;
    }

    public String getInstant() {
        return instant;
    }
}
