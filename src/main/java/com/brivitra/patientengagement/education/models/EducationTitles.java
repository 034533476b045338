package com.brivitra.patientengagement.education.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * JSON reply of the education titles request.
 */
public class EducationTitles {

    @SerializedName("TitleList")
    private EducationTitleList titleList;

    public EducationTitles() {
        // Meant to be instantiated by json deserialization
    }

    @Nullable
    public EducationTitleList getTitleList() {
        return titleList;
    }
}
