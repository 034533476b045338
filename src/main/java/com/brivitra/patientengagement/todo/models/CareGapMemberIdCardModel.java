package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * The questionnaire a questionnaire task opens: its id, and the key that names one task
 * instance's copy of it.
 */
public class CareGapMemberIdCardModel {
    @SerializedName("ID")
    private String id;

    public String getId() {
        return id;
    }

    /** "taskId_instant", the key of the questionnaire for that task instance. */
    public String getKey(String taskId, String taskInstant) {
        return taskId + "_" + taskInstant;
    }
}
