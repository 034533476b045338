package com.brivitra.patientengagement.education.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

/**
 * Represents all of the information needed to display a title on the table of contents page
 * <p>
 * Represents all of the information needed to display a title on the table of contents page
 */
public class EducationTitle {
    @SerializedName("ElementId")
    @NonNull
    private String elementId = "";
    @SerializedName("DisplayName")
    @NonNull
    private String displayName = "";
    @SerializedName("TitleAssignedAt")
    @Nullable
    private Date assignedAt;
    @SerializedName("TitleCompletedAt")
    @Nullable
    private Date completedAt;
    @SerializedName("IsTitleComplete")
    private boolean titleComplete;

    /**
     * -1 means no position has been assigned.
     */
    public int position = -1;

    /**
     * Get the title's display name
     * @return the display name
     */
    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Get the titles ID
     * @return the title ID
     */
    @NonNull
    public String getElementId() {
        return elementId;
    }

    /**
     * Get the position in the title list
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Set the position in the title list
     * @param position the position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Get the date this title was assigned
     * @return the assignment date
     */
    @Nullable
    public Date getAssignedAt() {
        return assignedAt;
    }

    /**
     * Get the date this title was completed
     * @return the completion date or null if it wasn't completed
     */
    @Nullable
    public Date getCompletedAt() {
        return completedAt;
    }

    /**
     * Get the date that should be used when displaying the title
     * @return the display date or null
     */
    @Nullable
    public Date getDisplayDate() {
        // A completed title shows its completion date when one exists. Otherwise the assignment
        // date is used, which may also be null.
        return isTitleComplete() && getCompletedAt() != null ? getCompletedAt() : getAssignedAt();
    }

    /**
     * Get whether the title is complete
     * @return true if it is complete
     */
    public boolean isTitleComplete() {
        return titleComplete;
    }

    /**
     * Mark this title as complete
     * @param titleComplete true to mark as complete
     */
    public void setTitleComplete(boolean titleComplete) {
        this.titleComplete = titleComplete;
        // Completing stamps the current device time, replacing any completion date from the
        // server. Clearing the flag also clears the date.
        this.completedAt = this.titleComplete ? Calendar.getInstance().getTime() : null;
    }
}
