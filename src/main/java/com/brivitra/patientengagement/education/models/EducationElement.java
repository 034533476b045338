package com.brivitra.patientengagement.education.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.education.enums.EducationElementType;
import com.brivitra.patientengagement.education.enums.PageStatus;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains basic information about an education element
 */
public class EducationElement {
    /**
     * Stays null until set by deserialization or addChild, so callers must handle both a null list
     * and an empty one.
     */
    @SerializedName("ChildEducationElements")
    @Nullable
    private List<EducationElement> childElements;
    /**
     * These defaults apply when the JSON omits the field.
     */
    @SerializedName("ElementId")
    @NonNull
    private String elementId = "";
    @SerializedName("EncryptedElementId")
    @NonNull
    private String encryptedElementId = "";
    @SerializedName("DisplayName")
    @NonNull
    private String displayName = "";
    @SerializedName("IsTitleComplete")
    private boolean titleComplete;
    @SerializedName("ElementKey")
    @Nullable
    private String key;
    @SerializedName("StatusList")
    @NonNull
    private List<PageStatusEntry> statusList = new ArrayList<>();

    /**
     * Add a child element
     * @param element the element to add
     */
    public void addChild(EducationElement element) {
        // Creates the list on first add.
        if (childElements == null)
            childElements = new ArrayList<>();
        childElements.add(element);
    }

    /**
     * Constructor
     * @param displayName the display name for the element
     */
    public EducationElement(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Constructor
     */
    public  EducationElement() {}

    /**
     * Get the element's display name
     * @return the display name
     */
    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Get the element's key
     * @return the key
     */
    @Nullable
    public String getKey() {
        return key;
    }

    /**
     * Get the element's child elements
     * @return a list of child elements
     */
    @Nullable
    public List<EducationElement> getChildElements() {
        return childElements;
    }

    /**
     * Get the element's ID
     * @return the element ID
     */
    @NonNull
    public String getElementId() {
        return elementId;
    }

    /**
     * Get the EducationElementType of this element
     * @return the type
     */
    @NonNull
    public EducationElementType getElementType() {
        return EducationElementType.fromElement(this);
    }

    /**
     * Get the completion status
     * @return true if it is complete, false otherwise
     */
    public final boolean isComplete() {
        // The rule depends on key depth. A point uses its latest status and a title uses the
        // server flag. A topic or unknown element is complete only when every child is complete.
        switch(getElementType()) {
            case Point:
                return getStatus() == PageStatus.Done;
            case Title:
                return titleComplete;
            default:
                // A topic with no children falls back to its own status.
                if (childElements == null || childElements.size() == 0)
                    return getStatus() == PageStatus.Done;
                // This recurses, and each child's type comes from its own key.
                for (EducationElement e : childElements) {
                    if (!e.isComplete())
                        return false;
                }
                return true;
        }
    }

    /**
     * Get the element's page status based on a topic or point
     * @return the page status
     */
    public PageStatus getStatus() {
        // An empty status list means no progress has been recorded. Only a title already flagged
        // complete reports Done then.
        if(statusList.size() == 0) {
                if(getElementType() == EducationElementType.Title && titleComplete) {
                    return PageStatus.Done;
                }
                return PageStatus.Unread;
        }
        // The last entry in the list determines the status.
        return statusList.get(statusList.size() - 1).getStatus();
    }

    /**
     * The number of complete points for this element
     * @return the count
     */
    public final int countCompletedPoints() {
        int count = 0;
        // Only direct children are counted. Points under child topics are not included.
        if (childElements == null || childElements.size() == 0)
            return 0;
        for (EducationElement e : childElements) {
            if (e.getElementType() == EducationElementType.Point && e.isComplete())
                ++count;
        }
        return count;
    }

    /**
     * The total number of points for this element
     * @return the number of points
     */
    public final int countPoints() {
        // Only direct children are counted, matching countCompletedPoints.
        int count = 0;
        if (childElements == null || childElements.size() == 0)
            return 0;
        for (EducationElement e : childElements) {
            if (e.getElementType() == EducationElementType.Point)
                ++count;
        }
        return count;
    }

    /**
     * The total progress for this element ratio of completed points to total points
     * @return the progress (0.0 - 1.0)
     */
    public float getProgress() {
        int points = countPoints();
        // This avoids dividing by zero, so an element without point children reports 0. For
        // example, 3 complete of 4 points gives 0.75.
        if (points == 0)
            return 0.0f;
        return (float)countCompletedPoints() / (float)points;
    }

    /**
     * Get the list of status entries for this element
     * @return the status list
     */
    @NonNull
    public List<PageStatusEntry> getStatusList() {
        // Returns the live list, not a copy.
        return statusList;
    }

    /**
     * Get whether or not there are any child elements
     * @return true is there are child elements
     */
    public boolean hasChildren() {
        return childElements != null && childElements.size() > 0;
    }
}
