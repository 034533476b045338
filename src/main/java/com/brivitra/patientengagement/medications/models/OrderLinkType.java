package com.brivitra.patientengagement.medications.models;

import com.google.gson.annotations.SerializedName;

/**
 * How the medications of a linked order group relate: take one of them, or all of them.
 */
public enum OrderLinkType {
    @SerializedName(value = "Blank", alternate = {"BLANK", "0", ""})
    BLANK,
    @SerializedName(value = "Or", alternate = {"OR", "1"})
    OR,
    @SerializedName(value = "And", alternate = {"AND", "2"})
    AND
}
