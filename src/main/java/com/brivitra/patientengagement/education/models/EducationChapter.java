package com.brivitra.patientengagement.education.models;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.education.R;
import com.brivitra.patientengagement.education.enums.EducationElementType;
import com.brivitra.patientengagement.education.enums.PageStatus;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a chapter in a book
 * <p>
 * Represents a chapter in a book
 */
public class EducationChapter {
    @SerializedName("ChildEducationElements")
    private List<EducationElement> childElements;
    /**
     * Both lists are built on first access and never rebuilt, so later changes to childElements
     * are not reflected.
     */
    public List<EducationElement> points;
    public List<EducationElement> otherTopics; // topics that have children, plus one group holding the chapter's top-level points


    /**
     * Get the list of all the points in this chapter
     * @return the list of points
     */
    public List<EducationElement> getPoints() {
        if (points == null) {
            points = new ArrayList<>();
            if(getChildElements() != null) {
                List<EducationElement> topLevelChildren = new ArrayList<>();
                // Looks only one level down. Points under topics come first in chapter order,
                // followed by the chapter's own top-level points.
                for (EducationElement e : getChildElements()) {
                    switch (e.getElementType()) {
                        case Topic:
                            // Add children of descendant topics to chapter points
                            if (e.getChildElements() != null) {
                                for (EducationElement c : e.getChildElements()) {
                                    if (c.getElementType() == EducationElementType.Point)
                                        points.add(c);
                                }
                            }
                            break;
                        case Point:
                            topLevelChildren.add(e);
                            break;
                        default:
                            break;
                    }
                }
                points.addAll(topLevelChildren); //add children last so that they appear last
            }
        }
        return points;
    }

    /**
     * Get the list of other topics and points in this chapter. These points are contained within an
     * overall parent element.
     * @param context the application context
     */
    public List<EducationElement> getOtherTopics(@Nullable Context context) {
        // Built once. The context given on later calls is ignored, including for the group's
        // display name.
        if (otherTopics == null) {
            otherTopics = new ArrayList<>();
            String othertrx = "";
            if (context != null) {
                othertrx = context.getString(R.string.wp_education_chapter_section_header_other_topics);
            }
            // This group collects the chapter's top-level points. It is added after all topics and
            // only when it has children.
            EducationElement parent = new EducationElement(othertrx);
            if(getChildElements() != null) {
                for (EducationElement e : getChildElements()) {
                    switch (e.getElementType()) {
                        case Topic:
                            // Topics without children get no entry.
                            if(e.hasChildren()) {
                                otherTopics.add(e);
                            }
                            break;
                        case Point:
                            parent.addChild(e);
                            break;
                        default:
                            break;
                    }
                }
                if(parent.hasChildren()) {
                    otherTopics.add(parent);
                }
            }
        }
        return otherTopics;
    }

    /**
     * Get the child elements of this topic
     * @return the list of child elements
     */
    public List<EducationElement> getChildElements() {
        return childElements;
    }

    /**
     * Determine if any progress has been made on this chapter
     * @return true if any points has status other than Unread
     */
    public boolean hasProgress() {
        // Builds the points cache as a side effect. Any status other than Unread counts as
        // progress.
        for(EducationElement e : getPoints()) {
            if(e.getStatus() != PageStatus.Unread) {
                return true;
            }
        }
        return false;
    }
}
