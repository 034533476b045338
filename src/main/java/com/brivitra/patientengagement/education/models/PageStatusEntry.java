/*
 * Holds a page status with the Date it was set, filled by Gson from the Status and Instant keys or
 * by the constructor.
 */
package com.brivitra.patientengagement.education.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.education.enums.PageStatus;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A page status and when it was set.
 */
public class PageStatusEntry {

    @SerializedName("Status")
    private PageStatus status;

    @SerializedName("Instant")
    private Date date;

    public PageStatusEntry(@NonNull PageStatus status, @NonNull Date date) {
        this.status = status;
        this.date = date;
    }

    /**
     * Gives Unread when status is null, as Gson leaves it for an absent key or a code no constant
     * matches.
     */
    public PageStatus getStatus() {
        return status == null ? PageStatus.Unread : status;
    }

    public Date getDate() {
        return date;
    }
}
