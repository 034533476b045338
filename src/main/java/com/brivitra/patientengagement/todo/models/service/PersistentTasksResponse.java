package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply of getPersistentTasks: the questionnaires the patient can fill in at any time.
 */
public class PersistentTasksResponse {
    @SerializedName("Tasks")
    private List<MedicationEvent> tasks;

    public List<MedicationEvent> getTasks() {
        return tasks;
    }
}
