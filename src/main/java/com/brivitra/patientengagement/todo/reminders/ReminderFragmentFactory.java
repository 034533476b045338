/*
 * Hosts the reminder settings screen by adding two child fragments to one container: a
 * ReminderDataFragment that loads and saves the settings, and a ReminderSettingsFragment that
 * shows them. The display fragment's questions about visibility, enabled state and on/off values
 * are all answered by delegating to the data fragment. The data fragment's load and save callbacks
 * are relayed back to the display fragment. A time picker's callbacks are routed through this
 * fragment to whichever listener asked for it. A settings-changed flag is kept in a ViewModel so
 * it survives recreation, and on each stop it is reported to the target fragment as OK or CANCEL.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.content.Intent;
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
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.enums.ToDoStatus;
import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.ResultCode;
import com.brivitra.patientengagement.todo.shared.TimePickerFragment2;
import com.brivitra.patientengagement.todo.tasks.TaskResultListener;

import java.lang.ref.WeakReference;
import java.util.Date;

public class ReminderFragmentFactory extends Fragment
        implements ReminderDataFragment.ReminderDataHost,
        ReminderSettingsFragment.ReminderSettingsHost,
        ReminderSettingsFragment.TimePickerHost,
        TimePickerFragment2.TimePickerListener,
        TaskResultListener {
    /**
     * The fragment manager tag under which the time picker dialog is shown.
     */
    public static String TIME_PICKER_TAG = "ToDo.reminders.ManageReminderHostFragment.TimePicker";

    /**
     * Holds the settings-changed flag. It is obtained in onCreate and read in onStop.
     */
    public ReminderViewModel viewModel;
    /**
     * Both child fragment references are assigned in setupChildFragments, either found again by
     * tag or newly created. The callbacks below dereference them without null checks.
     */
    public ReminderDataFragment dataFragment;
    public ReminderSettingsFragment displayFragment;
    /**
     * The listener of the picker that is currently open. It is set in showTimePicker and cleared
     * in onDismissed.
     */
    public TimePickerFragment2.TimePickerListener timePickerListener;
    /**
     * Held weakly so this fragment does not keep the activity alive. It is only used by
     * openScheduleSettings, after checking that the activity is still there.
     */
    public WeakReference<ComponentHost> componentHostRef;

    public ReminderFragmentFactory() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param arguments The patient context for the current patient.
     * @return A new instance of fragment ReminderFragmentFactory.
     */
    public static Fragment newInstance(PatientContext arguments) {
        // The patient context is stored under the same argument key that getPatientContext reads.
        // The child fragments receive that context from it.
        Fragment fragment = new ReminderFragmentFactory();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", arguments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onTimeSet(TimePickerFragment2 timePickerFragment, int hourOfDay, int minute) {
        // Forwards the picker's result to the listener registered by showTimePicker. The listener
        // is not cleared here, so it stays in place until the picker is dismissed.
        if (timePickerListener != null) {
            return timePickerListener.onTimeSet(timePickerFragment, hourOfDay, minute);
        }
        // With no listener registered, the time is accepted as is.
        return true;
    }

    @Override
    public void onDismissed(boolean isOk) {
        // Clearing the listener after forwarding means each showTimePicker call is served exactly
        // once. A later dismissal with nothing registered does nothing.
        if (timePickerListener != null) {
            timePickerListener.onDismissed(isOk);
            timePickerListener = null;
        }
    }

    @Override
    public ToDoStatus getState() {
        // Returns the data fragment's load status: NOT_STARTED before its onCreate, IN_PROGRESS
        // during the request, then COMPLETED or ERROR.
        return dataFragment.getStatus();
    }

    @Override
    public boolean isReminderOn() {
        return dataFragment.isReminderOn();
    }

    @Override
    public void showTimePicker(int hour, int minute, TimePickerFragment2.TimePickerListener listener) {
        // The caller's listener is remembered here, while the picker itself reports to this
        // fragment. That way the callbacks pass through onTimeSet and onDismissed.
        timePickerListener = listener;
        TimePickerFragment2.newInstance(hour, minute, TimePickerFragment2.TimeType.All, null)
                .setAcceptButton(getString(R.string.wp_generic_ok))
                .setRejectButton(getString(R.string.wp_todo_personalize_timepicker_cancel))
                .setListener(this)
                .show(getFragmentManager(), TIME_PICKER_TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set activity title
        getActivity().setTitle(R.string.wp_todo_personalize_reminder_act_title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Get component host to support component navigation
        if (!(context instanceof ComponentHost)) {
            // The host activity must provide component navigation, because openScheduleSettings
            // launches the schedule editor through it.
            throw new RuntimeException(context.toString() + " must implement ComponentHost");
        }
        componentHostRef = new WeakReference<>((ComponentHost) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the ViewModel is fetched. The child fragments are attached synchronously
        // here, and the data fragment's onAttach requires this fragment to implement
        // ReminderDataHost.
        setupChildFragments();
        setHasOptionsMenu(true);
        viewModel = ViewModelProviders.of(this).get(ReminderViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wp_cpn_manage_reminders_activity, container, false);
    }

    /**
     * Clearing the menu removes every item that other fragments or the activity contributed while
     * this screen is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clear all the menu items
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on resume because a drill-down screen may have replaced it.
        getActivity().setTitle(R.string.wp_todo_personalize_reminder_act_title);
    }

    @Override
    public void onTaskResult(HostRequest requestCode, ResultCode resultCode, @Nullable Intent data) {
        // Set the title and the accessibility of the display again after returning
        getActivity().setTitle(getString(R.string.wp_todo_personalize_reminder_act_title));
        // Undoes the accessibility hiding that openScheduleSettings applied before navigating
        // away.
        setDisplayAccessible(true);
        switch (requestCode) {
            case PATIENT_CREATED_TASK:
            case MANAGE_REMINDER_SCHEDULE_HOST:
                // Only an OK result from one of these two requests marks the settings as changed.
                // Other request codes only restore the title and accessibility.
                if (resultCode == ResultCode.OK) {
                    viewModel.setSettingsChanged(true);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, not only when leaving the screen. The target fragment can therefore
        // receive this result more than once, and the result is OK whenever any change was
        // recorded since creation.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null && targetFragment instanceof TaskResultListener) {
            if (viewModel.isSettingsChanged()) {
                ((TaskResultListener) targetFragment).onTaskResult(HostRequest.MANAGE_REMINDER_HOST, ResultCode.OK, null);
            } else {
                ((TaskResultListener) targetFragment).onTaskResult(HostRequest.MANAGE_REMINDER_HOST, ResultCode.CANCEL, null);
            }
        }
    }
    /**
     * Set up the data fragment and the display fragment.
     */
    public final void setupChildFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Setup the data fragment
        String dataTag = "ToDo.reminders.ManageReminderDataFragment";
        // Looking up by tag reuses a data fragment that already exists, for example a retained
        // one, instead of creating a duplicate.
        dataFragment = (ReminderDataFragment) fragmentManager.findFragmentByTag(dataTag);
        if (dataFragment == null) {
            dataFragment = ReminderDataFragment.newInstance(getPatientContext());
        }
        if (!dataFragment.isAdded()) {
            // Both children go into the same container. Each is added only if it is not already
            // added, so a repeated call adds nothing.
            transaction.add(R.id.wp_cpn_manage_reminders_fragment, dataFragment, dataTag);
        }

        // Setup the display fragment
        String displayTag = "ToDo.reminders.ManageReminderDisplayFragment";
        displayFragment = (ReminderSettingsFragment) fragmentManager.findFragmentByTag(displayTag);
        if (displayFragment == null) {
            displayFragment = ReminderSettingsFragment.newInstance(getPatientContext());
        }
        if (!displayFragment.isAdded()) {
            transaction.add(R.id.wp_cpn_manage_reminders_fragment, displayFragment, displayTag);
        }
        // Committing only a non-empty transaction avoids needless work. Executing it immediately
        // means both children are attached, and the data fragment has started its load, before
        // onCreate continues.
        if (!transaction.isEmpty()) {
            transaction.commit();

            // make sure the child fragments are added right away
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onSaveCompleted() {
        // Called by the data fragment after a successful save, once it has copied the saved values
        // for each enabled section into its own settings.
        displayFragment.onSettingsRefreshed();
    }

    @Override
    public void onSaveFailed() {
        displayFragment.onSettingsUpdated();
    }

    /**
     * Set whether the display of the reminder settings is important for accessibility.
     *
     * @param accessible True if the display is accessible. False otherwise.
     */
    public final void setDisplayAccessible(boolean accessible) {
        View displayView;
        // AUTO lets the platform decide whether the display is exposed. NO_HIDE_DESCENDANTS hides
        // the view and all of its children from accessibility services. If the display fragment or
        // its view is missing, the call has no effect.
        if (accessible) {
            if (displayFragment == null || displayFragment.getView() == null) {
                return;
            }
            displayView = displayFragment.getView();
            displayView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        } else {
            if (displayFragment == null || displayFragment.getView() == null) {
                return;
            }
            displayView = displayFragment.getView();
            displayView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public void onLoadCompleted() {
        // Called from the data fragment's load callback after its settings were replaced with the
        // server response.
        displayFragment.bindReminderState();
    }

    @Override
    public void onLoadFailed() {
        // By this point the data fragment has already shown a failure toast, if its activity was
        // available, and set its status to ERROR.
        displayFragment.showLoadError();
    }

    @Override
    public void openScheduleSettings() {
        //Set the display so that it is not accessible by accessibility tools as we navigate to the editing screen.
        setDisplayAccessible(false);
        Fragment scheduleEditFragment = ManageScheduleHostFragment.newInstance(getPatientContext());
        if (componentHostRef != null && componentHostRef.get() != null) {
            // Making this fragment the target lets the schedule screen send its result back to
            // onTaskResult.
            scheduleEditFragment.setTargetFragment(this, 0);
            componentHostRef
                    .get()
                    .launchComponentFragment(scheduleEditFragment, NavigationType.DRILLDOWN);
        }
    }

    @Override
    public void saveSettings(boolean isReminderOn,
                             Date reminderTime,
                             boolean isGeneralOn,
                             boolean isMedicationOn,
                             boolean isQuestionnaireOn,
                             boolean isFlowsheetOn,
                             boolean isEducationOn,
                             boolean isAppointmentOn) {
        // The flag is set before the save is attempted, so it stays true even if the save fails.
        viewModel.setSettingsChanged(true);
        dataFragment.saveSettings(isReminderOn, reminderTime, isGeneralOn, isMedicationOn, isQuestionnaireOn, isFlowsheetOn, isEducationOn, isAppointmentOn);
    }

    @Override
    public boolean isOnOffEnabled() {
        // Returns false as soon as any visible section is not enabled.
        return dataFragment.isOnOffEnabled();
    }

    @Override
    public boolean isSecured() {
        // Returns true if any one of the frequency or six category enabled flags is set.
        return dataFragment.isSecured();
    }

    @Override
    public boolean isFrequencyEnabled() {
        return dataFragment.isFrequencyEnabled();
    }

    @Override
    public Date getReminderTime() {
        // The stored value is seconds since midnight; "30600", for example, is 8 h 30 min. When no
        // time is stored, the result is a Date 12 hours after the epoch, which is 43,200,000 ms.
        return dataFragment.getReminderTime();
    }

    @Override
    public boolean isGeneralEnabled() {
        return dataFragment.isGeneralEnabled();
    }

    @Override
    public boolean isMedicationEnabled() {
        return dataFragment.isMedicationEnabled();
    }

    @Override
    public boolean isQuestionnaireEnabled() {
        return dataFragment.isQuestionnaireEnabled();
    }

    @Override
    public boolean isFlowsheetEnabled() {
        return dataFragment.isFlowsheetEnabled();
    }

    @Override
    public boolean isEducationEnabled() {
        return dataFragment.isEducationEnabled();
    }

    @Override
    public boolean isAppointmentEnabled() {
        return dataFragment.isAppointmentEnabled();
    }

    @Override
    public boolean isSectionsVisible() {
        // True when the daily digest section or any of the six category sections is visible.
        return dataFragment.isSectionsVisible();
    }

    @Override
    public boolean isDetailedView() {
        return dataFragment.isDetailedView();
    }

    @Override
    public boolean isGeneralVisible() {
        return dataFragment.isGeneralVisible();
    }

    @Override
    public boolean isMedicationVisible() {
        return dataFragment.isMedicationVisible();
    }

    @Override
    public boolean isQuestionnaireVisible() {
        return dataFragment.isQuestionnaireVisible();
    }

    @Override
    public boolean isFlowsheetVisible() {
        return dataFragment.isFlowsheetVisible();
    }

    @Override
    public boolean isAppointmentVisible() {
        return dataFragment.isAppointmentVisible();
    }

    @Override
    public boolean isDailyDigestVisible() {
        return dataFragment.isDailyDigestVisible();
    }

    @Override
    public boolean isEducationVisible() {
        return dataFragment.isEducationVisible();
    }

    @Override
    public boolean isDailyDigestMode() {
        return dataFragment.isDailyDigestMode();
    }

    @Override
    public boolean isGeneralOn() {
        return dataFragment.isGeneralOn();
    }

    @Override
    public boolean isMedicationOn() {
        return dataFragment.isMedicationOn();
    }

    @Override
    public boolean isQuestionnaireOn() {
        return dataFragment.isQuestionnaireOn();
    }

    @Override
    public boolean isFlowsheetOn() {
        return dataFragment.isFlowsheetOn();
    }

    @Override
    public boolean isEducationOn() {
        return dataFragment.isEducationOn();
    }

    @Override
    public boolean isAppointmentOn() {
        return dataFragment.isAppointmentOn();
    }

    /**
     * Returns null when the fragment was created without newInstance's arguments. That null then
     * reaches both child fragments, and the data fragment skips loading and saving when it has no
     * patient context.
     */
    public final PatientContext getPatientContext() {
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }
}
