/*
 * Loads a patient's reminder settings and groups from the web service, and saves changes to the
 * time zone, to each group's reminder time and to the time-zone alert flag. onCreate marks the
 * fragment as retained, resets its state and starts the load. The request callbacks fill settings,
 * groups and loadState and report to the parent fragment, which onAttach requires to implement
 * ReminderSettingsListener. Each update method first checks the patient's permission and then
 * calls its save method. The save method sets saving, sends a request and, on success, applies the
 * change to the local settings or group before notifying the listener. The success callbacks write
 * into settings and groups, so they expect a successful load to have come first.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.models.service.TimeZoneStatus;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ReminderSettingsFragment2 extends Fragment {
    /**
     * Callbacks to the parent fragment; each request callback below ends with one of these calls
     * when a listener is attached.
     */
    public interface ReminderSettingsListener {
        void onReminderTimeSaved(String groupStringId);
        void onReminderSaveFailed(String groupStringId);
        void onTimeZoneSaved(String timeZoneId);
        void onSettingsSaveFailed();
        void onSavingStarted();
        void onSettingsLoaded();
        void onLoadFailed();

        void onAlertSaved(boolean alertsEnabled);
        void onAlertSaveFailed();
    }

    /**
     * ManageRemindersFragment reads through this contract and treats a load state of 0 as still
     * loading and 1 as loaded.
     */
    public interface ReminderDataProvider {
        List<ListItem.ReminderOption> getReminderOptions(String groupStringId);
        void setReminderTime(String groupStringId, int timeInSeconds);
        void setTimeZone(String timeZoneId);
        void setAlertWhenTimeZoneDiffers(boolean alertEnabled);

        int getLoadState();
        List<ReminderGroup> getGroups();
        ReminderSettings getSettings();
        boolean isAlertEnabled();
    }

    public ReminderSettings settings;
    public List<ReminderGroup> groups;
    /**
     * Only the load callbacks change it after onCreate, setting 1 on success or -1 on error;
     * nothing here sets it back to 0.
     */
    public int loadState;
    /**
     * True from the start of a save request until its callback runs, whether the request succeeds
     * or fails.
     */
    public boolean saving;

    public ReminderSettingsListener listener;

    public int getLoadState() {
        return loadState;
    }

    public List<ReminderGroup> getGroups() {
        return groups;
    }

    public ReminderSettings getSettings() {
        return settings;
    }

    public boolean isSaving() {
        return saving;
    }

    /**
     * Creates a new ReminderSettingsFragment2 which loads reminder settings automatically
     * from the web service for the patient in the given context.
     * @param context The patient context associated with the settings to load.
     * @return A fragment loading the settings for the given context.
     */
    public static ReminderSettingsFragment2 newInstance(PatientContext context) {
        ReminderSettingsFragment2 fragment = new ReminderSettingsFragment2();

        Bundle extras = new Bundle();
        extras.putParcelable("ToDo_PatientContext", context);

        fragment.setArguments(extras);
        return fragment;
    }

    // Saves the setting if the patient may personalize it,
    // otherwise reports the failure to the listener.
    public void updateTimeZone(final String timeZoneId) {
        // Time zone changes use the same permission check as reminder times; a refused change is
        // reported as a failed save and no request is sent.
        if (!ToDoHelper.canPersonalizeAssignedTaskTime(getPatientContext())) {
            listener.onSettingsSaveFailed();
            return;
        }

        saveTimeZone(timeZoneId);
    }

    public final void loadSettings() {
        // Without a patient, no request is sent and loadState stays as it was, so no listener
        // callback follows.
        if (getPatientContext() == null || getPatientContext().getPatient() == null) {
            return;
        }

        ToDoRequestFactory.getInstance().getToDoManageReminders(getPatientContext())
                // Load settings from response to initialize the settings fields
                .setCompleteListener(new CompleteListener<TimeZoneStatus>() {
                    @Override
                    public void onWebServiceComplete(TimeZoneStatus result)
                    {
                        // Both fields are replaced from the response, and loadState switches to 1
                        // only after that, so a reader that checks loadState sees the new data.
                        groups = result.getPersonalizedGroups();
                        settings = result.toTimeZoneSettings();
                        loadState = 1;
                        if (listener != null)
                            listener.onSettingsLoaded();
                    }
                })
                .setErrorListener(new ErrorListener()
                {
                    @Override
                    public void onWebServiceError(WebServiceException error)
                    {
                        // The toast is shown before the listener hears of the failure.
                        ToastUtils.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_LONG).show();
                        loadState = -1;
                        if (listener != null)
                            listener.onLoadFailed();
                    }
                })
                .run();
    }

    public final void saveTimeZone(final String timeZoneId) {
        if (getPatientContext() == null || getPatientContext().getPatient() == null) {
            return;
        }

        // Of the three save methods, only the time zone save announces its start through
        // onSavingStarted.
        saving = true;

        listener.onSavingStarted();

        ToDoRequestFactory.getInstance().getToDoTasksForProvider(getPatientContext(), timeZoneId)
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse result)
                    {
                        // The local settings change only after the server accepts the new zone, so
                        // a failed request leaves the old value in place.
                        settings.setTimeZone(timeZoneId);
                        saving = false;
                        if (listener != null)
                            listener.onTimeZoneSaved(settings.getTimeZoneId());
                    }
                })
                .setErrorListener(new ErrorListener()
                {
                    @Override
                    public void onWebServiceError(WebServiceException error)
                    {
                        ToastUtils.makeText(getContext(), R.string.wp_todo_settings_footer_servicefailed, Toast.LENGTH_LONG).show();

                        saving = false;
                        if(listener != null)
                            listener.onSettingsSaveFailed();
                    }
                })
                .run();
    }

    // Saves the setting if the patient may personalize it,
    // otherwise reports the failure to the listener.
    public void updateReminderTime(final String groupId, final int timeInSeconds) {
        if (!ToDoHelper.canPersonalizeAssignedTaskTime(getPatientContext())) {
            listener.onReminderSaveFailed(groupId);
            return;
        }

        saveReminderTime(groupId, timeInSeconds);
    }

    public final void saveReminderTime(final String groupId, final int timeInSeconds) {
        if (getPatientContext() == null || getPatientContext().getPatient() == null) {
            return;
        }
        saving = true;

        // The time is sent as its decimal string; for example, 30600 becomes "30600".
        ToDoRequestFactory.getInstance().getToDoTasksForRange(getPatientContext(), groupId, Integer.toString(timeInSeconds))
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse result) {
                        // Updates the matching local group, so readers see the new time without a
                        // reload.
                        setReminderTime(groupId, timeInSeconds);
                        saving = false;
                        if (listener != null)
                            listener.onReminderTimeSaved(groupId);
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException error) {
                        ToastUtils.makeText(getContext(), R.string.wp_todo_personalize_save_failed, Toast.LENGTH_LONG).show();

                        saving = false;
                        if (listener != null)
                            listener.onReminderSaveFailed(groupId);
                    }
                })
                .run();
    }

    // Saves the setting if the patient may personalize it,
    // otherwise reports the failure to the listener.
    public void updateAlertSetting(final boolean valueToSet) {
        // The alert flag uses a different permission check from the time zone and reminder time
        // updates.
        if (!ToDoHelper.canPersonalizeTimeForUser(getPatientContext())) {
            listener.onAlertSaveFailed();
            return;
        }

        saveAlertSetting(valueToSet);
    }

    public final void saveAlertSetting(final boolean valueToSet) {
        if (getPatientContext() == null || getPatientContext().getPatient() == null) {
            return;
        }
        saving = true;

        ToDoRequestFactory.getInstance().getToDoTasksByCompletion(getPatientContext(), valueToSet)
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse result) {
                        // The listener receives the value read back from settings after the
                        // update, not the argument itself.
                        settings.setAlertWhenTimeZoneDiffers(valueToSet);
                        saving = false;
                        if (listener != null)
                            listener.onAlertSaved(settings.shouldAlertWhenTimeZoneDiffers());
                    }
                })
                .setErrorListener(new ErrorListener()
                {
                    @Override
                    public void onWebServiceError(WebServiceException error)
                    {
                        ToastUtils.makeText(getContext(), R.string.wp_todo_settings_footer_servicefailed, Toast.LENGTH_LONG).show();

                        saving = false;
                        if(listener != null)
                            listener.onAlertSaveFailed();
                    }
                })
                .run();
    }

    @Nullable
    public final PatientContext getPatientContext() {
        // Returns null when the fragment was not made through newInstance; the load and every save
        // then return early.
        if(getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }

        return null;
    }

    public final void setReminderTime(String groupId, int timeInSeconds) {
        // The group id string is parsed as a long and compared with each group's numeric id; a
        // non-numeric id makes Long.valueOf throw NumberFormatException.
        long daySeconds = Long.valueOf(groupId);
        ReminderGroup requestedGroup = null;

        for (ReminderGroup group : groups) {
            if (group.getId() == daySeconds) {
                requestedGroup = group;
                break;
            }
        }

        // Builds a time of day in GMT: hours and minutes are zeroed, and the lenient Calendar
        // carries the extra seconds over, so 30600 seconds becomes 08:30:00 GMT. The date and
        // milliseconds come from the current moment.
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, timeInSeconds);

        requestedGroup.setTime(cal.getTime());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment target = getParentFragment();
        // The listener has to be the parent fragment; with no parent, String.valueOf puts "null"
        // into the message.
        if (!(target instanceof ReminderSettingsListener))
        {
            throw new IllegalArgumentException(String.valueOf(target) + " must implement " + ReminderSettingsListener.class.getName());
        }

        listener = (ReminderSettingsListener) target;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained fragment keeps its fields and is not created again on a configuration change,
        // so the load started below runs once for each instance rather than once for each
        // rotation.
        setRetainInstance(true);

        // Starts with an empty list, so getGroups returns an empty list rather than null before
        // the load completes.
        groups = new ArrayList<>();
        loadState = 0; // 0: not loaded, 1: loaded, -1: error
        saving = false;

        loadSettings();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means request callbacks that finish while the fragment is detached
        // skip notification through their null checks.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the current groups under "companion.notification_groups", together with a restore
        // marker.
        outState.putParcelableArrayList("companion.notification_groups", (ArrayList<? extends Parcelable>)groups);
        outState.putBoolean("companion.restoreSuccess", true);
    }
}
