/*
 * Gson-bound display flags nested in CovidStatus; hideQuickAccess stays false when the response
 * omits it.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CovidDisplayOptions implements Serializable {

    @SerializedName("HideQuickAccess")
    private boolean hideQuickAccess;

    public CovidDisplayOptions() {}

    public boolean isHideQuickAccess() {
        return hideQuickAccess;
    }
}
