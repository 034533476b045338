/*
 * Hosts a to-do screen where a bottom navigation bar switches between a task list, a changes list
 * and, when the organization enables progress, a progress view, each held in its own child
 * fragment. Headless data fragments load tasks and progress summaries and report back through the
 * callback interfaces this class implements, and this class forwards that data to the visible
 * children. onCreate builds the children synchronously and then the bottom sheet of extra actions;
 * onCreateView restores the tab and saved flags, then feeds the current summary through
 * applyPatientData. Patient data that arrives after state is saved is parked in the pending fields
 * until onResume. Drilldowns launch through the ComponentHost in hostReference and report to
 * onTaskResult, while activity results are routed by request code into reloads of the data
 * fragment.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.AssignedQuestionnaireComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.bottomsheet.BottomSheetItem;
import com.brivitra.patientengagement.todo.bottomsheet.BottomSheetManager;
import com.brivitra.patientengagement.todo.changes.ToDoChangesFragment;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.Questionnaire;
import com.brivitra.patientengagement.todo.models.TaskGroups;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.models.RepeatSchedule;
import com.brivitra.patientengagement.todo.models.ResultCode;
import com.brivitra.patientengagement.todo.models.TaskInstance;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.ToDoDataHolder;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.service.ProgressData;
import com.brivitra.patientengagement.todo.models.service.TaskListData;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.progress.ProgressFragment;
import com.brivitra.patientengagement.todo.progress.ProgressFragment2;
import com.brivitra.patientengagement.todo.ptcreatedtasks.PatientCreatedTasksFragment;
import com.brivitra.patientengagement.todo.ptcreatedtasks.PtCreatedTaskFragment;
import com.brivitra.patientengagement.todo.questionnaires.QuestionnaireListFragment;
import com.brivitra.patientengagement.todo.reminders.ManageScheduleHostFragment;
import com.brivitra.patientengagement.todo.reminders.ReminderFragmentFactory;
import com.brivitra.patientengagement.todo.shared.BottomNavigationListener;
import com.brivitra.patientengagement.todo.shared.BottomNavigationView;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements its children's callback interfaces so that each child reaches the others only through
 * this class; most callbacks forward straight to dataFragment, progressDataFragment,
 * changesFragment or progressFragment.
 */
