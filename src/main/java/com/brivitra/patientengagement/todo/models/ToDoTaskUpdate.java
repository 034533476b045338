package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * One event logged against a task instance (for now, that the patient has seen it), as sent in
 * the TaskInstances list of the log request.
 */
public class ToDoTaskUpdate {

    public enum UpdateType {
        TASK_INSTANCE_VIEWED(1);

        private final int value;

        UpdateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @SerializedName("TaskID")
    private final String taskId;
    @SerializedName("TaskInstant")
    private final String taskInstant;
    @SerializedName("UpdateType")
    private final int updateType;

    public ToDoTaskUpdate(TodoTask task, UpdateType type) {
        this.taskId = task.getDefinition() == null ? null : task.getDefinition().getId();
        this.taskInstant = task.getTaskInstant();
        this.updateType = type.getValue();
    }
}
