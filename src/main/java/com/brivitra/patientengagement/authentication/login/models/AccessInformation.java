/*
 * Gson fills this holder of the feature name lists and the AllowRxRefill flag from the server
 * reply. Nothing here sets the fields after parsing. A list whose key is absent stays null, not
 * empty, and the flag stays false.
 */
package com.brivitra.patientengagement.authentication.login.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The features the server turns on and off for an account or patient.
 */
public class AccessInformation {
    @SerializedName("EnabledFeatures")
    private List<String> enabledFeatures;

    @SerializedName("DisabledFeatures")
    private List<String> disabledFeatures;

    @SerializedName("AllowRxRefill")
    private boolean allowRxRefill;

    /**
     * Gson creates the object through this no-argument constructor and then sets the fields
     * directly.
     */
    public AccessInformation() {
    }

    public List<String> getEnabledFeatures() {
        return enabledFeatures;
    }

    public List<String> getDisabledFeatures() {
        return disabledFeatures;
    }

    public boolean isAllowRxRefill() {
        return allowRxRefill;
    }
}
