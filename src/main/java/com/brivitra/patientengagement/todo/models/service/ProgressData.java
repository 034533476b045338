package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.ProgressCount;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of GetProgressData: how many tasks of each kind were done out of how many, over the
 * requested days.
 */
public class ProgressData {
    @SerializedName("Summaries")
    private List<ProgressCount> summaries = new ArrayList<>();

    public List<ProgressCount> getSummaries() {
        return summaries;
    }

    public List<ProgressCount> getProgressCounts() {
        return summaries;
    }

    /** The count for that kind of task; an empty count when the reply has none for it. */
    public ProgressCount getProgressCount(MedicationEvent.TaskCategory category) {
        if (summaries != null) {
            for (ProgressCount count : summaries) {
                if (count.getContentType() == category) {
                    return count;
                }
            }
        }
        return new ProgressCount(category);
    }
}
