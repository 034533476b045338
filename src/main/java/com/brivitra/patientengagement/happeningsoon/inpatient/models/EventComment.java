/*
 * Holds the single "Comments" string that Gson fills from JSON and exposes it read-only through
 * its getter.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

public class EventComment {
    @SerializedName("Comments")
    private String comments;

    public String getComments() {
        return comments;
    }
}
