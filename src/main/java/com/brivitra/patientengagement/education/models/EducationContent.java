package com.brivitra.patientengagement.education.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * JSON reply of the education content request: the title's book.
 */
public class EducationContent {

    @SerializedName("Book")
    private EducationChapter book;

    public EducationContent() {
        // Meant to be instantiated by json deserialization
    }

    @Nullable
    public EducationChapter getBook() {
        return book;
    }
}
