package com.brivitra.patientengagement.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A coded value as the server sends it: its number and, when given, its title.
 */
public class Category {
    @SerializedName("Number")
    private int value;

    @SerializedName("Title")
    private String title;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
