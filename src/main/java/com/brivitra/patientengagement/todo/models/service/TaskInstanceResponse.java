/*
 * Holds the per-instance update results that Gson reads from the AllSuccess and TaskInstances
 * keys. The list has no initializer, so it stays null when TaskInstances is missing from the JSON.
 */
package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.TaskUpdateResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Service response carrying the results for a set of task instances.
 */
public class TaskInstanceResponse {

    @SerializedName("AllSuccess")
    private boolean allSuccess;

    @SerializedName("TaskInstances")
    private List<TaskUpdateResult> taskInstances;


    public TaskInstanceResponse() {
    }

    public List<TaskUpdateResult> getTaskInstances() {
        return taskInstances;
    }


}
