package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.models.ResultCode;
import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.ToDoDataHolder;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.ToDoItem;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.CompositeItem;
import com.brivitra.patientengagement.todo.shared.TimePickerFragment2;
import com.brivitra.patientengagement.todo.tasks.TaskResultListener;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Top level fragment in the tree of fragments for the reminder schedule customization page.  It
 * hosts the data fragment and the display fragment, passes callbacks between them, and forwards
 * time picker results to the cell that opened the picker.
 */
public class ManageScheduleHostFragment extends Fragment implements ReminderSettingsFragment2.ReminderDataProvider, ReminderSettingsFragment2.ReminderSettingsListener, ManageRemindersFragment.ReminderChangeListener, TimePickerFragment2.TimePickerListener {

    /**
     * Argument key for the patient context; newInstance writes it and getPatientContext reads it
     * back.
     */
    private static final String ARG_PATIENT_CONTEXT = "ToDo_PatientContext";
    private static final String KEY_SETTING_UPDATED = "ManageScheduleHostFragment_Key_Setting_Updated";
    private static final String TIME_PICKER_FRAGMENT_TAG = ".companion.ManageScheduleHostFragment#timePicker";
    /**
     * Child fragments are looked up by these tags after recreation, so each one is added only
     * once.
     */
    private static final String MANAGE_SCHEDULE_DATA_FRAGMENT_TAG = "ToDo.reminders.ManageScheduleDataFragment";
    private static final String MANAGE_SCHEDULE_DISPLAY_FRAGMENT_TAG = "ToDo.reminders.ManageScheduleDisplayFragment";

    /**
     * Held weakly so this fragment does not keep the host activity alive. It is null until
     * onAttach runs.
     */
    public WeakReference<ComponentHost> componentHostRef;
    public ReminderSettingsFragment2 dataFragment; // Fragment for tracking and retrieving data
    public ManageRemindersFragment displayFragment; // Fragment for displaying reminder time grouping
    /**
     * Only one picker is tracked, so the most recent opener receives the result. It is cleared on
     * dismissal, not on onTimeSet.
     */
    public TimePickerFragment2.TimePickerListener timePickerCallback; // Set with the time picker being displayed and informed when time is selected

    /*
     * Reminder options keyed by the id of the reminder group their item belongs to.
     */
    public Map<String, List<ListItem.ReminderOption>> remindersByKey = new HashMap<>();

    /**
     * Gets the load state of the fragment containing reminder settings
     * @return value indicating the fragment load state
     */
    @Override
    public int getLoadState() {
        // Requires setupChildFragments to have run, which happens in onCreate.
        return dataFragment.getLoadState();
    }

