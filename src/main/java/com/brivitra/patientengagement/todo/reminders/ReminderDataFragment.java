package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.enums.ToDoStatus;
import com.brivitra.patientengagement.todo.models.ToDoReminderSettings;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.models.service.NotificationSettings;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Headless data holder for the reminder settings screen. It loads the settings on creation, saves
 * them on request, and reports results to its parent fragment, which must implement
 * ReminderDataHost.
 */
public class ReminderDataFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so every callback checks it for null before use.
     */
    public ReminderDataHost listener;
    /**
     * Replaced by the server copy when loading completes. Until then it is an empty object, so the
     * getters below do not throw.
     */
    public ToDoReminderSettings settings;
    public ToDoStatus status;

    /**
     * Interface that defines callback methods for host activity.
     */
    public interface ReminderDataHost {
        /**
         * Event telling host that settings have been successfully loaded from server.
         */
        void onLoadCompleted();

        /**
         * Event telling host that load settings from server has failed.
         */
        void onLoadFailed();

        /**
         * Event telling host that settings have been successfully saved to server.
         */
        void onSaveCompleted();

        /**
         * Event telling host that save settings to server has failed.
         */
        void onSaveFailed();
    }

    /**
     * Factory method to create a new DataFragment instance.
     *
     * @param patientContext the patient context to use for ToDo service requests.
     * @return A new instance of ReminderDataFragment
     */
    public static ReminderDataFragment newInstance(PatientContext patientContext) {
        ReminderDataFragment fragment = new ReminderDataFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used to check if any setting in Reminders page is on.
     *
     * @param notificationSettings NotificationSettings object that is queried for on/off status.
     * @return True if any of the settings is on. False otherwise.
     */
    public final boolean isAnySettingOn(ToDoReminderSettings notificationSettings) {
        // Daily digest mode counts as "on" even when every category flag is off.
        return notificationSettings.isDailyDigestMode()
                || notificationSettings.isGeneralOn()
                || notificationSettings.isMedicationOn()
                || notificationSettings.isQuestionnaireOn()
                || notificationSettings.isFlowsheetOn()
                || notificationSettings.isEducationOn()
                || notificationSettings.isAppointmentOn();
    }

    /**
     * Used to persist the current settings on local tracking flag and server.
     *
     * @param notificationSettings NotificationSettings object with all settings updated.
     */
    public final void persistSettings(final ToDoReminderSettings notificationSettings) {
        // Without a patient context or patient, no request is sent and neither onSaveCompleted nor
        // onSaveFailed is called.
        if (this.getPatientContext() == null || this.getPatientContext().getPatient() == null) {
            return;
        }
        // The overall on/off value sent to the server is derived from the flags themselves, not
        // passed in separately.
        final boolean isReminderOn = isAnySettingOn(notificationSettings);
        boolean isDailyDigestMode = notificationSettings.isDailyDigestMode();
        String reminderTime = notificationSettings.getReminderTime();

        ToDoRequestFactory
                .getInstance()
                .getToDoReminderSettings(this.getPatientContext(), isReminderOn, isDailyDigestMode, reminderTime, notificationSettings)
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse response) {
                        // Only sections that are enabled in the loaded settings take the saved
                        // values. Disabled sections keep what the server returned on load. The
                        // frequency flag governs both the digest mode and the reminder time.
                        if (isFrequencyEnabled()) {
                            settings.setDailyDigestMode(notificationSettings.isDailyDigestMode());
                        }
                        if (isFrequencyEnabled()) {
                            settings.setReminderTime(notificationSettings.getReminderTime());
                        }
                        if (isGeneralEnabled()) {
                            settings.setGeneralOn(notificationSettings.isGeneralOn());
                        }
                        if (isMedicationEnabled()) {
                            settings.setMedicationOn(notificationSettings.isMedicationOn());
                        }
                        if (isQuestionnaireEnabled()) {
                            settings.setQuestionnaireOn(notificationSettings.isQuestionnaireOn());
                        }
                        if (isFlowsheetEnabled()) {
                            settings.setFlowsheetOn(notificationSettings.isFlowsheetOn());
                        }
                        if (isEducationEnabled()) {
                            settings.setEducationOn(notificationSettings.isEducationOn());
                        }
                        if (isAppointmentEnabled()) {
                            settings.setAppointmentOn(notificationSettings.isAppointmentOn());
                        }

                        // The request can finish after the fragment has detached. In that case the
                        // host is not told.
                        if (listener != null) {
                            listener.onSaveCompleted();
                        }
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        // The toast is shown before the host is notified of the failure, and is
                        // skipped if the activity is gone.
                        if (getActivity() != null) {
                            ToastUtils.makeText(getActivity(),
                                    R.string.wp_todo_personalize_service_save_notification_settings_failed, Toast.LENGTH_LONG)
                                    .show();
                        }
                        if (listener != null) {
                            listener.onSaveFailed();
                        }
                    }
                })
                .run();
    }

    /**
     * Format a date as a string in seconds.
     *
     * @param date The date to format in seconds.
     * @return Returns the seconds from midnight in a date string, or empty string if dateIn is null.
     */
    public String toSecondsString(Date date) {
        // A null date becomes an empty reminder time. getReminderTime treats that as "not set".
        if (date == null) {
            return "";
        }

        // Converts the date to seconds past midnight in GMT, ignoring seconds and milliseconds.
        // For example, 14:30:45 GMT gives 14*3600 + 30*60 = 52200, returned as "52200".
        Calendar timedCalendar = Calendar.getInstance();
        timedCalendar.setTime(date);
        // Applied after setTime, so the hour and minute are read in GMT, not in the device zone.
        timedCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        int timeSeconds = (timedCalendar.get(Calendar.HOUR_OF_DAY) * 3600) +
                (timedCalendar.get(Calendar.MINUTE) * 60);
        return Long.toString(timeSeconds);
    }

    /**
     * Gets whether the appointment feature is enabled or disabled.
     *
     * @return True if the feature is enabled. False otherwise.
     */
    public boolean isAppointmentEnabled() {
        return this.settings.isAppointmentEnabled();
    }

    /**
     * Gets whether the reminder frequency section is enabled or disabled.
     *
     * @return True if the section is enabled. False otherwise.
     */
    public boolean isFrequencyEnabled() {
        return this.settings.isFrequencyEnabled();
    }

    /**
     * Gets whether the education feature is enabled or disabled.
     *
     * @return True if the feature is enabled. False otherwise.
     */
    public boolean isEducationEnabled() {
        return this.settings.isEducationEnabled();
    }

    /**
     * Gets whether the flowsheet feature is enabled or disabled.
     *
     * @return True if the feature is enabled. False otherwise.
     */
    public boolean isFlowsheetEnabled() {
        return this.settings.isFlowsheetEnabled();
    }

    /**
     * Gets whether the general feature is enabled or disabled.
     *
     * @return True if the feature is enabled. False otherwise.
     */
    public boolean isGeneralEnabled() {
        return this.settings.isGeneralEnabled();
    }

    /**
     * Gets whether the medication feature is enabled or disabled.
     *
     * @return True if the feature is enabled. False otherwise.
     */
    public boolean isMedicationEnabled() {
        return this.settings.isMedicationEnabled();
    }

    /**
     * Gets whether the questionnaire feature is enabled or disabled.
     *
     * @return True if the feature is enabled. False otherwise.
     */
    public boolean isQuestionnaireEnabled() {
        return this.settings.isQuestionnaireEnabled();
    }

    /**
     * Parse a string containing seconds since midnight into date. This string does NOT contain a date, only time.
     * This function will return a date with non-sensical date information but the correct time is set.
     *
     * @param timeAsSeconds The seconds from midnight in a date string.
     * @return Returns the parsed date or null if time String is null or empty.
     */
    public Date parseReminderTime(String timeAsSeconds) {
        // Null or empty input gives null. Any other value must be a decimal integer, or
        // Integer.parseInt throws NumberFormatException.
        if (timeAsSeconds != null && !timeAsSeconds.isEmpty()) {
            Calendar timedCalendar = Calendar.getInstance();
            timedCalendar.set(Calendar.HOUR_OF_DAY, 0);
            timedCalendar.set(Calendar.MINUTE, 0);
            // The calendar is lenient, so a large seconds value rolls over into hours and minutes.
            // For example, "52200" gives 14:30:00. The date part is the current day, and
            // milliseconds keep their current value.
            timedCalendar.set(Calendar.SECOND, Integer.parseInt(timeAsSeconds));
            timedCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            return timedCalendar.getTime();
        }
        return null;
    }

    /**
     * Persist the settings to the server.
     *
     * @param isDailyDigestOn    Daily digest mode value.
     * @param reminderTime       Time of the day when reminders should be sent out.
     * @param isGeneralOn        Whether general reminders should be on.
     * @param isMedicationOn     Whether medication reminders should be on.
     * @param isQuestionnaireOn  Whether questionnaire reminders should be on.
     * @param isFlowsheetOn      Whether flowsheet reminders should be on.
     * @param isEducationOn      Whether education reminders should be on.
     * @param isAppointmentOn    Whether appointment reminders should be on.
     */
    public void saveSettings(boolean isDailyDigestOn,
                             Date reminderTime,
                             boolean isGeneralOn,
                             boolean isMedicationOn,
                             boolean isQuestionnaireOn,
                             boolean isFlowsheetOn,
                             boolean isEducationOn,
                             boolean isAppointmentOn) {
        // Fails at once, without any request, when the time cannot be personalized for this
        // patient context.
        if (ToDoHelper.canPersonalizeTimeForUser(this.getPatientContext()) != true) {
            listener.onSaveFailed();
            return;
        }

        // This local object shadows the field. The field changes only in persistSettings' success
        // callback, and only for enabled sections.
        ToDoReminderSettings settings = new ToDoReminderSettings();
        settings.setDailyDigestMode(isDailyDigestOn);
        // A null reminderTime is stored as an empty string.
        settings.setReminderTime(toSecondsString(reminderTime));
        settings.setGeneralOn(isGeneralOn);
        settings.setMedicationOn(isMedicationOn);
        settings.setQuestionnaireOn(isQuestionnaireOn);
        settings.setFlowsheetOn(isFlowsheetOn);
        settings.setEducationOn(isEducationOn);
        settings.setAppointmentOn(isAppointmentOn);
        persistSettings(settings);
    }

    /**
     * Gets whether reminders are enabled or disabled.
     *
     * @return True if reminders are enabled. False otherwise.
     */
    public boolean isOnOffEnabled() {
        // The master on/off control is enabled only when every visible section is also enabled.
        // Hidden sections are ignored, so if no section is visible this returns true.
        if (this.isDailyDigestVisible() && !this.isFrequencyEnabled()) {
            return false;
        }
        if (this.isGeneralVisible() && !this.isGeneralEnabled()) {
            return false;
        }
        if (this.isEducationVisible() && !this.isEducationEnabled()) {
            return false;
        }
        if (this.isMedicationVisible() && !this.isMedicationEnabled()) {
            return false;
        }
        if (this.isQuestionnaireVisible() && !this.isQuestionnaireEnabled()) {
            return false;
        }
        if (this.isFlowsheetVisible() && !this.isFlowsheetEnabled()) {
            return false;
        }
        if (this.isAppointmentVisible() && !this.isAppointmentEnabled()) {
            return false;
        }

        return true;
    }

    /**
     * Gets whether the sections are enabled or disabled.
     *
     * @return True if the sections are enabled. False otherwise.
     */
    public boolean isSecured() {
        // True if any section is enabled, whether or not it is visible.
        return this.isFrequencyEnabled() ||
                this.isGeneralEnabled() ||
                this.isEducationEnabled() ||
                this.isMedicationEnabled() ||
                this.isQuestionnaireEnabled() ||
                this.isFlowsheetEnabled() ||
                this.isAppointmentEnabled();
    }

    /**
     * Gets whether flowsheet in on or off.
     *
     * @return True if the flowsheet is on. False otherwise.
     */
    public boolean isFlowsheetOn() {
        return this.settings.isFlowsheetOn();
    }

    /**
     * Gets whether general in on or off.
     *
     * @return True if the general is on. False otherwise.
     */
    public boolean isGeneralOn() {
        return this.settings.isGeneralOn();
    }

    /**
     * Gets whether medication in on or off.
     *
     * @return True if the medication is on. False otherwise.
     */
    public boolean isMedicationOn() {
        return this.settings.isMedicationOn();
    }

    /**
     * Gets whether questionnaire in on or off.
     *
     * @return True if the questionnaire is on. False otherwise.
     */
    public boolean isQuestionnaireOn() {
        return this.settings.isQuestionnaireOn();
    }

    /**
     * Gets whether the appointment section is visible.
     *
     * @return True if the appointment section is visible. False otherwise.
     */
    public boolean isAppointmentVisible() {
        return settings.isAppointmentVisible();
    }

    /**
     * Gets whether the daily digest section is visible.
     *
     * @return True if the daily digest section is visible.
     */
    public boolean isDailyDigestVisible() {
        return settings.isDailyDigestVisible();
    }

    /**
     * Gets whether the education section is visible.
     *
     * @return True if the education section is visible. False otherwise.
     */
    public boolean isEducationVisible() {
        return settings.isEducationVisible();
    }

    /**
     * Gets whether the general section is visible.
     *
     * @return True if the general section is visible. False otherwise.
     */
    public boolean isGeneralVisible() {
        return settings.isGeneralVisible();
    }

    /**
     * Gets whether the medication section is visible.
     *
     * @return True if the medication section is visible. False otherwise.
     */
    public boolean isMedicationVisible() {
        return settings.isMedicationVisible();
    }

    /**
     * Gets whether the questionnaire section is visible.
     *
     * @return True if the questionnaire section is visible. False otherwise.
     */
    public boolean isQuestionnaireVisible() {
        return settings.isQuestionnaireVisible();
    }

    /**
     * Gets whether the flowsheet section is visible.
     *
     * @return True if the flowsheet section is visible. False otherwise.
     */
    public boolean isFlowsheetVisible() {
        return settings.isFlowsheetVisible();
    }

    /**
     * Gets whether the appointment section is turned on or off.
     *
     * @return True if the appointment section is on. False otherwise.
     */
    public boolean isAppointmentOn() {
        return settings.isAppointmentOn();
    }

    /**
     * Gets whether the daily digest mode is turned on or off.
     *
     * @return True if the daily digest mode is on. False otherwise.
     */
    public boolean isDailyDigestMode() {
        return settings.isDailyDigestMode();
    }

    /**
     * Gets whether the education section is turned on or off.
     *
     * @return True if the education section is on. False otherwise.
     */
    public boolean isEducationOn() {
        return settings.isEducationOn();
    }

    public final PatientContext getPatientContext() {
        // Returns null when arguments or the key are missing. The load and save paths then do
        // nothing.
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    /**
     * Gets whether the reminder is turned on or off.
     *
     * @return True if the reminder is on. False otherwise.
     */
    public boolean isReminderOn() {
        return isAnySettingOn(this.settings);
    }

    /**
     * Gets the reminder time.
     *
     * @return Date with the time of the reminder.
     */
    public Date getReminderTime() {
        // Null or empty means no reminder time has been stored yet.
        if (this.settings.getReminderTime() != null && !this.settings.getReminderTime().isEmpty()) {
            return parseReminderTime(this.settings.getReminderTime());
        } else {
            // Return the time to be shown when reminder time is not set
            return new Date(DateUtils.HOUR_IN_MILLIS * 12l);
        }
    }

    /**
     * Gets the status of the settings.
     *
     * @return ToDoStatus object with the status of the settings.
     */
    public ToDoStatus getStatus() {
        return this.status;
    }

    /**
     * Helper method to make settings network call.
     */
    public final void loadSettings() {
        if (this.getPatientContext() == null || this.getPatientContext().getPatient() == null) {
            return;
        }
        // Stays IN_PROGRESS until one of the callbacks sets COMPLETED or ERROR. If the patient
        // check above returns early, the status is left unchanged.
        status = ToDoStatus.IN_PROGRESS;
        ToDoRequestFactory
                .getInstance()
                .getToDoChanges(this.getPatientContext())
                .setCompleteListener(new CompleteListener<NotificationSettings>() {
                    @Override
                    public void onWebServiceComplete(NotificationSettings response) {
                        // Replaces the placeholder created in onCreate, including the enabled and
                        // visible flags.
                        settings = response.getSettings(getPatientContext());
                        status = ToDoStatus.COMPLETED;

                        // Tell host that load is completed.
                        if (listener != null) {
                            listener.onLoadCompleted();
                        }
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        // The activity may be gone by the time the response arrives, so the toast
                        // is skipped then.
                        if (getActivity() != null) {
                            ToastUtils.makeText(getActivity(),
                                    R.string.wp_todo_personalize_service_load_notification_settings_failed, Toast.LENGTH_LONG)
                                    .show();
                        }
                        status = ToDoStatus.ERROR;

                        // Tell host that load has failed.
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                })
                .run();
    }

    /**
     * Gets whether or not the sections are visible.
     *
     * @return True if the sections are visible. False otherwise.
     */
    public boolean isSectionsVisible() {
        // The frequency (daily digest) section alone is enough to show the sections.
        return this.isDailyDigestVisible() || isDetailedView();
    }

    /**
     * Gets whether or not any of the sections are visible.
     *
     * @return True if any of the sections are visible. False otherwise.
     */
    public boolean isDetailedView() {
        // True when any category section is visible. The daily digest section is not included.
        return this.isGeneralVisible() ||
                this.isEducationVisible() ||
                this.isMedicationVisible() ||
                this.isQuestionnaireVisible() ||
                this.isFlowsheetVisible() ||
                this.isAppointmentVisible();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // The host is the parent fragment, not the activity. Attaching anywhere else throws.
        if (!(parent instanceof ReminderDataHost)) {
            throw new IllegalArgumentException(parent.toString() + " must implement " + ReminderDataHost.class.getName());
        }
        this.listener = (ReminderDataHost) parent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes. onCreate, and so loadSettings,
        // runs once per instance rather than on every rotation.
        setRetainInstance(true);
        // Both are set before loadSettings, so the request's callbacks overwrite them and not the
        // other way round.
        this.settings = new ToDoReminderSettings();
        this.status = ToDoStatus.NOT_STARTED;
        loadSettings();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops late web service callbacks from reaching a detached host.
        listener = null;
    }
}
