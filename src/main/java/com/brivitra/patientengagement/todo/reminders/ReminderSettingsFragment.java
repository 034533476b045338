/*
 * Shows and edits a patient's to-do reminder preferences as a child fragment whose parent supplies
 * both the stored settings and the time picker. onAttach takes the parent as ReminderSettingsHost
 * and TimePickerHost. onViewCreated looks up every row, routes their clicks to onClick and fills
 * the static labels and branded colors through the bind*Section methods. It then either binds the
 * stored state or shows a loading spinner, depending on the host's state. Each tap or chosen time
 * closes the rowsEnabled lock, shows a spinner and sends all eight values to saveSettings. The
 * host answers through onSettingsUpdated, onSettingsRefreshed or showLoadError, which rebuild the
 * screen from the host's getters via bindReminderState.
 */
package com.brivitra.patientengagement.todo.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.enums.ToDoStatus;
import com.brivitra.patientengagement.todo.shared.TimePickerFragment2;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click listener for every row and as the time picker's listener, so all user
 * input arrives through onClick and onTimeSet.
 */
public class ReminderSettingsFragment extends Fragment implements View.OnClickListener,
        TimePickerFragment2.TimePickerListener {

    /**
     * Contract for the parent fragment. The is*On getters and getReminderTime give stored values,
     * the is*Enabled methods decide which rows accept taps, the is*Visible, isSectionsVisible,
     * isDetailedView and isDailyDigestVisible methods decide which rows are hidden, and getState
     * tells whether loading has finished.
     */
    public interface ReminderSettingsHost {
        boolean isDailyDigestMode();

        boolean isReminderOn();

        boolean isGeneralOn();

        boolean isEducationOn();

        boolean isMedicationOn();

        boolean isQuestionnaireOn();

        boolean isFlowsheetOn();

        boolean isAppointmentOn();

        Date getReminderTime();

        /**
         * Every caller passes all eight values and rebuilds the unchanged ones from the getters,
         * so the argument order must be kept exactly: digest mode and time, then general,
         * medication, questionnaire, flowsheet, education and appointment.
         */
        void saveSettings(boolean isDailyDigest, Date reminderTime, boolean generalTasks, boolean medicationTasks, boolean questionnaireTasks, boolean flowsheetTasks, boolean educationTasks, boolean appointmentTasks);

        void openScheduleSettings();

        /**
         * Gates all input: its result becomes rowsEnabled in enableRows, and when it is false
         * bindReminderState locks every row and shows the no-security footer text.
         */
        boolean isSecured();

        boolean isOnOffEnabled();

        boolean isFrequencyEnabled();

        boolean isGeneralEnabled();

        boolean isEducationEnabled();

        boolean isFlowsheetEnabled();

        boolean isMedicationEnabled();

        boolean isQuestionnaireEnabled();

        boolean isAppointmentEnabled();

        boolean isSectionsVisible();

        boolean isDetailedView();

        boolean isDailyDigestVisible();

        boolean isGeneralVisible();

        boolean isEducationVisible();

        boolean isFlowsheetVisible();

        boolean isMedicationVisible();

        boolean isQuestionnaireVisible();

        boolean isAppointmentVisible();

        ToDoStatus getState();
    }

    /**
     * Lets the parent show the time dialog; the fragment passes itself as the listener, so the
     * chosen time comes back through onTimeSet.
     */
    public interface TimePickerHost {
        void showTimePicker(int hour, int minute, TimePickerFragment2.TimePickerListener dialogListener);
    }

    /**
     * Set in onAttach from the parent fragment. onClick checks it for null, but the other methods
     * here use it without a check, so they must run only after attach.
     */
    public ReminderSettingsHost listener;

    public TimePickerHost timePickerHost;

    /**
     * Inflated in onCreateView. The view fields below stay null until onViewCreated looks them up,
     * which is why showLoadError and bindReminderState return early while onOffSection is null.
     */
    public ViewGroup rootView;
    public View onOffSection;
    public TextView onOffFooter;
    public View onOffRow;
    public ImageView onOffIcon;
    public ProgressBar onOffLoading;
    public TextView onOffLabel;
    /**
     * After binding it mirrors isReminderOn; onClick reads its current checked state to decide
     * which way to flip reminders.
     */
    public CompoundButton onOffToggle;

    /**
     * Frequency section: the when-due and daily-digest rows form a two-way choice, shown by which
     * checkmark stays visible, and timeRow holds the digest time.
     */
    public View frequencySection;
    public TextView frequencyHeader;
    public TextView frequencyFooter;
    public View whenDueRow;
    public ImageView whenDueCheckmark;
    public ProgressBar whenDueLoading;
    public TextView whenDueLabel;
    public View dailyDigestRow;
    public ImageView dailyDigestCheckmark;
    public ProgressBar dailyDigestLoading;
    public TextView dailyDigestLabel;
    public View timeRow;
    public ProgressBar timeLoading;
    public TextView dailyTimeLabel;
    public TextView dailyTimeDetailLabel;


    /**
     * Task-type section: one toggle row per category, each with its own spinner; bindReminderState
     * hides the whole section in daily digest mode.
     */
    public View taskTypeSection;
    public TextView taskTypeHeader;
    public TextView taskTypeFooter;
    public View generalTaskRow;
    public ProgressBar generalTaskLoading;
    public TextView generalTaskLabel;
    public CompoundButton generalTaskToggle;
    public View educationTaskRow;
    public ProgressBar educationTaskLoading;
    public TextView educationTaskLabel;
    public CompoundButton educationTaskToggle;
    public View medicationTaskRow;
    public ProgressBar medicationTaskLoading;
    public TextView medicationTaskLabel;
    public CompoundButton medicationTaskToggle;
    public View questionnaireTaskRow;
    public ProgressBar questionnaireTaskLoading;
    public TextView questionnaireTaskLabel;
    public CompoundButton questionnaireTaskToggle;
    public View flowsheetTaskRow;
    public ProgressBar flowsheetTaskLoading;
    public TextView flowsheetTaskLabel;
    public CompoundButton flowsheetTaskToggle;
    public View appointmentTaskRow;
    public ProgressBar appointmentTaskLoading;
    public TextView appointmentTaskLabel;
    public CompoundButton appointmentTaskToggle;
    /**
     * The schedule views are not part of the enable or disable passes, so the link stays tappable
     * whatever rowsEnabled says.
     */
    public TextView scheduleFooter;
    public View scheduleLinkRow;
    public TextView scheduleLinkLabel;

    /**
     * Input lock kept apart from View.isEnabled. It is cleared as soon as a save starts, so
     * further taps are ignored until the host calls back and bindReminderState reopens it through
     * enableRows. A tap needs both this flag and the row's own enabled state.
     */
    public boolean rowsEnabled;

    /**
     * Reopens the lock only when the host is secured and enables each row by its host flag. Both
     * frequency rows share isFrequencyEnabled, while the time row is always enabled here.
     */
    public final void enableRows() {
        rowsEnabled = listener.isSecured();

        setEnabledRecursive(onOffRow, listener.isOnOffEnabled());
        setEnabledRecursive(whenDueRow, listener.isFrequencyEnabled());
        setEnabledRecursive(dailyDigestRow, listener.isFrequencyEnabled());
        setEnabledRecursive(timeRow, true); //Override the enable check based on settings.

        setEnabledRecursive(generalTaskRow, listener.isGeneralEnabled());
        setEnabledRecursive(educationTaskRow, listener.isEducationEnabled());
        setEnabledRecursive(medicationTaskRow, listener.isMedicationEnabled());

        setEnabledRecursive(questionnaireTaskRow, listener.isQuestionnaireEnabled());
        setEnabledRecursive(flowsheetTaskRow, listener.isFlowsheetEnabled());
        setEnabledRecursive(appointmentTaskRow, listener.isAppointmentEnabled());
     }

     /**
      * Walks the row's subtree depth first, so labels, toggles and icons follow the row's state.
      * ProgressBar nodes are not changed, but their children, if any, are still visited.
      */
     public final void setEnabledRecursive(View root, boolean enabled) {
         if (!(root instanceof ProgressBar)) {
             root.setEnabled(enabled);
         }

         if (root instanceof ViewGroup) {
             ViewGroup r = (ViewGroup)root;
             for (int i = 0; i < r.getChildCount(); i++) {
                 setEnabledRecursive(r.getChildAt(i), enabled);
             }
         }
     }

    /**
     * Used while settings are loading, after a load error, and when personalization is not allowed
     * or the host is not secured. It clears the lock and disables every settings row, the time row
     * included, but leaves the schedule link alone.
     */
    public final void disableRows() {
        rowsEnabled = false;
        setEnabledRecursive(onOffRow, false);
        setEnabledRecursive(whenDueRow, false);
        setEnabledRecursive(dailyDigestRow, false);
        setEnabledRecursive(timeRow, false);
        setEnabledRecursive(generalTaskRow, false);
        setEnabledRecursive(educationTaskRow, false);
        setEnabledRecursive(medicationTaskRow, false);

        setEnabledRecursive(questionnaireTaskRow, false);
        setEnabledRecursive(flowsheetTaskRow, false);
        setEnabledRecursive(appointmentTaskRow, false);

    }

    /**
     * Cancelling the picker needs no undo, because nothing changes until onTimeSet runs.
     */
    @Override
    public void onDismissed(boolean cancelled) {
    }

    /**
     * Stores the patient context in the arguments bundle under the key getPatientContext reads, so
     * the fragment keeps it when the system recreates the fragment.
     */
    public static ReminderSettingsFragment newInstance(PatientContext patientContext) {
        ReminderSettingsFragment fragment  = new ReminderSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when there are no arguments or the key is missing. Callers that need the
     * patient's nickname go through isPatientProxy on the result.
     */
    public final PatientContext getPatientContext() {
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    /**
     * Makes every view in the subtree VISIBLE except ProgressBars, which become INVISIBLE and so
     * keep their layout space. This clears any spinner left showing by a tap before later steps
     * hide rows selectively.
     */
    public final void setVisibilityRecursive(View root) {
        if (!(root instanceof ProgressBar)) {
            root.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.INVISIBLE);
        }

        if (root instanceof ViewGroup) {
            ViewGroup r = (ViewGroup)root;
            for (int i = 0; i < r.getChildCount(); i++) {
                setVisibilityRecursive(r.getChildAt(i));
            }
        }

    }

    /**
     * A negative hour or minute returns false and leaves the screen untouched. Otherwise the time
     * is saved, keeping the current mode and category flags.
     */
    @Override
    public boolean onTimeSet(TimePickerFragment2 dialog, int hourOfDay, int minute) {
        if (hourOfDay >= 0 && minute >= 0) {
            // Locks input and swaps the time text for the spinner until the host's callback
            // rebinds the screen.
            this.rowsEnabled = false;
            dailyTimeDetailLabel.setVisibility(View.INVISIBLE);
            timeLoading.setVisibility(View.VISIBLE);

            // Calendar.getInstance starts from the current date and time, so only hour, minute and
            // second are replaced. The date stays today and the milliseconds stay as they were.
            // For example, picking 7 and 30 gives today at 07:30:00 plus the clock's current
            // milliseconds.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, 0);

            // Apart from the new time, every value is read back from the host, so the user's mode
            // and category choices are sent unchanged.
            listener.saveSettings(listener.isDailyDigestMode(), cal.getTime(), listener.isGeneralOn(), listener.isMedicationOn(), listener.isQuestionnaireOn(), listener.isFlowsheetOn(), listener.isEducationOn(), listener.isAppointmentOn());
            return true;
        }
        return false;
    }

    /**
     * Only hides views and never shows them. It runs after showSections has made everything
     * visible and after bindReminderState has done its own hiding. The branches exclude each
     * other: when the digest row is hidden, for example, the per-category visibility checks are
     * skipped.
     */
    public final void updateSectionVisibility() {
        if (!listener.isSectionsVisible()) {
            frequencySection.setVisibility(View.GONE);
            taskTypeSection.setVisibility(View.GONE);
        } else if (!listener.isDailyDigestVisible()) {
            dailyDigestRow.setVisibility(View.GONE);
            timeRow.setVisibility(View.GONE);
        } else if (listener.isDetailedView()) {
            if (!listener.isGeneralVisible()) {
                generalTaskRow.setVisibility(View.GONE);
            }
            if (!listener.isEducationVisible()) {
                educationTaskRow.setVisibility(View.GONE);
            }
            if (!listener.isMedicationVisible()) {
                medicationTaskRow.setVisibility(View.GONE);
            }
            if (!listener.isQuestionnaireVisible()) {
                questionnaireTaskRow.setVisibility(View.GONE);
            }
            if (!listener.isFlowsheetVisible()) {
                flowsheetTaskRow.setVisibility(View.GONE);
            }
            if (!listener.isAppointmentVisible()) {
                appointmentTaskRow.setVisibility(View.GONE);
            }
        } else {
            // In the non-detailed view with the digest visible, the when-due choice and the whole
            // task-type section are removed.
            whenDueRow.setVisibility(View.GONE);
            taskTypeSection.setVisibility(View.GONE);
        }

        // Applied after every branch, so for a patient context that fails this check the task-type
        // section is hidden whatever the host flags say.
        if (!ToDoHelper.supportsMyC3TaskNotifications(getPatientContext())) {
            taskTypeSection.setVisibility(View.GONE);
        }
    }

    /**
     * Binds whatever the host currently reports, then hides both checkmarks so neither frequency
     * looks selected. It sets the load-error footer text and locks every row. The null check skips
     * all of this before the views are looked up.
     */
    public void showLoadError() {
        if (onOffSection == null) { return; }

        bindReminderState();
        whenDueCheckmark.setVisibility(View.INVISIBLE);
        dailyDigestCheckmark.setVisibility(View.INVISIBLE);
        onOffFooter.setText(R.string.wp_todo_personalize_onoff_unable_to_load_settings);
        disableRows();

    }

    /**
     * Rebuilds the screen from host values in a fixed order. showSections first makes everything
     * visible. The on/off and mode branches then hide what does not apply. Rows are then enabled
     * or locked. updateSectionVisibility runs last, so the host's visibility rules are applied on
     * top of the earlier hiding.
     */
    public void bindReminderState() {
        if (onOffSection == null) { return; }

        showSections();
        onOffToggle.setChecked(listener.isReminderOn());
        if (listener.isReminderOn()) {
            onOffFooter.setVisibility(View.GONE);

            // Daily digest mode: the when-due checkmark is hidden, the time label shows the stored
            // time in short hour and minute form, the header's hint takes the digest label's text,
            // and the task-type section is hidden.
            if (listener.isDailyDigestMode()) {
                whenDueCheckmark.setVisibility(View.INVISIBLE);
                dailyTimeDetailLabel.setText(DateUtil.getDateString(listener.getReminderTime(), DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES));
                frequencyHeader.setHint(dailyDigestLabel.getText());
                taskTypeSection.setVisibility(View.GONE);
            } else {
                dailyDigestCheckmark.setVisibility(View.INVISIBLE);
                timeRow.setVisibility(View.GONE);
                frequencyHeader.setHint(whenDueLabel.getText());
                generalTaskToggle.setChecked(listener.isGeneralOn());
                educationTaskToggle.setChecked(listener.isEducationOn());
                medicationTaskToggle.setChecked(listener.isMedicationOn());
                questionnaireTaskToggle.setChecked(listener.isQuestionnaireOn());
                flowsheetTaskToggle.setChecked(listener.isFlowsheetOn());
                appointmentTaskToggle.setChecked(listener.isAppointmentOn());

                // The frequency footer is hidden when the task-type section can appear, and stays
                // visible when updateSectionVisibility will hide that section for the same check.
                if (ToDoHelper.supportsMyC3TaskNotifications(getPatientContext())) {
                    frequencyFooter.setVisibility(View.GONE);
                }
            }
        } else {
            // Reminders off: both lower sections are hidden and the footer shows the off-state
            // help text, which names the patient by nickname when the user acts as a proxy.
            frequencySection.setVisibility(View.GONE);
            taskTypeSection.setVisibility(View.GONE);

            if (getPatientContext() != null && getPatientContext().isPatientProxy()) {
                onOffFooter.setText(String.format((getContext().getString(R.string.wp_todo_personalize_onoff_reminder_off_helptext_patient)), getPatientContext().getPatient().getNickname()));
            } else {
                onOffFooter.setText(R.string.wp_todo_personalize_onoff_reminder_off_helptext);
            }
        }

        if (!ToDoHelper.canPersonalizeTimeForUser(getPatientContext()) || !listener.isSecured()) {
            disableRows();
            onOffFooter.setText(R.string.wp_todo_personalize_onoff_no_security);
        } else {
            enableRows();
        }

        updateSectionVisibility();
    }

    /**
     * Host-facing hook after a save. The full rebind hides every spinner through showSections and
     * either reopens the lock through enableRows or keeps it closed through disableRows.
     */
    public void onSettingsUpdated() {
        bindReminderState();
    }

    /**
     * Same full rebind as after a save. It also moves the screen out of the loading layout that
     * onViewCreated shows when data was not ready.
     */
    public void onSettingsRefreshed() {
        bindReminderState();
    }

    /**
     * Resets only the three main sections, because the schedule section is never hidden by this
     * class.
     */
    public final void showSections() {
        setVisibilityRecursive(onOffSection);
        setVisibilityRecursive(frequencySection);
        setVisibilityRecursive(taskTypeSection);
    }

    /**
     * Sets static text and colors once from onViewCreated; visibility that depends on the settings
     * is left to bindReminderState. The header text is the resource string upper-cased.
     */
    public final void bindFrequencySection() {
        frequencyHeader.setText(getContext().getString(R.string.wp_todo_personalize_frequency_section_title).toUpperCase());
        // Branded colors are applied only when the session has an organization with a theme;
        // otherwise the layout's own colors stay.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            frequencyHeader.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            frequencyHeader.setTextColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            frequencyFooter.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

            whenDueCheckmark.setColorFilter(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            dailyDigestCheckmark.setColorFilter(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));

            dailyTimeDetailLabel.setTextColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        dailyDigestLabel.setText(R.string.wp_todo_personalize_frequency_once_daily);
        dailyTimeLabel.setText(R.string.wp_todo_personalize_frequency_remind_me_at);

        // For proxy users the labels name the patient, with the nickname put into the resource
        // format string through String.format.
        if (!getPatientContext().isPatientProxy()) {
            whenDueLabel.setText(R.string.wp_todo_personalize_frequency_when_my_tasks_due);
            frequencyFooter.setText(R.string.wp_todo_personalize_notification_settings_helptext);

        } else {
            whenDueLabel.setText(String.format((getContext().getString(R.string.wp_todo_personalize_frequency_when_patient_tasks_due)), getPatientContext().getPatient().getNickname()));
            frequencyFooter.setText(String.format((getContext().getString(R.string.wp_todo_personalize_notification_settings_helptext_patient)), getPatientContext().getPatient().getNickname()));
        }
    }

    /**
     * Fills the category labels and the footer once. The toggles' checked state is set later by
     * bindReminderState.
     */
    public final void bindTaskTypeSection() {
        taskTypeHeader.setText(getContext().getString(R.string.wp_todo_personalize_task_type_section_title).toUpperCase());
        // Same session, organization and theme check as the other bind methods; without a theme
        // the header keeps the layout's colors.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            taskTypeHeader.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            taskTypeHeader.setTextColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            taskTypeFooter.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        generalTaskLabel.setText(getContext().getString(R.string.wp_todo_personalize_task_type_general));
        educationTaskLabel.setText(getContext().getString(R.string.wp_todo_personalize_task_type_education));
        medicationTaskLabel.setText(getContext().getString(R.string.wp_todo_personalize_task_type_medications));
        questionnaireTaskLabel.setText(getContext().getString(R.string.wp_todo_personalize_task_type_questionnaires));
        flowsheetTaskLabel.setText(getContext().getString(R.string.wp_todo_personalize_task_type_flowsheet));
        appointmentTaskLabel.setText(getContext().getString(R.string.wp_todo_personalize_task_type_appointments));

        // Reuses the notification help text shown in the frequency footer, in its patient form for
        // proxy users.
        if (!getPatientContext().isPatientProxy()) {
            taskTypeFooter.setText(getContext().getString(R.string.wp_todo_personalize_notification_settings_helptext));
        } else {
            taskTypeFooter.setText(String.format((getContext().getString(R.string.wp_todo_personalize_notification_settings_helptext_patient)), getPatientContext().getPatient().getNickname()));
        }
    }

    /**
     * Only the on/off footer gets a branded color here. The label names the patient when the user
     * acts as a proxy.
     */
    public final void bindOnOffSection() {
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            onOffFooter.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        if (getPatientContext() != null && getPatientContext().isPatientProxy()) {
            onOffLabel.setText(String.format((getContext().getString(R.string.wp_todo_personalize_onoff_send_patient_reminders)), getPatientContext().getPatient().getNickname()));
        } else {
            onOffLabel.setText(R.string.wp_todo_personalize_onoff_send_me_reminders);
        }
    }

    /**
     * Sets the link label and help text. onClick handles the link row without checking isEnabled
     * or rowsEnabled, so it still works while other rows are locked.
     */
    public final void bindScheduleSection() {
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            scheduleFooter.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // Proxy users get the patient-specific link label and help text, both built with the
        // patient's nickname.
        if (getPatientContext() != null && getPatientContext().isPatientProxy()) {
            scheduleLinkLabel.setText(String.format((getContext().getString(R.string.wp_todo_personalize_schedule_manage_patient_schedule)), getPatientContext().getPatient().getNickname()));
            scheduleFooter.setText(String.format((getContext().getString(R.string.wp_todo_personalize_schedule_helptext_patient)), getPatientContext().getPatient().getNickname()));
        } else {
            scheduleLinkLabel.setText(R.string.wp_todo_personalize_schedule_manage_my_schedule);
            scheduleFooter.setText(R.string.wp_todo_personalize_schedule_helptext);
        }
    }

    /**
     * Both host roles must be filled by the parent fragment, and attach throws when the parent
     * lacks either interface. listener is assigned before the second check runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof ReminderSettingsHost)) {
            throw new IllegalArgumentException(parentFragment.toString() + " must implement " + ReminderSettingsHost.class.getName());
        }

        listener = (ReminderSettingsHost)parentFragment;

        if (!(parentFragment instanceof TimePickerHost)) {
            throw new IllegalArgumentException(parentFragment.toString() + " must implement " + TimePickerHost.class.getName());
        }
        timePickerHost = (TimePickerHost)parentFragment;
    }

    /**
     * A settings row acts only when listener is set, the row is enabled and rowsEnabled is open. A
     * handled tap closes the lock, shows that row's spinner and makes one saveSettings call, so a
     * second tap before the host rebinds does nothing. The time and schedule rows hand off to
     * another screen instead and leave the lock open.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.wp_notification_settings_onoff_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                //If reminders are turned on, turn all of them on. Otherwise, turn all of them off.
                boolean turnOn = !onOffToggle.isChecked();

                // For example, if the toggle is checked, turnOn is false, so reminders are saved
                // off with every category false. The mode is also reset to when-due, because the
                // digest flag is always sent as false here.
                onOffToggle.setChecked(turnOn);
                onOffIcon.setVisibility(View.INVISIBLE);
                onOffLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(false, listener.getReminderTime(), turnOn, turnOn, turnOn, turnOn, turnOn, turnOn);
            } else if (v.getId() == R.id.wp_notification_settings_when_due_row && v.isEnabled() && rowsEnabled) {
                // The two frequency rows hide their checkmark and show their spinner until the
                // rebind restores the icons.
                this.rowsEnabled = false;
                whenDueCheckmark.setVisibility(View.INVISIBLE);
                whenDueLoading.setVisibility(View.VISIBLE);
                // Choosing when-due turns every category on, whatever the toggles showed before.
                listener.saveSettings(false, listener.getReminderTime(), true, true, true, true, true, true);
            } else if (v.getId() == R.id.wp_notification_settings_daily_digest_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                dailyDigestCheckmark.setVisibility(View.INVISIBLE);
                dailyDigestLoading.setVisibility(View.VISIBLE);
                // Choosing the digest sends every category flag as false and keeps the stored
                // time.
                listener.saveSettings(true, listener.getReminderTime(), false, false, false, false, false, false);
            } else if (v.getId() == R.id.wp_notification_settings_time_row && v.isEnabled() && rowsEnabled) {

                // Fills the picker with the stored time's hour and minute. Saving happens later in
                // onTimeSet.
                Calendar reminderCal = Calendar.getInstance();
                reminderCal.setTime(listener.getReminderTime());
                int hour = reminderCal.get(Calendar.HOUR_OF_DAY);
                int minute = reminderCal.get(Calendar.MINUTE);
                timePickerHost.showTimePicker(hour, minute, this);
            } else if (v.getId() == R.id.wp_notification_settings_general_task_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                // Each category row flips its own toggle right away and reads the other categories
                // and the mode from the host, so only one value changes per save.
                boolean turnOn = !generalTaskToggle.isChecked();
                generalTaskToggle.setChecked(turnOn);
                generalTaskLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(listener.isDailyDigestMode(), listener.getReminderTime(), turnOn, listener.isMedicationOn(), listener.isQuestionnaireOn(), listener.isFlowsheetOn(), listener.isEducationOn(), listener.isAppointmentOn());
            } else if (v.getId() == R.id.wp_notification_settings_education_task_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                // Same pattern for education, which is the seventh saveSettings argument, not the
                // third.
                boolean turnOn = !educationTaskToggle.isChecked();
                educationTaskToggle.setChecked(turnOn);
                educationTaskLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(listener.isDailyDigestMode(), listener.getReminderTime(), listener.isGeneralOn(), listener.isMedicationOn(), listener.isQuestionnaireOn(), listener.isFlowsheetOn(), turnOn, listener.isAppointmentOn());
            } else if (v.getId() == R.id.wp_notification_settings_medication_task_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                boolean turnOn = !medicationTaskToggle.isChecked();
                medicationTaskToggle.setChecked(turnOn);
                medicationTaskLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(listener.isDailyDigestMode(), listener.getReminderTime(), listener.isGeneralOn(), turnOn, listener.isQuestionnaireOn(), listener.isFlowsheetOn(), listener.isEducationOn(), listener.isAppointmentOn());
            } else if (v.getId() == R.id.wp_notification_settings_questionnaire_task_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                boolean turnOn = !questionnaireTaskToggle.isChecked();
                questionnaireTaskToggle.setChecked(turnOn);
                questionnaireTaskLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(listener.isDailyDigestMode(), listener.getReminderTime(), listener.isGeneralOn(), listener.isMedicationOn(), turnOn, listener.isFlowsheetOn(), listener.isEducationOn(), listener.isAppointmentOn());
            } else if (v.getId() == R.id.wp_notification_settings_flowsheet_task_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                boolean turnOn = !flowsheetTaskToggle.isChecked();
                flowsheetTaskToggle.setChecked(turnOn);
                flowsheetTaskLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(listener.isDailyDigestMode(), listener.getReminderTime(), listener.isGeneralOn(), listener.isMedicationOn(), listener.isQuestionnaireOn(), turnOn, listener.isEducationOn(), listener.isAppointmentOn());
            } else if (v.getId() == R.id.wp_notification_settings_appointment_task_row && v.isEnabled() && rowsEnabled) {
                this.rowsEnabled = false;
                boolean turnOn = !appointmentTaskToggle.isChecked();
                appointmentTaskToggle.setChecked(turnOn);
                appointmentTaskLoading.setVisibility(View.VISIBLE);
                listener.saveSettings(listener.isDailyDigestMode(), listener.getReminderTime(), listener.isGeneralOn(), listener.isMedicationOn(), listener.isQuestionnaireOn(), listener.isFlowsheetOn(), listener.isEducationOn(), turnOn);
            } else if (v.getId() == R.id.wp_notification_settings_schedule_link_row) {
                listener.openScheduleSettings();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        rootView = (ViewGroup)inflater.inflate(R.layout.wp_cpn_reminders_notification_settings_fragment, container, false);
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Order matters here. The views must be looked up before click wiring and the bind methods use
     * them. The listener set in onAttach must exist before getState is read.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onOffSection = view.findViewById(R.id.wp_notification_settings_onoff_section);
        onOffFooter = view.findViewById(R.id.wp_notification_settings_onoff_footer);
        onOffRow = view.findViewById(R.id.wp_notification_settings_onoff_row);
        onOffIcon = view.findViewById(R.id.wp_notification_settings_onoff_icon);
        onOffLoading = view.findViewById(R.id.wp_notification_settings_onoff_loading_icon);
        onOffLabel = view.findViewById(R.id.wp_notification_settings_onoff_label);
        onOffToggle = view.findViewById(R.id.wp_notification_settings_onoff_toggle);

        frequencySection = view.findViewById(R.id.wp_notification_settings_frequency_section);
        frequencyHeader = view.findViewById(R.id.wp_notification_settings_frequency_header);
        frequencyFooter = view.findViewById(R.id.wp_notification_settings_frequency_footer);
        whenDueRow = view.findViewById(R.id.wp_notification_settings_when_due_row);
        whenDueCheckmark = view.findViewById(R.id.wp_notification_settings_when_due_checkmark);
        whenDueLoading = view.findViewById(R.id.wp_notification_settings_when_due_loading_icon);
        whenDueLabel = view.findViewById(R.id.wp_notification_settings_when_due_label);
        dailyDigestRow = view.findViewById(R.id.wp_notification_settings_daily_digest_row);
        dailyDigestCheckmark = view.findViewById(R.id.wp_notification_settings_daily_digest_checkmark);
        dailyDigestLoading = view.findViewById(R.id.wp_notification_settings_daily_digest_loading_icon);
        dailyDigestLabel = view.findViewById(R.id.wp_notification_settings_daily_digest_label);
        timeRow = view.findViewById(R.id.wp_notification_settings_time_row);
        dailyTimeLabel = view.findViewById(R.id.wp_notification_settings_daily_time_label);
        dailyTimeDetailLabel = view.findViewById(R.id.wp_notification_settings_daily_time_detail_label);
        timeLoading = view.findViewById(R.id.wp_notification_settings_time_loading_icon);

        taskTypeSection = view.findViewById(R.id.wp_notification_settings_task_type_section);
        taskTypeHeader = view.findViewById(R.id.wp_notification_settings_task_type_header);
        taskTypeFooter = view.findViewById(R.id.wp_notification_settings_task_type_footer);
        generalTaskRow = view.findViewById(R.id.wp_notification_settings_general_task_row);
        generalTaskLoading = view.findViewById(R.id.wp_notification_settings_general_task_loading_icon);
        generalTaskLabel = view.findViewById(R.id.wp_notification_settings_general_task_label);
        generalTaskToggle = view.findViewById(R.id.wp_notification_settings_general_task_toggle);
        educationTaskRow = view.findViewById(R.id.wp_notification_settings_education_task_row);
        educationTaskLoading = view.findViewById(R.id.wp_notification_settings_education_task_loading_icon);
        educationTaskLabel = view.findViewById(R.id.wp_notification_settings_education_task_label);
        educationTaskToggle = view.findViewById(R.id.wp_notification_settings_education_task_toggle);
        medicationTaskRow = view.findViewById(R.id.wp_notification_settings_medication_task_row);
        medicationTaskLoading = view.findViewById(R.id.wp_notification_settings_medication_task_loading_icon);
        medicationTaskLabel = view.findViewById(R.id.wp_notification_settings_medication_task_label);
        medicationTaskToggle = view.findViewById(R.id.wp_notification_settings_medication_task_toggle);

        questionnaireTaskRow = view.findViewById(R.id.wp_notification_settings_questionnaire_task_row);
        questionnaireTaskLoading = view.findViewById(R.id.wp_notification_settings_questionnaire_task_loading_icon);
        questionnaireTaskLabel = view.findViewById(R.id.wp_notification_settings_questionnaire_task_label);
        questionnaireTaskToggle = view.findViewById(R.id.wp_notification_settings_questionnaire_task_toggle);
        flowsheetTaskRow = view.findViewById(R.id.wp_notification_settings_flowsheet_task_row);
        flowsheetTaskLoading = view.findViewById(R.id.wp_notification_settings_flowsheet_task_loading_icon);
        flowsheetTaskLabel = view.findViewById(R.id.wp_notification_settings_flowsheet_task_label);
        flowsheetTaskToggle = view.findViewById(R.id.wp_notification_settings_flowsheet_task_toggle);
        appointmentTaskRow = view.findViewById(R.id.wp_notification_settings_appointment_task_row);
        appointmentTaskLoading = view.findViewById(R.id.wp_notification_settings_appointment_task_loading_icon);
        appointmentTaskLabel = view.findViewById(R.id.wp_notification_settings_appointment_task_label);
        appointmentTaskToggle = view.findViewById(R.id.wp_notification_settings_appointment_task_toggle);

        scheduleFooter = view.findViewById(R.id.wp_notification_settings_schedule_footer);
        scheduleLinkRow = view.findViewById(R.id.wp_notification_settings_schedule_link_row);
        scheduleLinkLabel = view.findViewById(R.id.wp_notification_settings_schedule_link_label);

        // Every row goes to the same onClick, which tells them apart by view ID.
        onOffRow.setOnClickListener(this);
        whenDueRow.setOnClickListener(this);
        dailyDigestRow.setOnClickListener(this);
        timeRow.setOnClickListener(this);
        generalTaskRow.setOnClickListener(this);
        educationTaskRow.setOnClickListener(this);
        medicationTaskRow.setOnClickListener(this);
        questionnaireTaskRow.setOnClickListener(this);
        flowsheetTaskRow.setOnClickListener(this);
        appointmentTaskRow.setOnClickListener(this);
        scheduleLinkRow.setOnClickListener(this);

        // The root background takes the branded color only when a theme exists.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null &&
                SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();

            rootView.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // Static text goes in first, so the state binding below can copy labels such as the header
        // hint from views that are already filled.
        bindOnOffSection();
        bindFrequencySection();
        bindTaskTypeSection();
        bindScheduleSection();
        // Only a COMPLETED load shows stored values. Otherwise the rows stay locked until a host
        // callback rebinds the screen.
        if (listener.getState() == ToDoStatus.COMPLETED) {
            bindReminderState();
        } else {
            disableRows();

            //Data hasn't been loaded yet. Show the loading indicator and hide the sections.
            this.onOffIcon.setVisibility(View.INVISIBLE);
            this.onOffLoading.setVisibility(View.VISIBLE);
            // The toggle is shown unchecked while loading, and both lower sections stay hidden
            // until showSections brings them back during the rebind.
            this.onOffToggle.setChecked(false);
            this.onOffFooter.setVisibility(View.GONE);
            this.frequencySection.setVisibility(View.GONE);
            this.taskTypeSection.setVisibility(View.GONE);
        }
    }

}
