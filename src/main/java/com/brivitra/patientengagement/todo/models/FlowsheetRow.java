package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * A row a flowsheet task asks the patient to record: the goal value and its unit.
 */
public class FlowsheetRow {
    @SerializedName("Threshold")
    private String threshold;
    @SerializedName("Unit")
    private String unit;

    public String getThreshold() {
        return threshold;
    }

    public String getUnit() {
        return unit;
    }
}
