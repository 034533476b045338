package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * Instructions for a visit, as the text to show.
 */
public class Instructions {
    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }
}
