package com.brivitra.patientengagement.education.enums;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.education.models.EducationElement;

/**
 * Enumeration of possible education element types
 * <p>
 * Enumeration of possible education element types
 */
public enum  EducationElementType {
    Title,
    Topic,
    Point,
    Unknown;

    /**
     * Returns the element type for EducationElement
     * @param e the element
     * @return the element type
     */
    @NonNull
    public static EducationElementType fromElement(@NonNull EducationElement e) {
        // A null key counts as zero segments, so it yields Title. Unknown is never returned by
        // this method.
        int keyLength = 0;
        if (e.getKey() != null) {
            // Depth is the number of caret-separated segments. For example, "a^b" gives 2 (Topic)
            // and "a^b^c" gives 3 (Point). Trailing empty segments are dropped by split.
            keyLength = e.getKey().split("\\^").length; //Need to escape caret char
        }
        if (keyLength > 2)
            return Point;
        else if (keyLength > 1)
            return Topic;
        else
            return Title;
    }
}
