/*
 * Holds the reminder settings Gson reads from the server and the settings screen edits. Each kind
 * of task has three flags. The On flag is the patient's choice and has a setter. The Visible and
 * Enabled flags come from the organization and have no setters, so they change only through
 * parsing or the boolean constructor. The daily digest mode and its time are the only other values
 * the patient can set. A key missing from the JSON leaves its flag false and the time null.
 */
package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * The patient's to-do reminder settings: a reminder per kind of task (or one daily digest at the
 * reminder time, seconds after midnight UTC), and for each kind whether the organization shows it
 * and lets the patient change it.
 */
public class ToDoReminderSettings {
    @SerializedName("UseDailyDigest")
    private boolean dailyDigestMode;
    /**
     * Kept as the server's text and not parsed here. It is null until the server or
     * setReminderTime supplies one.
     */
    @SerializedName("DailyDigestTimeUTC")
    private String reminderTime;
    @SerializedName("IsDailyDigestVisible")
    private boolean dailyDigestVisible;
    /**
     * Set together with dailyDigestVisible by the boolean constructor; no setter changes it.
     */
    @SerializedName("IsFrequencyEnabled")
    private boolean frequencyEnabled;
    /**
     * The server key says generic tasks and the getter says general, but both name this same flag.
     */
    @SerializedName("ReceiveGenericTaskReminders")
    private boolean generalOn;
    @SerializedName("IsGeneralVisible")
    private boolean generalVisible;
    @SerializedName("IsGeneralEnabled")
    private boolean generalEnabled;
    @SerializedName("ReceiveMedicationReminders")
    private boolean medicationOn;
    @SerializedName("IsMedicationVisible")
    private boolean medicationVisible;
    @SerializedName("IsMedicationEnabled")
    private boolean medicationEnabled;
    @SerializedName("ReceiveQuestionnaireReminders")
    private boolean questionnaireOn;
    @SerializedName("IsQuestionnaireVisible")
    private boolean questionnaireVisible;
    @SerializedName("IsQuestionnaireEnabled")
    private boolean questionnaireEnabled;
    @SerializedName("ReceiveFlowsheetReminders")
    private boolean flowsheetOn;
    @SerializedName("IsFlowsheetVisible")
    private boolean flowsheetVisible;
    @SerializedName("IsFlowsheetEnabled")
    private boolean flowsheetEnabled;
    @SerializedName("ReceiveEducationReminders")
    private boolean educationOn;
    @SerializedName("IsEducationVisible")
    private boolean educationVisible;
    @SerializedName("IsEducationEnabled")
    private boolean educationEnabled;
    @SerializedName("ReceiveAppointmentReminders")
    private boolean appointmentOn;
    @SerializedName("IsAppointmentVisible")
    private boolean appointmentVisible;
    @SerializedName("IsAppointmentEnabled")
    private boolean appointmentEnabled;

    /**
     * Used by Gson. Every flag starts false and the reminder time starts null until the JSON fills
     * them.
     */
    public ToDoReminderSettings() {
    }

    /**
     * Settings whose every kind is shown and changeable (visible: true) or hidden and fixed.
     */
    public ToDoReminderSettings(boolean visible) {
        dailyDigestVisible = visible;
        frequencyEnabled = visible;
        generalVisible = visible;
        generalEnabled = visible;
        medicationVisible = visible;
        medicationEnabled = visible;
        questionnaireVisible = visible;
        questionnaireEnabled = visible;
        flowsheetVisible = visible;
        flowsheetEnabled = visible;
        educationVisible = visible;
        educationEnabled = visible;
        appointmentVisible = visible;
        appointmentEnabled = visible;
    }

    public boolean isDailyDigestMode() {
        return dailyDigestMode;
    }

    public void setDailyDigestMode(boolean dailyDigestMode) {
        // Switches between one daily digest and a reminder per kind. The per-kind On flags keep
        // their values either way.
        this.dailyDigestMode = dailyDigestMode;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public boolean isDailyDigestVisible() {
        return dailyDigestVisible;
    }

    public boolean isFrequencyEnabled() {
        return frequencyEnabled;
    }

    public boolean isGeneralOn() {
        return generalOn;
    }

    /**
     * Sets only the patient's choice. Whether the switch is shown or changeable stays as the
     * organization set it.
     */
    public void setGeneralOn(boolean generalOn) {
        this.generalOn = generalOn;
    }

    public boolean isGeneralVisible() {
        return generalVisible;
    }

    public boolean isGeneralEnabled() {
        return generalEnabled;
    }

    public boolean isMedicationOn() {
        return medicationOn;
    }

    public void setMedicationOn(boolean medicationOn) {
        this.medicationOn = medicationOn;
    }

    public boolean isMedicationVisible() {
        return medicationVisible;
    }

    public boolean isMedicationEnabled() {
        return medicationEnabled;
    }

    public boolean isQuestionnaireOn() {
        return questionnaireOn;
    }

    public void setQuestionnaireOn(boolean questionnaireOn) {
        this.questionnaireOn = questionnaireOn;
    }

    public boolean isQuestionnaireVisible() {
        return questionnaireVisible;
    }

    public boolean isQuestionnaireEnabled() {
        return questionnaireEnabled;
    }

    public boolean isFlowsheetOn() {
        return flowsheetOn;
    }

    public void setFlowsheetOn(boolean flowsheetOn) {
        this.flowsheetOn = flowsheetOn;
    }

    public boolean isFlowsheetVisible() {
        return flowsheetVisible;
    }

    public boolean isFlowsheetEnabled() {
        return flowsheetEnabled;
    }

    public boolean isEducationOn() {
        return educationOn;
    }

    public void setEducationOn(boolean educationOn) {
        this.educationOn = educationOn;
    }

    public boolean isEducationVisible() {
        return educationVisible;
    }

    public boolean isEducationEnabled() {
        return educationEnabled;
    }

    public boolean isAppointmentOn() {
        return appointmentOn;
    }

    public void setAppointmentOn(boolean appointmentOn) {
        this.appointmentOn = appointmentOn;
    }

    public boolean isAppointmentVisible() {
        return appointmentVisible;
    }

    /**
     * Returns only the organization's flag. It says nothing about whether appointment reminders
     * are on, which is appointmentOn.
     */
    public boolean isAppointmentEnabled() {
        return appointmentEnabled;
    }
}