    /**
     * @return a new host fragment for the given patient
     */
    public static Fragment newInstance(PatientContext patientContext) {
        Fragment fragment = new ManageScheduleHostFragment();
        // The patient travels in the arguments so it is still there after the fragment is
        // recreated.
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Notifies the display fragment that the given group changed.
     */
    @Override
    public void onReminderTimeSaved(String timeZone) {
        displayFragment.notifyGroupChanged(timeZone);
    }

    /**
     * Gets the visible reminder options available for a particular reminder group
     */
    @Override
    public List<ListItem.ReminderOption> getReminderOptions(String reminderGroupName) {
        // Keys are group ids in decimal form, as built by indexReminders. An unknown group gives
        // an empty, unmodifiable list.
        List<ListItem.ReminderOption> reminderOptions = remindersByKey.get(reminderGroupName);

        if (reminderOptions == null) {
            return Collections.emptyList();
        }

        // A new list is built on each call, so filtering out hidden options never changes the
        // stored index.
        List<ListItem.ReminderOption> optionsToReturn = new LinkedList<>();

        for (ListItem.ReminderOption reminderOption : reminderOptions) {

            if (reminderOption.isVisible()) {
                optionsToReturn.add(reminderOption);
            }
        }

        return optionsToReturn;
    }

    /**
     * Asks the component host to display the time zone selection page
     */
    @Override
    public void setTimeZone(String currentTimeZone) {

        // The host is held weakly; if it is gone, the selection page is not shown.
        if (componentHostRef == null || componentHostRef.get() == null) {
            return;
        }

        TimeZoneItem timeZone = new TimeZoneItem(currentTimeZone);
        Fragment fragment = TimeZoneSelectionFragment.create(getPatientContext(), this, timeZone);
        // Hides the schedule from screen readers while the time zone page is on top. saveTimeZone
        // makes it visible again.
        setDisplayAccessible(false);
        fragment.setTargetFragment(this, 0);
        componentHostRef.get().launchComponentFragment(fragment, NavigationType.DRILLDOWN);
    }

    /**
     * Refreshes all groups and the shown time zone in the display fragment
     */
    @Override
    public void onTimeZoneSaved(String timeZoneName) {
        displayFragment.notifyAllGroupsChanged();
        displayFragment.notifyTimeZoneChanged(timeZoneName);
    }

    /**
     * Shows the time picker and remembers the listener to inform of the result
     */
    @Override
    public void onItemChanged(int hour, int min, TimePickerFragment2.TimePickerListener listener) {
        // Stored before the picker is shown so that onTimeSet and onDismissed can route the result
        // back to this cell.
        this.timePickerCallback = listener;

        // This fragment is the picker's listener and relays the result to timePickerCallback.
        TimePickerFragment2.newInstance(hour, min, TimePickerFragment2.TimeType.All, null)
                .setAcceptButton(getString(R.string.wp_generic_ok))
                .setRejectButton(getString(R.string.wp_todo_personalize_timepicker_cancel))
                .setListener(this)
                .show(getFragmentManager(), TIME_PICKER_FRAGMENT_TAG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismissed(boolean isUserExplicitDismissal) {
        if (this.timePickerCallback != null) {
            this.timePickerCallback.onDismissed(isUserExplicitDismissal);
            // Cleared so that a later picker event cannot reach a cell that has already been
            // dismissed.
            this.timePickerCallback = null;
        }
    }

    /**
     * Save alert off / on setting to the data fragment
     *
     * @param isSwitchEnabled if the alert setting switch is enabled
     */
    @Override
    public void setAlertWhenTimeZoneDiffers(boolean isSwitchEnabled) {
        // Set before delegating; onStop reports OK to the target whenever this flag is true.
        settingUpdated = true;
        dataFragment.updateAlertSetting(isSwitchEnabled);
    }

    /**
     * Shows or hides the display fragment's elements from accessibility tools
     */
    public final void setDisplayAccessible(boolean visible) {
        if (visible) {
            // The view is null before the display fragment has been created, for example when
            // indexReminders runs from onCreate.
            if (displayFragment != null && displayFragment.getView() != null) {
                displayFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                // Returns focus to the schedule after the overlaid page closes.
                displayFragment.getView().requestFocus();
            }
        } else {
            if (displayFragment != null && displayFragment.getView() != null) {
                // Hides the whole subtree, not just the root view.
                displayFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    /**
     * Actions when time zone is selected from the list.
     */
    public void saveTimeZone(TimeZoneItem timeZone) {
        settingUpdated = true;
        dataFragment.updateTimeZone(timeZone.getId());
        // Stored per patient identifier, so getPatientContext and its patient must be non-null
        // here.
        ToDoDataHolder.put("ToDo.ToDoDataHolder#KEY_TO_DO_TIMEZONE", timeZone, getPatientContext().getPatient().getIdentifier());
        setDisplayAccessible(true);
    }

    /**
     * Set flag to indicate settings have been changed
     */
    public void commitChanges() {
        displayFragment.setAlertFlag(true);
    }

    /**
     * Configure the fragment title
     */
    public void updateTitle() {
        getActivity().setTitle(R.string.wp_todo_personalize_reminder_schedule_act_title);
        setDisplayAccessible(true);
    }

    /**
     * Passes the changed time zone to the display fragment
     */
    @Override
    public void onReminderSaveFailed(String timeZoneName) {
        displayFragment.onTimeZoneChanged(timeZoneName);
    }

    /**
     * secondsOffset is seconds from midnight in the setting's time zone, in the range 0 to 86399.
     */
    @Override
    public void setReminderTime(String reminderGroupName, int secondsOffset) {
        settingUpdated = true;
        dataFragment.updateReminderTime(reminderGroupName, secondsOffset);
    }

    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a recreated fragment still reports
     * OK.
     */
    public boolean settingUpdated = false; // Flag to determine if a setting was updated, reported to the target fragment on stop

    /**
     * Gets the saving state of the data fragment
     */
    @Override
    public boolean isAlertEnabled() {
        // Returns the save state. A true result stops a cell from opening the time picker.
        return dataFragment.isSaving();
    }

    /**
     * Passes the alert setting to the display fragment
     */
    @Override
    public void onAlertSaved(boolean enabled) {
        displayFragment.notifyAlertChanged(enabled);
    }

    /**
     * Forwards the time picker result to the listener that opened the picker
     */
    @Override
    public boolean onTimeSet(TimePickerFragment2 view, int hourOfDay, int minute) {
        if (this.timePickerCallback != null) {
            this.timePickerCallback.onTimeSet(view, hourOfDay, minute);
        }

        // Always reports the time as handled, even when no cell is waiting for it.
        return true;
    }

    /**
     * Refreshes the whole display fragment
     */
    @Override
    public void onSettingsLoaded() {
        displayFragment.refreshAll();
    }

    /**
     * Save reminder options for lookup by their reminder group id.
     */
    public final void indexReminders(List<ListItem.ReminderOption> reminderOptions) {

        // Options are appended and the map is never cleared here, so each call adds the options
        // again.
        for (ListItem.ReminderOption reminderOption : reminderOptions) {
            ToDoItem item = reminderOption.asItem();
            // Stays null for other item types and for items without a group; those options are
            // skipped.
            String reminderGroupId = null;

            // Determine item type and get reminder group if item has one
            if (item instanceof TodoTask) {
                TodoTask itemToIndex = (TodoTask) item;
                if (itemToIndex.getBucket() != null) {
                    // Group id in decimal form, matching the Long.toString lookups that cells
                    // perform.
                    reminderGroupId = String.valueOf(itemToIndex.getBucket().getId());
                }
            } else if (item instanceof MedicationTask) {
                MedicationTask itemToIndex = (MedicationTask) item;
                if (itemToIndex.getReminderGroup() != null) {
                    reminderGroupId = String.valueOf(itemToIndex.getReminderGroup().getId());
                }
            } else if (item instanceof CompositeItem) {
                CompositeItem itemToIndex = (CompositeItem) item;
                if (itemToIndex.getReminderGroup() != null) {
                    reminderGroupId = String.valueOf(itemToIndex.getReminderGroup().getId());
                }
            }

            if (StringUtils2.isNullOrWhiteSpace(reminderGroupId)) {
                continue;
            }

            List<ListItem.ReminderOption> itemsToAssign = this.remindersByKey.get(reminderGroupId);
            if (itemsToAssign == null) {
                itemsToAssign = new LinkedList<>();
                this.remindersByKey.put(reminderGroupId, itemsToAssign);
            }

            itemsToAssign.add(reminderOption);
        }

        // When called from onCreate, displayFragment is still null, so this does nothing.
        setDisplayAccessible(true);
    }

    /**
     * Gets the reminder settings from the data fragment
     */
    @Override
    public ReminderSettings getSettings() {
        return this.dataFragment.getSettings();
    }

    /**
     * Get the list of available groups for reminder scheduling
     */
    @Override
    public List<ReminderGroup> getGroups() {
        return dataFragment.getGroups();
    }

    /**
     * Notifies the display fragment that reminders changed
     */
    @Override
    public void onAlertSaveFailed() {
        displayFragment.notifyReminderChanged();
    }

    /**
     * Notifies the display fragment that reminders changed
     */
    @Override
    public void onSettingsSaveFailed() {
        displayFragment.notifyReminderChanged();
    }

    /**
     * Shows the time zone loading state in the display fragment.
     */
    @Override
    public void onSavingStarted() {
        displayFragment.notifyTimeZoneChanging();
    }

    /**
     * Refreshes the display fragment if it is ready
     */
    @Override
    public void onLoadFailed() {
        displayFragment.refreshIfReady();
    }

    /**
     * Sets up the child fragments
     */
    public final void setupChildFragments() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // After a configuration change the child manager has already restored the children, so
        // reuse them rather than adding duplicates.
        dataFragment = (ReminderSettingsFragment2) fm.findFragmentByTag(MANAGE_SCHEDULE_DATA_FRAGMENT_TAG);
        if (dataFragment == null) {
            dataFragment = ReminderSettingsFragment2.newInstance(getPatientContext());
        }

        if (!dataFragment.isAdded()) {
            // Both children share one container.
            ft.add(R.id.wp_schedule_fragment_container, dataFragment, MANAGE_SCHEDULE_DATA_FRAGMENT_TAG);
        }

        displayFragment = (ManageRemindersFragment) fm.findFragmentByTag(MANAGE_SCHEDULE_DISPLAY_FRAGMENT_TAG);
        if (displayFragment == null) {
            displayFragment = ManageRemindersFragment.newInstance(getPatientContext());
        }

        if (!displayFragment.isAdded()) {
            ft.add(R.id.wp_schedule_fragment_container, displayFragment, MANAGE_SCHEDULE_DISPLAY_FRAGMENT_TAG);
        }

        // Commits only when something was added. Executing at once ensures both children are
        // attached before onCreate returns.
        if (!ft.isEmpty()) {
            ft.commit();
            fm.executePendingTransactions();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is also set in onResume so it comes back after the time zone page closes.
        getActivity().setTitle(R.string.wp_todo_personalize_reminder_schedule_act_title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof ComponentHost)) {
            // Fails fast, because setTimeZone needs the host in order to launch the selection
            // page.
            throw new RuntimeException(context.toString() + " must implement ComponentHost");
        }

        componentHostRef = new WeakReference<>((ComponentHost) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SETTING_UPDATED)) {
            settingUpdated = savedInstanceState.getBoolean(KEY_SETTING_UPDATED);
        }

        // Without a patient nothing is indexed, and every group shows zero items.
        if (getPatientContext() != null && getPatientContext().getPatient() != null) {

            ListItem tasks = (ListItem) ToDoDataHolder.get("ToDo.ToDoDataHolder#KEY_TO_DO_TASKS", getPatientContext().getPatient().getIdentifier());
            if (tasks != null) {
                indexReminders(tasks.getReminderOptions());
            }
        }

        // Runs after indexing, so the children find reminder options in place as soon as they ask.
        setupChildFragments();
        // Needed so that onPrepareOptionsMenu is called and can clear the shared menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View manageScheduleLayout = inflater.inflate(R.layout.wp_todo_manage_reminder_schedule_fragment, container, false);

        return manageScheduleLayout;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item, including items added by other fragments.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.wp_todo_personalize_reminder_schedule_act_title);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putBoolean(KEY_SETTING_UPDATED, settingUpdated);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, so the target can receive more than one result.
        Fragment returnTarget = this.getTargetFragment();
        if (returnTarget != null && returnTarget instanceof TaskResultListener) {
            // OK if any setting changed since creation, CANCEL otherwise.
            if (settingUpdated) {
                ((TaskResultListener) returnTarget).onTaskResult(HostRequest.MANAGE_REMINDER_SCHEDULE_HOST, ResultCode.OK, null);
            } else {
                ((TaskResultListener) returnTarget).onTaskResult(HostRequest.MANAGE_REMINDER_SCHEDULE_HOST, ResultCode.CANCEL, null);
            }
        }
    }

    public final PatientContext getPatientContext() {
        // Null when the fragment was created without newInstance arguments.
        return (getArguments() != null && getArguments().containsKey(ARG_PATIENT_CONTEXT)) ? (PatientContext) getArguments().getParcelable(ARG_PATIENT_CONTEXT) : null;
    }
}
