/*
 * Gson-filled result of a task update. It echoes the task ID and instant, and it reports a numeric
 * status and a success flag. The education point status is read from JSON but has no accessor.
 * Success has no setter, so it comes only from the response.
 */
package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * Data class for responses to updating a task
 */
public class TaskUpdateResult {

    @SerializedName("TaskID")
    private String taskId;

    @SerializedName("TaskInstant")
    private String taskInstant;

    /**
     * Kept as the raw long code, not converted to a status type.
     */
    @SerializedName("Status")
    private long status;

    @SerializedName("EducationPointStatus")
    private int educationPointStatus;

    @SerializedName("Success")
    private boolean success;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskInstant() {
        return taskInstant;
    }

    public void setTaskInstant(String taskInstant) {
        this.taskInstant = taskInstant;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

}