public class ToDoFragment extends Fragment implements ToDoSummaryFragment.SummaryCallback,
        BottomNavigationListener, ToDoSummaryFragment.ErrorAndDataListener, ToDoChangesFragment.ChangesHost,
        ProgressFragment.SummaryListener, ProgressFragment.CountsProvider, ProgressFragment2.ProgressFragmentHost,
        TaskResultListener, BottomSheetManager.BottomSheetListener, ToDoSummaryFragment.TaskListener,
        QuestionnaireListFragment.QuestionnaireHost {

    /**
     * Visible task list placed in R.id.wp_todo_fragment; assigned in setupChildFragments, so it is
     * null until onCreate has run.
     */
    public TodoFragment taskFragment;
    /**
     * Headless child added without a container that loads the task summary and details; several
     * callbacks dereference it without a null check and rely on onCreate having assigned it.
     */
    public ToDoSummaryFragment dataFragment;
    /**
     * Headless progress loader, created only when progressEnabled is true; the progress callbacks
     * that use it without a check assume the feature is on.
     */
    public ProgressFragment progressDataFragment;
    public ToDoChangesFragment changesFragment;
    /**
     * Visible progress view in R.id.wp_todo_progress_fragment, also created only when
     * progressEnabled is true.
     */
    public ProgressFragment2 progressFragment;
    public BottomNavigationView bottomNavigationView;
    /**
     * Built in setupBottomSheet, and only when getContext() is non-null at that point.
     */
    public BottomSheetManager bottomSheet;
    /**
     * The three tab containers are bound in onCreateView; progressContainer stays null unless
     * progressEnabled is true, which is why the code checks that flag before each use.
     */
    public FrameLayout taskContainer;
    public FrameLayout changesContainer;
    public FrameLayout progressContainer;
    /**
     * The host activity captured in onAttach, held weakly; each launch checks get() before casting
     * it to ComponentHost.
     */
    public WeakReference hostReference;
    /**
     * Weak handle on the last banner dialog, so onLoadFailed can dismiss it if it is still
     * showing.
     */
    public WeakReference alertDialogRef;
    /**
     * UNKNOWN until onCreateView reads the tab from the arguments; onItemSelected compares against
     * it to decide which container fades out.
     */
    public ToDoTab currentTab = ToDoTab.UNKNOWN;
    /**
     * Registered in onCreateView for the local alert-invalidated broadcast and unregistered in
     * onDestroy; each broadcast only recomputes the badge counts.
     */
    public BroadcastReceiver alertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToDoFragment.this.updateBadges();
        }
    };

    /**
     * Set in onCreate from the organization's timezone customization feature; when false,
     * checkStateForTimezone does nothing.
     */
    public boolean timezoneCheckEnabled = false;
    /**
     * This flag and the two flags below it are written to the saved state and read back in
     * onCreateView, so each one-time action stays done across recreation.
     */
    public boolean hasCheckedTimezone = false;
    public boolean hasDisplayedAdmissionBanner = false;
    public boolean progressEnabled = false;
    public boolean hasDeepLinkTriggered = false;

    /**
     * True when applyPatientData ran after state was saved; onResume then calls applyPendingState
     * to replay the parked data.
     */
    public boolean pendingStateRestore = false;
    public ListItem pendingPatientData = null;
    public ReminderSettings pendingTaskState = null;

    /**
     * Opens on the tasks tab with empty deep-link task fields and the overdue flag set to true.
     */
    public static Fragment newInstance2(PatientContext context) {
        return newInstanceWithArgs(context, ToDoTab.TODO_ACTIVITY, "",
                "", Boolean.TRUE);
    }

    /**
     * Same as newInstance2 but for any tab and with the overdue flag set to false.
     */
    public static Fragment newInstanceForTab(PatientContext context, ToDoTab tab) {
        return newInstanceWithArgs(context, tab, "", "", Boolean.FALSE);
    }

    public static Fragment newInstanceWithArgs(PatientContext context, ToDoTab tab, String deepLinkTaskId,
            String deepLinkTaskInstant, Boolean deepLinkOverdue) {
        Fragment retVal = new ToDoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ToDo_PatientContext", context);
        bundle.putInt("ToDo.tasks.ToDoComponentHostFragment.ToDoTabKey", ToDoTab.toInt(tab));
        bundle.putString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID", deepLinkTaskId);
        bundle.putString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant", deepLinkTaskInstant);
        bundle.putBoolean("ToDo.tasks.ToDoComponentHostFragment.deepLinkOverdue", deepLinkOverdue);
        retVal.setArguments(bundle);
        return retVal;
    }

    /**
     * Puts only the patient context in the arguments: with no tab key onCreateView falls back to
     * the tasks tab, and with no deep-link keys applyPendingState skips both deep-link branches.
     */
    public static ToDoFragment newInstance(PatientContext context) {
        ToDoFragment fragment = new ToDoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ToDo_PatientContext", context);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the count from progressDataFragment, which exists only when progress is enabled.
     */
    @Override
    @Nullable
    public int countForType(MedicationEvent.TaskCategory category) {
        return progressDataFragment.getCount(category);
    }

    @Override
    public ProgressData getDataSet(ProgressFragment2.ProgressRange tf) {
        return progressDataFragment.getSummary(tf);
    }

    @Override
    @Nullable
    public String getErrorMessage(ProgressFragment2.ProgressRange range) {
        return progressDataFragment.getErrorMessage(range);
    }

    /**
     * The changes tab reads its task data from the shared data fragment rather than loading its
     * own copy.
     */
    @Override
    public TaskListData getChanges() {
        return dataFragment.getTaskData();
    }

    /**
     * Only recomputes badge counts; loading new data is done by reloadData or reloadTaskList.
     */
    @Override
    public void reloadTasks() {
        updateBadges();
    }

    @Override
    public TaskGroups getQuestionnaires() {
        return dataFragment.getTaskList();
    }

    @Override
    public Hashtable<MedicationEvent.TaskCategory, Integer> getCountsByCategory() {
        return dataFragment.getSummaryCounts();
    }

    @Override
    public void onLoadFailed() {
        taskFragment.showError();
        if (!ToDoHelper.shouldStayOpenOnError(getPatientContext())) {
            if (alertDialogRef != null && alertDialogRef.get() != null
                    && ((AlertDialog) alertDialogRef.get()).isShowing()) {
                ((AlertDialog) alertDialogRef.get()).dismiss();
            }
            getActivity().finish();
        }
    }

    /**
     * Builds a blank PatientTask with a new RepeatSchedule and repeat type 1 and opens the editor
     * as a drilldown, with this fragment as target. Nothing happens if the host is gone or there
     * is no patient context.
     */
    @Override
    public void openCreateTask() {
        PatientContext currentContext = getPatientContext();
        if (hostReference != null && hostReference.get() != null && currentContext != null) {
            PatientTask newItem = new PatientTask(new RepeatSchedule());
            newItem.setRepeatType(1);

            Fragment retVal = PtCreatedTaskFragment.newInstance(currentContext, newItem);
            retVal.setTargetFragment(this, 0);
            ((ComponentHost) hostReference.get()).launchComponentFragment(retVal, NavigationType.DRILLDOWN);
        }
    }

    /**
     * Hides this screen from accessibility before the drilldown covers it; onTaskResult turns it
     * back on when the drilldown returns.
     */
    @Override
    public void openManageCreatedTasks() {
        PatientContext currentContext = getPatientContext();
        if (hostReference != null && hostReference.get() != null && currentContext != null) {
            setContentAccessible(false);
            Fragment retVal = PatientCreatedTasksFragment.newInstance(currentContext);
            retVal.setTargetFragment(this, 0);
            ((ComponentHost) hostReference.get()).launchComponentFragment(retVal, NavigationType.DRILLDOWN);
        }
    }

    @Override
    public void openManageReminders() {
        PatientContext currentContext = getPatientContext();
        if (hostReference != null && hostReference.get() != null && currentContext != null) {
            IPEOrganization organization = currentContext.getOrganization();
            Person patient = currentContext.getPatient();
            if (organization != null && patient != null) {
                String identifier = patient.getIdentifier();
                ToDoDataHolder.put("ToDo.ToDoDataHolder#KEY_TO_DO_TASKS", dataFragment.getSummary(), identifier);
                ToDoDataHolder.put("ToDo.ToDoDataHolder#KEY_TO_DO_TIMEZONE",
                        dataFragment.getDetailsModel().getTimeZone(), identifier);
                setContentAccessible(false);
                Fragment retVal;
                if (organization.isFeatureAvailable(SupportedFeature.MYC3_NOTIFICATION_SETTINGS)) {
                    retVal = ReminderFragmentFactory.newInstance(currentContext);
                } else {
                    retVal = ManageScheduleHostFragment.newInstance(currentContext);
                }
                retVal.setTargetFragment(this, 0);
                ((ComponentHost) hostReference.get()).launchComponentFragment(retVal, NavigationType.DRILLDOWN);
            }
        }
    }

    /**
     * Opens the list of questionnaires of one type; onQuestionnaireTypeSelected calls it when more
     * than one questionnaire of that type exists.
     */
    public void openQuestionnaireList(Questionnaire.Type type) {
        if (hostReference != null && hostReference.get() != null) {
            Fragment fragment = QuestionnaireListFragment.newInstance(getPatientContext(), type);
            fragment.setTargetFragment(this, 0);
            ((ComponentHost) hostReference.get()).launchComponentFragment(fragment, NavigationType.DRILLDOWN);
        }
    }

    @Override
    public boolean isShowingFinishedTasks() {
        // Reports false before the data fragment exists.
        return dataFragment != null && dataFragment.isShowingFinishedTasks();
    }

    @Override
    public void setShowFinishedTasks(boolean showFinished) {
        // Acts only when the value actually changes, and updates both the visible list and the
        // data fragment so the two stay in step.
        if (dataFragment != null && dataFragment.isShowingFinishedTasks() != showFinished) {
            taskFragment.setShowFinishedTasks(showFinished);
            dataFragment.setShowFinishedTasks(showFinished);
        }
    }

    @Override
    public void refresh() {
        // Does nothing when progress is disabled, because progressDataFragment is then null.
        if (progressDataFragment != null) {
            progressDataFragment.reload();
        }
    }

    @Override
    public boolean isDataReady() {
        // Returns the progress loader's reload-pending flag as the readiness answer.
        return progressDataFragment.isReloadPending();
    }

    @Override
    public void onSummaryLoaded(boolean success, ProgressFragment2.ProgressRange range) {
        // Progress load results are relayed from the headless loader to the visible progress view.
        progressFragment.onDataLoaded(success, range);
    }

    @Override
    public void onSummaryFailed(boolean success, ProgressFragment2.ProgressRange range) {
        progressFragment.onDataError(success, range);
    }

    public void updateTasks(List<TodoTask> tasks) {
        // Marks the given tasks as viewed in the data fragment.
        dataFragment.markTasksViewed(tasks);
    }

    public void updateBottomSheet(boolean enabled) {
        bottomSheet.update(enabled);
    }

    /**
     * The incoming data is always stored first. When isStateSaved() is true, applying it is
     * postponed, because applyPendingState may show dialogs or launch a drilldown; onResume then
     * replays it. Otherwise it is applied at once.
     */
    public final void applyPatientData(ListItem patientData, ReminderSettings state) {
        pendingPatientData = patientData;
        pendingTaskState = state;
        if (isStateSaved()) {
            pendingStateRestore = true;
        } else {
            pendingStateRestore = false;
            applyPendingState();
        }
    }

    /**
     * Clears the replay flag first. With data present it shows the bottom navigation, may run the
     * timezone check and pushes the tasks to the list; without data it hides the navigation. A
     * pending manage-reminders request is handled last, and the parked fields are cleared at the
     * end.
     */
    public final void applyPendingState() {
        pendingStateRestore = false;
        Bundle arguments = getArguments();
        if (pendingPatientData != null) {
            if (bottomNavigationView != null) {
                bottomNavigationView.setVisibility(View.VISIBLE);
            }
            // checkStateForTimezone reads pendingTaskState directly, so this check is also what
            // keeps it from running on a data item that asks for no timezone check.
            if (pendingPatientData.shouldCheckTimeZone()) {
                checkStateForTimezone(pendingTaskState);
            }
            // Deep links fire only while the task list is attached; otherwise hasDeepLinkTriggered
            // stays false, so a later call can still fire them.
            if (taskFragment != null && taskFragment.isAdded()) {
                taskFragment.onTasksUpdated(pendingPatientData);
                // A task deep link needs both a non-blank task id and a non-blank instant; if
                // either is missing, the overdue branch is tried instead.
                if (arguments != null
                        && getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID")
                        && !StringUtils2.isNullOrWhiteSpace(arguments.getString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID"))
                        && arguments.containsKey("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant")
                        && !StringUtils2.isNullOrWhiteSpace(getArguments()
                        .getString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant"))) {
                    if (!hasDeepLinkTriggered) {
                        // Completes the matching instance in today's list, then sets the flag so
                        // the same arguments never complete it twice.
                        taskFragment.todayAdapter.completeMatchingTask(arguments.getString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID"),
                                arguments.getString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant"));
                        hasDeepLinkTriggered = true;
                    }
                } else if (arguments != null
                        && arguments.containsKey("ToDo.tasks.ToDoComponentHostFragment.deepLinkOverdue")
                        && !hasDeepLinkTriggered) {
                    // newInstanceWithArgs always stores the overdue key, so this branch runs once
                    // for every instance it built without a full task link, passing the stored
                    // true or false through.
                    taskFragment.onShowOverdue(
                            Boolean.valueOf(arguments.getBoolean("ToDo.tasks.ToDoComponentHostFragment.deepLinkOverdue")));
                    hasDeepLinkTriggered = true;
                }
            }
        } else if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.GONE);
        }

        // Set by requestShowManageReminders; the flag is reset in the arguments before opening the
        // screen, so a second run of this method does not open it again.
        if (arguments != null && arguments.getBoolean("ToDo.tasks.ToDoComponentHostFragment.showManageReminders", false)) {
            arguments.putBoolean("ToDo.tasks.ToDoComponentHostFragment.showManageReminders", false);
            openManageReminders();
        }
        pendingPatientData = null;
        pendingTaskState = null;
    }

    /**
     * Runs only with the feature on and until the check is marked done. If no listed zone matches
     * the device, it returns before setting the flag, so the next data load tries again. When the
     * patient zone is enabled and its offset differs from the device's, it shows a dialog if data
     * is loaded and personalization is allowed, and otherwise a long toast naming both zones.
     */
    public final void checkStateForTimezone(ReminderSettings state) {
        if (timezoneCheckEnabled && !hasCheckedTimezone) {
            TimeZoneItem deviceTimezone = findMatchingTimezone(state.getAvailableTimeZones());
            TimeZoneItem patientTimezone = state.getTimeZone();

            if (deviceTimezone == null) {
                return;
            }

            // Only offsets are compared, so a device zone and a patient zone with different names
            // but the same offset raise no prompt.
            if (state.isTimeZoneEnabled() && deviceTimezone.getOffset() != patientTimezone.getOffset()) {
                if (isOrganizationReady() && ToDoHelper.canPersonalizeAssignedTaskTime(getPatientContext())) {
                    // For a proxy user the message also names the patient by nickname and uses the
                    // proxy wording.
                    if (!getPatientContext().isPatientProxy()) {
                        String message = String.format(getContext().getString(R.string.wp_todo_alert_timezone_diff), deviceTimezone.getDisplayName());
                        showTimezoneDialog(message, deviceTimezone, patientTimezone, false);
                    } else {
                        String message = String.format(
                                getContext().getString(R.string.wp_todo_alert_timezone_diff_subject),
                                deviceTimezone.getDisplayName(),
                                getPatientContext().getPatient().getNickname());
                        showTimezoneDialog(message, deviceTimezone, patientTimezone, true);
                    }
                } else {
                    // Used when the dialog cannot be offered, including while the data fragment is
                    // still loading, since isOrganizationReady is then false.
                    String message;
                    if (!getPatientContext().isPatientProxy()) {
                        message = String.format(
                                getContext().getString(R.string.wp_todo_alert_timezone_diff_toast),
                                deviceTimezone.getDisplayName(),
                                patientTimezone.getDisplayName());

                    } else {
                        message = String.format(
                                getContext().getString(R.string.wp_todo_alert_timezone_diff_toast_subject),
                                deviceTimezone.getDisplayName(),
                                getPatientContext().getPatient().getNickname(),
                                patientTimezone.getDisplayName());
                    }

                    ToastUtils.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }
            }

            // Reached whether or not a prompt was shown, so a matching zone or a disabled patient
            // zone also ends the check for this instance.
            hasCheckedTimezone = true;
        }
    }

    /**
     * The dialog is never dismissed by an outside touch, so the user must pick a button.
     */
    public final void showTimezoneDialog(String message, final TimeZoneItem deviceTimezone, TimeZoneItem patientTimezone, boolean isProxy) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.wp_todo_alert_timezone_diff_header);
        builder.setMessage(message);

        String positiveLabel = String.format(getContext().getString(R.string.wp_todo_alert_timezone_diff_update), deviceTimezone.getDisplayName());
        String negativeLabel = String.format(getContext().getString(R.string.wp_todo_alert_timezone_diff_dismiss), patientTimezone.getDisplayName());

        final AlertDialog dialog;

        // With personalization allowed, the dialog offers Update to the device zone and Dismiss to
        // keep the patient zone; otherwise it has only a plain dismiss button.
        if (ToDoHelper.canPersonalizeAssignedTaskTime(getPatientContext())) {
            builder.setNegativeButton(negativeLabel, null);
            builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Only the positive button acts; the negative button has no listener and only
                    // closes the dialog.
                    updateTimezone(deviceTimezone);
                }
            });

            // AlertDialog buttons exist only after show(), so the styling and focus calls below
            // must come after it.
            dialog = builder.show();

            // Turning off all-caps keeps the labels as formatted, with the zone names as given.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);

            // Focus goes to Update for the patient but to Dismiss for a proxy, so a proxy user is
            // not steered into changing the patient's zone.
            if (!isProxy) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
            } else {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).requestFocus();
            }
        } else {
            builder.setNegativeButton(R.string.wp_todo_alert_timezone_diff_dismiss, null);

            dialog = builder.show();

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).requestFocus();
        }

        dialog.setCanceledOnTouchOutside(false);
    }

    // Prefers an exact match with the device zone, then one with the same name, then one with the same offset.
    public final TimeZoneItem findMatchingTimezone(List timezones) {
        // A null list means there is nothing to match, and the timezone check returns without
        // being marked done.
        if (timezones == null) {
            return null;
        }

        // The list is treated as zone id strings, and each string becomes a TimeZoneItem before
        // comparison.
        List<TimeZoneItem> current = new ArrayList<>();
        for (String id : (List<String>) timezones) {
            current.add(new TimeZoneItem(id));
        }

        TimeZoneItem defaultItem = ToDoHelper.createDefaultZone();
        for (TimeZoneItem item : current) {
            if (item.equals(defaultItem)) {
                return item;
            }
        }

        for (TimeZoneItem item : current) {
            if (item.getDisplayName().equals(defaultItem.getDisplayName())) {
                return item;
            }
        }

        // Each pass returns the first hit in list order, so when two listed ids share the device
        // offset, the earlier one wins.
        for (TimeZoneItem item : current) {
            if (item.getOffset() == defaultItem.getOffset()) {
                return item;
            }
        }

        return null;
    }

    /**
     * Shows content and sends the new zone id to the service. On success it records the id on the
     * details model, retries loading details, repaints the tasks and shows a toast with the zone
     * name. A failed response shows the failure toast; a transport error also repaints from the
     * current summary before showing it. Without a patient nothing is sent.
     */
    public final void updateTimezone(final TimeZoneItem newItem) {
        taskFragment.showContent();
        if (getPatientContext() != null && getPatientContext().getPatient() != null) {
            ToDoRequestFactory.getInstance().getToDoTasksForProvider(getPatientContext(), newItem.getId())
                    .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                        @Override
                        public void onWebServiceComplete(DeleteTaskResponse response) {
                            Toast toast;
                            if (response.isSuccess()) {
                                dataFragment.getDetailsModel().setTimeZone(newItem.getId());
                                dataFragment.retryDetails();
                                taskFragment.onTasksUpdated(dataFragment.getSummary());
                                String message = String.format(ToDoFragment.this.getContext()
                                        .getString(R.string.wp_todo_service_puttimezone_notification_succeed), newItem.getDisplayName());
                                toast = ToastUtils.makeText(ToDoFragment.this.getContext(), message, Toast.LENGTH_LONG);
                            } else {
                                toast = ToastUtils.makeText(ToDoFragment.this.getContext(), R.string.wp_todo_service_puttimezone_failed, Toast.LENGTH_LONG);
                            }
                            toast.show();
                        }
                    }).setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException error) {
                            taskFragment.onTasksUpdated(dataFragment.getSummary());
                            ToastUtils.makeText(ToDoFragment.this.getContext(), R.string.wp_todo_service_puttimezone_failed, Toast.LENGTH_LONG).show();
                        }
                    }).run();
        }
    }

    /**
     * Sends the instance id and instant with false; on success only the alerts are invalidated,
     * and errors are dropped without feedback.
     */
    public void updateTaskStatus(TaskInstance task) {
        if (getPatientContext() != null && getPatientContext().getPatient() != null) {
            ToDoRequestFactory.getInstance().getToDoTasksForRangeFiltered(getPatientContext(), task.getId(), task.getInstant(), false)
                    .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                        @Override
                        public void onWebServiceComplete(DeleteTaskResponse response) {
                            if (response.isSuccess()) {
                                ToDoHelper.invalidateAlerts(ToDoFragment.this.getContext());
                            }
                        }
                    }).setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException error) {
                        }
                    }).run();
        }
    }

    /**
     * Being in the ED takes precedence over being admitted, and with neither condition nothing is
     * shown; the container is only checked for null.
     */
    public final void showAdmissionBannerIfNecessary(View container) {
        if (container == null) {
            return;
        }
        int messageId;
        if (getPatientContext() != null && getPatientContext().getPatient() != null
                && getPatientContext().getPatient().isInED()) {
            messageId = R.string.wp_todo_ed_banner;
        } else if (getPatientContext() != null && getPatientContext().getPatient() != null
                && getPatientContext().getPatient().isAdmitted()) {
            messageId = R.string.wp_todo_admission_banner;
        } else {
            return;
        }
        showBannerDialog(getContext().getString(messageId));
    }

    /**
     * Shown at most once per instance; the flag is saved with the state, so a recreated fragment
     * does not show the banner again.
     */
    public final void showBannerDialog(String message) {
        if (hasDisplayedAdmissionBanner) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        alertDialogRef = new WeakReference<>(builder.setMessage(message).setCancelable(true)
                .setPositiveButton(R.string.wp_generic_ok, null).show());
        hasDisplayedAdmissionBanner = true;
    }

    /**
     * The final visibility is applied only when the animation ends, so a view fading out stays
     * visible while it fades; any animation already on the view is cleared before the new one
     * starts.
     */
    public final void fadeView(int animResId, final View targetView, final int visibility) {
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), animResId);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                targetView.setVisibility(visibility);
            }
        });

        targetView.clearAnimation();
        targetView.startAnimation(fadeOut);
    }

    /**
     * Each child is looked up by tag so the instances the fragment manager restored after
     * recreation are reused; only missing ones are created, and only ones not yet added go into a
     * single child transaction. The data and progress-data children are headless, and the others
     * go into containers from the layout inflated in onCreateView.
     */
    public final void setupChildFragments() {
        // Drop stale task detail screens left on the parent back stack.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction parentTransaction = fragmentManager.beginTransaction();
            Fragment futureFragment = fragmentManager.findFragmentByTag("ToDo.tasks.ToDoFutureTaskFragment");
            if (futureFragment != null) {
                parentTransaction.remove(futureFragment);
            }
            Fragment overdueFragment = fragmentManager.findFragmentByTag("ToDo.tasks.ToDoOverdueTaskFragment");
            if (overdueFragment != null) {
                parentTransaction.remove(overdueFragment);
            }
            // The back stack is popped only when something was removed; popBackStack itself runs
            // asynchronously.
            if (!parentTransaction.isEmpty()) {
                parentTransaction.commit();
                fragmentManager.popBackStack();
            }
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        dataFragment = (ToDoSummaryFragment) childFragmentManager.findFragmentByTag("ToDo.tasks.ToDoDataFragment");
        if (dataFragment == null) {
            dataFragment = ToDoSummaryFragment.newInstance(getPatientContext());
        }
        if (!dataFragment.isAdded()) {
            transaction.add(dataFragment, "ToDo.tasks.ToDoDataFragment");
        }

        taskFragment = (TodoFragment) childFragmentManager.findFragmentByTag("ToDo.tasks.ToDoTaskFragment");
        if (taskFragment == null) {
            taskFragment = TodoFragment.newInstance(getPatientContext());
        }
        if (!taskFragment.isAdded()) {
            transaction.add(R.id.wp_todo_fragment, taskFragment, "ToDo.tasks.ToDoTaskFragment");
        }

        changesFragment = (ToDoChangesFragment) childFragmentManager.findFragmentByTag("ToDo.tasks.ToDoChangeFragment");
        if (changesFragment == null) {
            changesFragment = ToDoChangesFragment.newInstance(getPatientContext());
        }
        if (!changesFragment.isAdded()) {
            transaction.add(R.id.wp_todo_changes_fragment, changesFragment, "ToDo.tasks.ToDoChangeFragment");
        }

        // Recomputes the progress flag so this method does not depend on the value set earlier in
        // onCreate.
        if (getPatientContext() != null && getPatientContext().getOrganization() != null) {
            progressEnabled = getPatientContext().getOrganization().isFeatureAvailable(SupportedFeature.TO_DO_PROGRESS);
        }

        if (progressEnabled) {
            progressDataFragment = (ProgressFragment) childFragmentManager.findFragmentByTag("ToDo.progress.ToDoProgressDataFragment");
            if (progressDataFragment == null) {
                progressDataFragment = ProgressFragment.newInstance(getPatientContext());
            }
            if (!progressDataFragment.isAdded()) {
                transaction.add(progressDataFragment, "ToDo.progress.ToDoProgressDataFragment");
            }

            progressFragment = (ProgressFragment2) childFragmentManager.findFragmentByTag("ToDo.tasks.ToDoProgressFragment");
            if (progressFragment == null) {
                progressFragment = ProgressFragment2.newInstance(getPatientContext());
            }
            if (!progressFragment.isAdded()) {
                transaction.add(R.id.wp_todo_progress_fragment, progressFragment, "ToDo.tasks.ToDoProgressFragment");
            }
        }

        // commitNow makes the children attached synchronously. onCreateView reads
        // dataFragment.getSummary() directly, and the listeners rely on the fields being set.
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }

    /**
     * Hides this screen's content from accessibility services while a drilldown screen covers it.
     * onTaskResult turns it back on.
     */
    public void setContentAccessible(boolean accessible) {
        // NO_HIDE_DESCENDANTS hides each container and all of its children from accessibility
        // services, while AUTO gives the decision back to the system.
        int importance = accessible
                ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
        if (taskContainer != null) {
            taskContainer.setImportantForAccessibility(importance);
        }
        if (changesContainer != null) {
            changesContainer.setImportantForAccessibility(importance);
        }
        if (progressContainer != null) {
            progressContainer.setImportantForAccessibility(importance);
        }
        if (bottomNavigationView != null) {
            bottomNavigationView.setImportantForAccessibility(importance);
        }
    }

    @Override
    public void onItemSelected(int id) {
        ToDoTab tab = ToDoTab.fromInt(id);
        if (tab == ToDoTab.TODO_MORE_MENU) {
            bottomSheet.refresh();
            bottomSheet.show();
            return;
        }

        if (bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }

        if (currentTab == tab) {
            return;
        }

        if (currentTab == ToDoTab.TODO_ACTIVITY) {
            fadeView(R.anim.wp_2do_fade_out, taskContainer, View.INVISIBLE);
        } else if (currentTab == ToDoTab.TODO_CHANGES_ACTIVITY) {
            fadeView(R.anim.wp_2do_fade_out, changesContainer, View.INVISIBLE);
        } else if (currentTab == ToDoTab.TODO_PROGRESS_ACTIVITY) {
            fadeView(R.anim.wp_2do_fade_out, progressContainer, View.INVISIBLE);
            // Progress errors are silenced while that tab is hidden and turned back on when it is
            // shown again.
            progressFragment.setShowErrors(false);
        }

        if (tab == ToDoTab.TODO_ACTIVITY) {
            taskContainer.setVisibility(View.VISIBLE);
            fadeView(R.anim.wp_2do_fade_in, taskContainer, View.VISIBLE);
        } else if (tab == ToDoTab.TODO_CHANGES_ACTIVITY) {
            changesContainer.setVisibility(View.VISIBLE);
            fadeView(R.anim.wp_2do_fade_in, changesContainer, View.VISIBLE);
        } else if (tab == ToDoTab.TODO_PROGRESS_ACTIVITY) {
            progressContainer.setVisibility(View.VISIBLE);
            progressFragment.setShowErrors(true);
            // Calls the child's onResume directly so the progress view refreshes each time its tab
            // is shown.
            progressFragment.onResume();
            fadeView(R.anim.wp_2do_fade_in, progressContainer, View.VISIBLE);
        }
        currentTab = tab;
    }

    @Override
    public void onError(WebServiceException error) {
        changesFragment.onError(error);
    }

    /**
     * After the changes list gets new data, the hint in the task list is recomputed, since it
     * depends on whether today has a change.
     */
    @Override
    public void onDataLoaded(TaskListData data) {
        changesFragment.onDataLoaded(data);
        updateChangesHint();
    }

    @Override
    public void selectQuestionnaire(MedicationEvent task) {
        // Uses an empty instant, and the extra is read from the task's detail extras under the
        // task's own id, defaulting to an empty string.
        String id = task.getId();
        launchQuestionnaire(id, "", task.getDetails().getExtras().getString(id, ""));
    }

    @Override
    public void onTaskResult(HostRequest request, ResultCode result, Intent data) {
        // Title and accessibility are restored before the null check, so they come back even when
        // no task list exists.
        getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));
        setContentAccessible(true);
        if (taskFragment == null) {
            return;
        }
        switch (request) {
            // A bucket result updates that task in the cached summary and repaints the list
            // without a network reload.
            case MEDS_BUCKET_TASK_HOST:
                if (result == ResultCode.OK) {
                    MedicationTask task = MedsBucketTaskHostFragment.getBucketFromIntent(data);
                    if (task != null && dataFragment != null && dataFragment.getSummary() != null) {
                        dataFragment.getSummary().updateTask(task);
                        taskFragment.onTasksUpdated(dataFragment.getSummary());
                    }
                }
                break;
            case PATIENT_CREATED_TASK:
            case MANAGE_REMINDER_HOST:
            case MANAGE_REMINDER_SCHEDULE_HOST:
                if (result == ResultCode.OK) {
                    // Created tasks and reminder changes can alter any list, so tasks and progress
                    // data (when the progress feature is on) are both reloaded.
                    reloadData();
                    if (progressDataFragment != null) {
                        // The pending flag is cleared before reload so the progress loader fetches
                        // again.
                        progressDataFragment.setReloadPending(false); progressDataFragment.reload();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPatientDataLoaded(ListItem taskList, ReminderSettings timeZoneSettings) {
        applyPatientData(taskList, timeZoneSettings);
    }

    @Override
    public void onTaskGroupsChanged(TaskGroups model) {
        // This method only adds actions; once a questionnaire action has been added it stays in
        // the sheet for this instance.
        if (model.hasQuestionnaires(Questionnaire.Type.GENERAL)) {
            bottomSheet.addAction(BottomSheetItem.Action.ANSWER_QUESTIONNAIRE);
        }
        if (model.hasQuestionnaires(Questionnaire.Type.SYMPTOM_CHECK_IN)) {
            bottomSheet.addAction(BottomSheetItem.Action.RECORD_SYMPTOM);
        }
    }

    @Override
    public void onQuestionnaireTypeSelected(Questionnaire.Type type) {
        // One questionnaire of the type opens it directly, more than one opens the list, and zero
        // does nothing.
        int count = dataFragment.getTaskList().getCount(type);
        if (count == 1) {
            selectQuestionnaire((MedicationEvent) dataFragment.getTaskList().getQuestionnairesOfType(type).get(0));
        } else if (count > 1) {
            openQuestionnaireList(type);
        }
    }

    @Override
    public void onChangeOpened(String taskId, String instant) {
        // Opening a change marks that task instance as completed in the data fragment.
        dataFragment.markTaskCompleted(taskId, instant);
    }

    public void launchQuestionnaire(String questionnaireId, String instant, String extra) {
        // If no questionnaire component is registered or it returns no intent, nothing happens.
        // Request code 1003 routes the result to the delayed reload in onActivityResult.
        AssignedQuestionnaireComponent component = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.QuestionnairesBridging, AssignedQuestionnaireComponent.class);
        if (component != null) {
            Intent intent = component.getPatientAssignedQuestionnaireActivityIntent(getPatientContext(),
                    getContext(), extra, questionnaireId, instant);
            if (intent != null) {
                startActivityForResult(intent, 1003);
            }
        }
    }

    private void resetSelectedTab() {
        // Reselects the current tab in the navigation view, so closing the bottom sheet does not
        // leave More highlighted.
        bottomNavigationView.onItemSelected(currentTab.getValue());
    }

    public final PatientContext getPatientContext() {
        // Read from the arguments on every call; returns null when the key was never set.
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return (PatientContext) getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    public boolean isOrganizationReady() {
        // Reports ready when no data fragment exists yet, and otherwise reports whether it has
        // finished loading.
        if (dataFragment == null) {
            return true;
        }
        return dataFragment.isLoaded();
    }

    public ListItem getTaskList() {
        // Besides returning the summary, this re-applies the loaded data through
        // onPatientDataLoaded whenever the data fragment is not loading.
        if (dataFragment != null && !dataFragment.isLoading()) {
            onPatientDataLoaded(dataFragment.getSummary(), dataFragment.getDetailsModel());
        }
        if (dataFragment != null) {
            return dataFragment.getSummary();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes by request code: 1 reloads only on RESULT_OK; 2, 3, 1001 and 1002 reload on
        // anything but cancel; 1003 schedules a delayed reload; 1004 reloads whatever the result;
        // 1005 reloads the summary without reloading records or invalidating alerts.
        getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));
        if (taskFragment == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && dataFragment != null) {
                    reloadData();
                }
                return;
            case 2:
            case 3:
            case 1001:
            case 1002:
                if (resultCode != Activity.RESULT_CANCELED && dataFragment != null) {
                    reloadData();
                }
                return;
            case 1003:
                if (resultCode != Activity.RESULT_CANCELED && dataFragment != null) {
                    // Reload after a short delay.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dataFragment.resetAndReload();
                            dataFragment.loadTaskRecords();
                            ToDoHelper.invalidateAlerts(ToDoFragment.this.getContext());
                        }
                    }, 2000L);
                    taskFragment.refreshTasks();
                    // The confirmation toast is shown only when the questionnaire reports that it
                    // is persistent.
                    if (data != null && data.getBooleanExtra("RESULT_EXTRA_IS_PERSISTENT_QUESTIONNAIRE", false)) {
                        ToastUtils.makeText(getContext(), R.string.wp_todo_questionnaire_submitted, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case 1004:
                if (dataFragment != null) {
                    dataFragment.resetAndReload();
                    dataFragment.loadTaskRecords();
                    taskFragment.refreshTasks();
                    ToDoHelper.invalidateAlerts(getContext());
                }
                return;
            case 1005:
                if (resultCode != Activity.RESULT_CANCELED && dataFragment != null) {
                    dataFragment.resetAndReload();
                    taskFragment.refreshTasks();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the activity cannot launch drilldowns, since every open method casts
        // hostReference to ComponentHost.
        if (!(context instanceof ComponentHost)) {
            throw new RuntimeException(context.toString() + " must implement ComponentHost");
        }
        hostReference = new WeakReference<>((ComponentHost) context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature flags are set before the children and the bottom sheet are built. The bottom
        // sheet comes after the children because canManageReminders asks isOrganizationReady,
        // which reads the data fragment.
        if (getPatientContext() != null && getPatientContext().getOrganization() != null) {
            progressEnabled = getPatientContext().getOrganization().isFeatureAvailable(SupportedFeature.TO_DO_PROGRESS);
            timezoneCheckEnabled = getPatientContext().getOrganization().isFeatureAvailable(SupportedFeature.MYC3_TIMEZONE_CUSTOMIZATION);
        }
        setupChildFragments();
        setupBottomSheet();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_todo_fragment, container, false);
        // The tab comes from the arguments only while currentTab is still UNKNOWN, so a view
        // recreated in the same instance keeps the last selected tab.
        if (currentTab == ToDoTab.UNKNOWN) {
            Bundle arguments = getArguments();
            if (arguments != null && arguments.containsKey("ToDo.tasks.ToDoComponentHostFragment.ToDoTabKey")) {
                currentTab = ToDoTab.fromInt(arguments.getInt("ToDo.tasks.ToDoComponentHostFragment.ToDoTabKey",
                        ToDoTab.toInt(ToDoTab.TODO_ACTIVITY)));
            }
        }
        // Restores the one-time flags saved in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("ToDo.tasks.ToDoComponentHostFragment.HasCheckedTimeZoneFlag")) {
            hasCheckedTimezone = savedInstanceState.getBoolean("ToDo.tasks.ToDoComponentHostFragment.HasCheckedTimeZoneFlag", false);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("ToDo.tasks.ToDoComponentHostFragment.HasDisplayedAdmisisonBAnner")) {
            hasDisplayedAdmissionBanner = savedInstanceState.getBoolean("ToDo.tasks.ToDoComponentHostFragment.HasDisplayedAdmisisonBAnner", false);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("ToDo.tasks.ToDoComponentHostFragment.HasDeepLinkTriggered")) {
            hasDeepLinkTriggered = savedInstanceState.getBoolean("ToDo.tasks.ToDoComponentHostFragment.HasDeepLinkTriggered", false);
        }

        bottomNavigationView = (BottomNavigationView) view.findViewById(R.id.wp_bottom_navigation);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            bottomNavigationView.setTintColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            view.findViewById(R.id.wp_main)
                    .setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        taskContainer = (FrameLayout) view.findViewById(R.id.wp_todo_fragment);
        changesContainer = (FrameLayout) view.findViewById(R.id.wp_todo_changes_fragment);
        if (progressEnabled) {
            progressContainer = (FrameLayout) view.findViewById(R.id.wp_todo_progress_fragment);
        }

        // The progress tab without progress support falls through to the default case.
        switch (currentTab) {
            case TODO_CHANGES_ACTIVITY:
                if (progressEnabled) {
                    progressContainer.setVisibility(View.INVISIBLE);
                }
                taskContainer.setVisibility(View.INVISIBLE);
                changesContainer.setVisibility(View.VISIBLE);
                break;
            case TODO_PROGRESS_ACTIVITY:
                if (progressEnabled) {
                    changesContainer.setVisibility(View.INVISIBLE);
                    taskContainer.setVisibility(View.INVISIBLE);
                    progressContainer.setVisibility(View.VISIBLE);
                    break;
                }
                // Without progress support the tasks tab is shown instead.
            default:
                taskContainer.setVisibility(View.VISIBLE);
                if (progressEnabled) {
                    progressContainer.setVisibility(View.INVISIBLE);
                }
                changesContainer.setVisibility(View.INVISIBLE);
                // The default case always pins the tab to tasks, so an UNKNOWN tab, for example
                // from newInstance without a tab key, ends up on tasks.
                currentTab = ToDoTab.TODO_ACTIVITY;
                break;
        }

        List<BottomNavigationView.TabItem> items = new ArrayList<>();
        items.add(new BottomNavigationView.TabItem(ToDoTab.TODO_ACTIVITY.getValue(),
                getContext().getDrawable(R.drawable.wp_icon_general_task), getString(R.string.wp_todo_tasks_title), 0));
        if (progressEnabled) {
            items.add(new BottomNavigationView.TabItem(ToDoTab.TODO_PROGRESS_ACTIVITY.getValue(),
                    getContext().getDrawable(R.drawable.wp_icon_progress_tab_bar),
                    getString(R.string.wp_todo_progress_title), 0));
        }
        items.add(new BottomNavigationView.TabItem(ToDoTab.TODO_CHANGES_ACTIVITY.getValue(),
                getContext().getDrawable(R.drawable.wp_icon_changes_tab_bar), getString(R.string.wp_todo_changes_title),
                0));
        items.add(new BottomNavigationView.TabItem(ToDoTab.TODO_MORE_MENU.getValue(),
                getContext().getDrawable(R.drawable.wp_icon_more_horizontal),
                getString(R.string.wp_todo_more_tab_title), 0));
        bottomNavigationView.populate(items, currentTab.getValue());

        // Alert invalidations broadcast locally cause updateBadges through alertReceiver.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(alertReceiver, new IntentFilter("WPAPIAlerts.Patient_Alert_Invalidated"));
        updateBadges();
        bottomNavigationView.setListener(this);
        showAdmissionBannerIfNecessary(view.findViewById(R.id.wp_todo_container));
        // Applies whatever summary is already loaded; a null summary hides the bottom navigation
        // until onPatientDataLoaded delivers data.
        applyPatientData(dataFragment.getSummary(), dataFragment.getDetailsModel());
        bottomSheet.attach(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(alertReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays data that arrived after state was saved; the call below only refreshes badges.
        if (pendingStateRestore) {
            applyPendingState();
        }
        if (!dataFragment.isLoading()) {
            reloadTasks();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreateView.
        outState.putBoolean("ToDo.tasks.ToDoComponentHostFragment.HasCheckedTimeZoneFlag", hasCheckedTimezone);
        outState.putBoolean("ToDo.tasks.ToDoComponentHostFragment.HasDisplayedAdmisisonBAnner", hasDisplayedAdmissionBanner);
        outState.putBoolean("ToDo.tasks.ToDoComponentHostFragment.HasDeepLinkTriggered", hasDeepLinkTriggered);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bottom sheet follows the fragment's start and stop.
        bottomSheet.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        bottomSheet.onStop();
    }

    /**
     * True only with a context, an organization offering MYC3_PERSONALIZATION, permission to
     * personalize assigned task times and loaded data.
     */
    public boolean canManageReminders() {
        PatientContext context = getPatientContext();
        boolean canManage = false;
        if (context != null) {
            IPEOrganization organization = context.getOrganization();
            if (organization != null && organization.isFeatureAvailable(SupportedFeature.MYC3_PERSONALIZATION)
                    && ToDoHelper.canPersonalizeAssignedTaskTime(context) && isOrganizationReady()) {
                canManage = true;
            }
        }
        return canManage;
    }

    public void requestShowManageReminders() {
        // Sets a flag in the arguments that applyPendingState consumes the next time it runs,
        // opening the reminders screen once the data is applied.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("ToDo.tasks.ToDoComponentHostFragment.showManageReminders", true);
            setArguments(arguments);
        }
    }

    /**
     * Reloads the summary and refreshes the list only when both children exist, but always
     * invalidates alerts.
     */
    public void reloadData() {
        if (dataFragment != null && taskFragment != null) {
            dataFragment.resetAndReload();
            taskFragment.refreshTasks();
        }
        ToDoHelper.invalidateAlerts(getContext());
    }

    /**
     * Reloads only the data fragment, without refreshing the visible list or invalidating alerts.
     */
    public void reloadTaskList() {
        if (dataFragment != null) {
            dataFragment.resetAndReload();
        }
    }

    public final void setupBottomSheet() {
        if (getContext() != null) {
            List<BottomSheetItem.Action> actions = new ArrayList<>();
            actions.add(BottomSheetItem.Action.SHOW_FINISHED_TASKS);
            if (ToDoHelper.canCreatePatientTask(getPatientContext())) {
                actions.add(BottomSheetItem.Action.CREATE_TASK);
                actions.add(BottomSheetItem.Action.MANAGE_CREATED_TASKS);
            }
            if (canManageReminders()) {
                actions.add(BottomSheetItem.Action.MANAGE_REMINDERS);
            }
            bottomSheet = new BottomSheetManager(actions, getContext(), getFragmentManager(), this);
            bottomSheet.setOnDismissListener(() -> resetSelectedTab());
        }
    }

    public void reloadQuestionnaires() {
        dataFragment.loadTaskRecords();
    }

    public final void updateBadges() {
        // Each child that does not exist yet counts as zero; only the tasks and changes tabs get
        // badges.
        int taskCount = taskFragment != null ? taskFragment.getTodayCountOrZero() : 0;
        int changesCount = 0;
        if (changesFragment != null) {
            changesCount = changesFragment.countUnreadChanges();
        }
        if (bottomNavigationView != null) {
            bottomNavigationView.setBadgeCount(ToDoTab.TODO_ACTIVITY.getValue(), taskCount);
            bottomNavigationView.setBadgeCount(ToDoTab.TODO_CHANGES_ACTIVITY.getValue(), changesCount);
        }
    }

    public void updateChangesHint() {
        if (taskFragment != null) {
            // The hint shows only when the task list has tasks and the changes list reports a
            // change for today.
            boolean showHint = taskFragment.hasTasks() && changesFragment != null && changesFragment.getHasTodayChange();
            taskFragment.setShowChangesHint(showHint);
        }
    }

    /**
     * Each value doubles as the bottom navigation item id and the int stored under the tab key in
     * the arguments.
     */
    public enum ToDoTab {
        UNKNOWN(0),
        TODO_ACTIVITY(1),
        TODO_CHANGES_ACTIVITY(2),
        TODO_PROGRESS_ACTIVITY(3),
        TODO_MORE_MENU(4);

        private final int value;

        ToDoTab(int value) {
            this.value = value;
        }

        public static int toInt(ToDoTab tab) {
            return tab.value;
        }

        /**
         * Any int with no matching value maps to UNKNOWN; for example, 7 becomes UNKNOWN, and
         * onCreateView then shows the tasks tab.
         */
        public static ToDoTab fromInt(int value) {
            for (ToDoTab tab : values()) {
                if (tab.getValue() == value) {
                    return tab;
                }
            }
            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }
}
