package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The patient's to-do time zone settings: the zone tasks and reminders are shown in, the zones
 * the patient may pick from, whether the patient may change the zone, whether to warn when the
 * device is in another zone, and (for a task's schedule) the zones its start and end are in.
 */
public class ReminderSettings {
    @SerializedName("TimeZoneID")
    private String timeZoneId;
    @SerializedName("ServerTimeZoneID")
    private String serverTimeZoneId;
    @SerializedName("AvailableTimeZones")
    private List<String> availableTimeZones = new ArrayList<>();
    @SerializedName("IsTimeZoneEnabled")
    private boolean timeZoneEnabled;
    @SerializedName("AlertWhenTimeZoneDiffers")
    private boolean alertWhenTimeZoneDiffers;

    private transient TimeZoneItem scheduleStart;
    private transient TimeZoneItem scheduleEnd;

    public ReminderSettings() {
    }

    public ReminderSettings(String timeZoneId, String serverTimeZoneId, boolean alertWhenTimeZoneDiffers) {
        this.timeZoneId = timeZoneId;
        this.serverTimeZoneId = serverTimeZoneId;
        this.alertWhenTimeZoneDiffers = alertWhenTimeZoneDiffers;
    }

    public ReminderSettings(TimeZoneItem scheduleStart, TimeZoneItem scheduleEnd) {
        this.scheduleStart = scheduleStart;
        this.scheduleEnd = scheduleEnd;
    }

    /** The zone the settings are in; the server's zone when none is set. */
    public String getTimeZoneId() {
        return timeZoneId != null ? timeZoneId : serverTimeZoneId;
    }

    public TimeZoneItem getTimeZone() {
        return new TimeZoneItem(getTimeZoneId());
    }

    public void setTimeZone(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    /** The ids of the zones the patient may choose from. */
    public List<String> getAvailableTimeZones() {
        return availableTimeZones;
    }

    /** Makes the zone one of those the patient may choose from (once). */
    public void addTimeZone(TimeZoneItem timeZone) {
        if (availableTimeZones == null) {
            availableTimeZones = new ArrayList<>();
        }
        if (!availableTimeZones.contains(timeZone.getTimeZoneId())) {
            availableTimeZones.add(timeZone.getTimeZoneId());
        }
    }

    public boolean isTimeZoneEnabled() {
        return timeZoneEnabled;
    }

    public boolean isAlertWhenTimeZoneDiffers() {
        return alertWhenTimeZoneDiffers;
    }

    public boolean shouldAlertWhenTimeZoneDiffers() {
        return alertWhenTimeZoneDiffers;
    }

    public void setAlertWhenTimeZoneDiffers(boolean alertWhenTimeZoneDiffers) {
        this.alertWhenTimeZoneDiffers = alertWhenTimeZoneDiffers;
    }

    public TimeZoneItem getScheduleStart() {
        return scheduleStart;
    }

    public TimeZoneItem getScheduleEnd() {
        return scheduleEnd;
    }
}
