/*
 * Maps the time-zone status payload: the personalized reminder groups and three flat fields
 * describing notification versus server time zones. toTimeZoneSettings packs those three fields
 * into a ReminderSettings.
 */
package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneStatus {
    @SerializedName("PersonalizedGroups")
    private List<ReminderGroup> personalizedGroups = new ArrayList<>();

    @SerializedName("NotificationTimeZoneTitle")
    String notificationTimeZoneTitle = "";

    @SerializedName("ServerTimeZoneTitle")
    String serverTimeZoneTitle = "";

    @SerializedName("AlertWhenTimeZoneDiffers")
    boolean alertWhenTimeZoneDiffers = false;

    public List<ReminderGroup> getPersonalizedGroups() {
        return personalizedGroups;
    }

    /**
     * Creates a new object on each call. The argument order is notification title, server title,
     * then the alert flag.
     */
    public ReminderSettings toTimeZoneSettings() {
        ReminderSettings rSetting = new ReminderSettings(
                notificationTimeZoneTitle, serverTimeZoneTitle, alertWhenTimeZoneDiffers);
        return rSetting;
    }
}
