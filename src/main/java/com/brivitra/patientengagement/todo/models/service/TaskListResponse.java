package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.PatientTask;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply of getPatientCreatedTasks: the tasks the patient made.
 */
public class TaskListResponse {
    @SerializedName("Tasks")
    private List<PatientTask> tasks;

    public List<PatientTask> getTasks() {
        return tasks;
    }
}
