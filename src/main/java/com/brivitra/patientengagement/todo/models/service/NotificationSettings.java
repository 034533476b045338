package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.models.ToDoReminderSettings;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.google.gson.annotations.SerializedName;

public class NotificationSettings {

    @SerializedName("ReceiveTaskReminders")
    private boolean receiveTaskReminders = false;

    @SerializedName("UseDailyDigest")
    private boolean useDailyDigest = false;

    @SerializedName("DailyDigestTimeUTC")
    private String dailyDigestTimeUtc = "";

    @SerializedName("Setting")
    private ToDoReminderSettings setting = new ToDoReminderSettings();

    /**
     * Builds a new object on every call. A false receiveTaskReminders switches all five reminder
     * types off together.
     */
    public final ToDoReminderSettings toSettingsModel() {
        ToDoReminderSettings settings = new ToDoReminderSettings(true);
        settings.setDailyDigestMode(this.useDailyDigest);
        settings.setReminderTime(this.dailyDigestTimeUtc);

        // Every reminder type follows the single task reminder flag
        settings.setGeneralOn(this.receiveTaskReminders);
        settings.setMedicationOn(this.receiveTaskReminders);
        settings.setQuestionnaireOn(this.receiveTaskReminders);
        settings.setFlowsheetOn(this.receiveTaskReminders);
        settings.setEducationOn(this.receiveTaskReminders);

        return settings;
    }

    /**
     * The true branch returns the field's own instance, so callers that change it also change this
     * object.
     */
    public ToDoReminderSettings getSettings(PatientContext pc) {
        if (!ToDoHelper.supportsMyC3TaskNotifications(pc)) {
            return toSettingsModel();
        } else {
            return this.setting;
        }
    }
}
