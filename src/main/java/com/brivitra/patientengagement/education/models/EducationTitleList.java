package com.brivitra.patientengagement.education.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents a list of EducationTitle
 * <p>
 * Represents a list of EducationTitle
 */
public class EducationTitleList {
    @SerializedName("ChildEducationElements")
    private List<EducationTitle> titles;

    /**
     * Get the list of titles
     * @return the list of titles
     */
    public List<EducationTitle> getTitles() {
        return titles;
    }

    /**
     * Find a title given an elementId
     * @param elementId the elementId
     * @return the EducationTitle that matches, or null if no match
     */
    @Nullable
    public EducationTitle findTitle(String elementId) {
        // A missing list from the JSON is treated as no match.
        if (titles == null) {
            return null;
        }
        for (EducationTitle t : getTitles()) {
            // The match is case-insensitive and returns the first hit. A null elementId throws
            // NullPointerException here.
            if (elementId.equalsIgnoreCase(t.getElementId())) {
                return t;
            }
        }
        return null;
    }
}
