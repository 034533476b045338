/*
 * Gson-filled model of one task whose numeric status code maps onto TaskStatus and is turned into
 * display text and an icon. getDetailsText and getIconResource both branch first on isComplete and
 * then on status. A task marked complete but canceled or skipped therefore shows that reason and
 * the incomplete icon instead of a completion time.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import android.content.Context;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class HappeningSoonTask {
    public enum TaskStatus {
        /**
         * Gson matches the JSON status value against these serialized names, so "5" becomes
         * SKIPPED.
         */
        @SerializedName("0")
        INCOMPLETE, // This task has not been completed yet
        @SerializedName("1")
        COMPLETED, // This task has been completed
        @SerializedName("2")
        CANCELED, // This task has been cancelled
        @SerializedName("3")
        REMOVED, // This task has been removed
        @SerializedName("4")
        FORWARDED, // This task has been forwarded
        @SerializedName("5")
        SKIPPED // This task has been skipped
    }

    @SerializedName("CompletedInstant")
    private Date completedInstant;

    @SerializedName("CompletedInstantISO")
    private String completedInstantISO;

    @SerializedName("Frequency")
    private String frequency;

    @SerializedName("Status")
    private TaskStatus status;

    @SerializedName("Comments")
    private String comments;

    @SerializedName("CompletedByProvider")
    private Provider2 completedByProvider;

    @SerializedName("IsComplete")
    private Boolean isComplete;

    public String getComments() {
        return comments;
    }

    public Provider2 getCompletedByProvider() {
        return completedByProvider;
    }

    public String getDetailsText(Context context) {
        // Requires isComplete to be non-null, because the Boolean is unboxed for this test.
        if (isComplete) {
            if (status == HappeningSoonTask.TaskStatus.CANCELED) {
                return context.getString(R.string.wp_happening_soon_task_details_canceled);
            } else if (status == HappeningSoonTask.TaskStatus.SKIPPED) {
                return context.getString(R.string.wp_happening_soon_task_details_skipped);
            } else if (completedInstant != null) {
                Date formattedCompletedInstant = DateUtil.getDateTimeWithTimeZoneFromServerDateFormat(completedInstantISO);
                if (formattedCompletedInstant == null) { // Fall back to the non-ISO instant
                    formattedCompletedInstant = completedInstant;
                }

                return context.getString(R.string.wp_happening_soon_task_details_completed, DateUtil.getDateString(formattedCompletedInstant, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES));
            }
        }

        return "";
    }

    public String getFrequencyText(Context context) {
        if (!StringUtils2.isNullOrWhiteSpace(frequency)) {
            // The frequency is lowercased before it goes into the template, so "Every 4 Hours"
            // becomes "every 4 hours". A null or blank frequency gives an empty string.
            return context.getString(R.string.wp_happening_soon_task_details_frequency, frequency.toLowerCase());
        } else {
            return "";
        }
    }

    public Boolean getIsComplete() {
        return isComplete;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public int getIconResource() {
        if (isComplete) {
            if (status == HappeningSoonTask.TaskStatus.COMPLETED) {
                return R.drawable.complete_task_or_med;
            } else {
                return R.drawable.incomplete_task_or_med;
            }
        } else {
            // -1 is not a resource ID; it signals that a task not marked complete gets no icon.
            return -1;
        }
    }
}
