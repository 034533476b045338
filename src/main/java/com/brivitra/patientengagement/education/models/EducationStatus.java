package com.brivitra.patientengagement.education.models;

import com.google.gson.annotations.SerializedName;

/**
 * A page's new status as sent to the server: the page's key and the status code.
 */
public class EducationStatus {

    @SerializedName("ElementKey")
    private final String elementKey;

    @SerializedName("Status")
    private final String status;

    public EducationStatus(String elementKey, String status) {
        this.elementKey = elementKey;
        this.status = status;
    }

    public String getElementKey() {
        return elementKey;
    }

    public String getStatus() {
        return status;
    }
}
