package com.brivitra.patientengagement.todo.models.service;

import com.google.gson.annotations.SerializedName;

/**
 * The server's yes/no answer to a to-do change (deleting a task, saving reminder or notification
 * settings).
 */
public class DeleteTaskResponse {
    @SerializedName("Success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
