package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * One name of a medication and its kind ("1": common name, "2": generic name).
 */
public class MedicationName {
    @SerializedName("Name")
    private String name;
    @SerializedName("NameType")
    private String nameType;

    public String getName() {
        return name;
    }

    public String getNameType() {
        return nameType == null ? "" : nameType;
    }
}
