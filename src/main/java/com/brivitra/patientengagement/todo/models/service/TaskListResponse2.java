/*
 * Gson-mapped to-do list payload holding appointments, tasks, health advisories, a notification
 * flag and extra time-zone reminder settings. All list fields start empty, so their getters return
 * an empty list rather than null when a key is missing. An explicit JSON null can still null a
 * field, which is why the time-zone accessors guard it.
 */
package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.Appointment2;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.TodoTopic;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON service response containing a list of ToDo appointments, tasks, and health advisories. This class also
 * includes a {@link List} of extra items, which can be retrieved through {@link #getExtraItems()}.
 */
public class TaskListResponse2 {
    @SerializedName("Appointments")
    private List<Appointment2> appointments = new ArrayList<>();
    @SerializedName("HealthAdvisories")
    private List<TodoTopic> healthAdvisories = new ArrayList<>();

    @SerializedName("Tasks")
    private List<TodoTask> tasks = new ArrayList<>();

    @SerializedName("IsNotifOn")
    private boolean notifOn = true;

    @SerializedName("AdditionalTimeZoneSettings")
    private ReminderSettings additionalTimeZoneSettings = new ReminderSettings();

    /**
     * Raw public list that any caller can fill directly; getExtraItems exposes it as List<Object>.
     */
    public List extraItems = new ArrayList();


    public List<Appointment2> getAppointments() {
        return appointments;
    }

    /**
     * Recreates the settings object first, because an explicit null in the JSON would otherwise
     * make addTimeZone fail.
     */
    public void addTimeZone(TimeZoneItem timeZone) {
        if (this.additionalTimeZoneSettings == null) {
            this.additionalTimeZoneSettings = new ReminderSettings();
        }
        this.additionalTimeZoneSettings.addTimeZone(timeZone);
    }

    /**
     * Gives Gson a no-argument constructor, so the field initializers run before deserialization.
     */
    @SuppressWarnings("unused")
    private TaskListResponse2() {
    }

    public List<TodoTopic> getHealthAdvisories() {
        return healthAdvisories;
    }

    public boolean isNotifOn() {
        return notifOn;
    }

    public List<TodoTask> getTasks() {
        return tasks;
    }

    public List<Object> getExtraItems() {
        return extraItems;
    }

    public ReminderSettings getAdditionalTimeZoneSettings() {
        // The fallback object is not stored, so changes made to it are lost on the next call.
        return additionalTimeZoneSettings != null ? additionalTimeZoneSettings : new ReminderSettings();
    }


}
