package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * What the patient reported about a health topic: whether and when they last submitted that it
 * was done elsewhere, whether that was recent or still waits for review, and whether they may
 * report it.
 */
public class UpdateInformation {
    @SerializedName("LastSubmittedDate")
    private Date lastSubmittedDate;
    @SerializedName("IsRecentlyUpdated")
    private boolean recentlyUpdated;
    @SerializedName("IsPending")
    private boolean pending;
    @SerializedName("CanPatientUpdate")
    private boolean canPatientUpdate;

    /** Whether the patient has submitted an update. */
    public boolean isUpdated() {
        return lastSubmittedDate != null;
    }

    public Date getLastSubmittedDate() {
        return lastSubmittedDate;
    }

    public boolean isRecentlyUpdated() {
        return recentlyUpdated;
    }

    /** Whether the patient's update still waits for review. */
    public boolean isPending() {
        return pending;
    }

    public boolean canPatientUpdate() {
        return canPatientUpdate;
    }
}
