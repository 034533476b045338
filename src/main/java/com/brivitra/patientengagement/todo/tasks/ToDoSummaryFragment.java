/*
 * Loads and holds to-do data for a parent fragment, and keeps it across configuration changes by
 * retaining the instance. On creation it can start three server requests: the item-type counts,
 * which a background TaskLoader turns into a ListItem summary, plus the upcoming tasks page and
 * the persistent task records, the last two gated by the patient's permissions. Results are stored
 * in fields and pushed to the parent through the three listener interfaces it must implement,
 * which onAttach checks. A local broadcast triggers a reload of the summary and the upcoming
 * tasks.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.ReminderSettings;
import com.brivitra.patientengagement.todo.models.TaskGroups;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.ToDoChange;
import com.brivitra.patientengagement.todo.models.ToDoItemType;
import com.brivitra.patientengagement.todo.models.ToDoTaskUpdate;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.models.service.TaskListData;
import com.brivitra.patientengagement.todo.models.service.TaskListResponse2;
import com.brivitra.patientengagement.todo.models.service.PersistentTasksResponse;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

public class ToDoSummaryFragment extends Fragment {
    private static final String PAT_CONTEXT = "ToDo_PatientContext";

    /**
     * The parent's summary callback; cleared in onDetach, so each use checks for null.
     */
    public SummaryCallback callback;
    /**
     * Set in onAttach and, unlike callback, not cleared on detach.
     */
    public ErrorAndDataListener errorCallback;
    public ListItem summary = null;
    public TaskListener taskListener;
    /**
     * Copied from the last response's isNotifOn in startLoadTask; true before any response
     * arrives.
     */
    public boolean refreshing = true;
    /**
     * Last response from requestHomeTasks; reused by retryDetails and read by getDetailsModel and
     * sendAction.
     */
    public TaskListResponse2 details;
    /**
     * Final, so handleTaskList refills this one object rather than replacing it, and the same
     * instance is passed to each onTaskGroupsChanged call.
     */
    public final TaskGroups taskList = new TaskGroups();
    /**
     * Upcoming tasks page: null until loadUpcomingTasks answers or after reloadIfNeeded clears it,
     * and an empty TaskListData after a failed request.
     */
    public TaskListData taskData;
    public boolean showFinishedTasks = false;
    public boolean loaded;
    /**
     * Most recent TaskLoader; each startLoadTask replaces it, and onDestroy and resetAndReload
     * cancel it.
     */
    public AsyncTask loadTask;
    public HashSet<TodoTask> viewedTasks = new HashSet<>();

    public static ToDoSummaryFragment newInstance(PatientContext patientContext){
        ToDoSummaryFragment fragment = new ToDoSummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PAT_CONTEXT, patientContext);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the loaded data and any running loader across activity
        // recreation, so onCreate and its requests run once per instance rather than once per
        // rotation.
        setRetainInstance(true);
        requestHomeTasks();
        if(isTasksEnabled()){
            loadUpcomingTasks();
        }
        if(isSummaryEnabled()){
            loadTaskRecords();
        }
        // Paired with unregisterReceiver in onDestroy; because the instance is retained, the
        // receiver stays registered across configuration changes.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                companionReceiver,
                new IntentFilter("CustomFcmListenerService.RECEIVED_COMPANION_NOTIFICATION"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadTask != null){
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so no summary is
            // delivered after destruction.
            loadTask.cancel(true);
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(companionReceiver);
    }

    private void handleTaskList(final PersistentTasksResponse list){
        // A null task list from the server is treated as empty, so the groups are reset either
        // way.
        List toCheck = new ArrayList<>();
        if(list.getTasks() != null){
            toCheck = list.getTasks();
        }
        taskList.setTasks(toCheck);
        if(taskListener != null){
            taskListener.onTaskGroupsChanged(taskList);
        }

    }

    /**
     * Runs TaskLoader off the main thread to turn the response into a summary, which returns on
     * the main thread through applySummary and notifyCallback; without a patient context nothing
     * starts.
     */
    public final void startLoadTask(final TaskListResponse2 details){
        if(getPatientContext() == null){
            return;
        }

        loadTask = new TaskLoader(getPatientContext(), new TaskLoader.LoadCallback() {
            @Override
            public void onNoTasks() {
                // A missing summary is reported as a failure only while a parent is attached, and
                // notifyCallback then asks it to reload.
                if(callback != null){
                    callback.onLoadFailed();
                    notifyCallback();
                }
            }

            @Override
            public void onLoaded(ListItem item) {
                applySummary(item);
                notifyCallback();
            }
        });
        // Updated before execution so isRefreshing reflects this response as soon as loading
        // starts.
        refreshing = details.isNotifOn();
        // The thread pool executor lets this run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new TaskListResponse2[]{details});
    }

    /**
     * Requests the item counts for the kinds of items the patient may see, then starts the summary
     * build with the response.
     */
    public final void requestHomeTasks(){
        if(getPatientContext() == null || getPatientContext().getPatient() == null){
            return;
        }

        // Item types are sent as their integer codes in string form.
        final List<String>includedTasks = new ArrayList<>();
        IHomePageComponentAPI homepageAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        // Appointments and health advisories are requested only when home page access is not
        // allowed; for example, a patient with home page access and only the upcoming-orders
        // permission sends a single code.
        if(homepageAPI.hasAccessForHomePage(getPatientContext()) != ComponentAccessResult.ACCESS_ALLOWED) {
            if (ToDoHelper.canReviewAppointments(getPatientContext())) {
                includedTasks.add(Integer.toString(ToDoItemType.APPOINTMENT.getIntegerValue()));
            }
            if (ToDoHelper.canViewHealthReminders(getPatientContext())) {
                includedTasks.add(Integer.toString(ToDoItemType.HEALTHADVISORY.getIntegerValue()));
            }
        }

        if(ToDoHelper.canViewUpcomingOrders(getPatientContext())){
            includedTasks.add(Integer.toString(ToDoItemType.UPCOMINGORDERS.getIntegerValue()));
        }
        // Tasks are included if either assigned tasks or patient-created tasks are permitted.
        if(ToDoHelper.hasAssignedTasksPoint(getPatientContext()) || ToDoHelper.canViewPatientCreatedTasks(getPatientContext())){
            includedTasks.add(Integer.toString(ToDoItemType.TASKS.getIntegerValue()));
        }

        ToDoRequestFactory.getInstance().deleteToDoTasks(getPatientContext(), includedTasks).setCompleteListener(new CompleteListener<TaskListResponse2>() {
            @Override
            public void onWebServiceComplete(TaskListResponse2 result) {
                // Stored before the build starts so retryDetails can rebuild the summary without a
                // new request.
                details = result;
                startLoadTask(result);
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException exception) {
                // A host activity implementing ComponentHost may handle the failure itself; the
                // generic server error is shown only when it is not such a host or returns false.
                if(!(getContext() instanceof ComponentHost) || !((ComponentHost)getContext()).handleWebServiceTaskFailed(exception)){
                    ToDoHelper.showServerError(getActivity());
                }
                if(callback != null){
                    callback.onLoadFailed();
                }
            }
        }).run();

    }

    /**
     * Rebuilds the summary from the last response without a new request, or requests the counts
     * again when no response has been stored yet.
     */
    public void retryDetails(){
        if(details == null){
            requestHomeTasks();
            return;
        }
        startLoadTask(details);
    }

    /**
     * Whether finished tasks are listed too. Kept here, in the retained fragment, so it outlives
     * the screen.
     */
    public boolean isShowingFinishedTasks() {
        return showFinishedTasks;
    }

    public void setShowFinishedTasks(boolean showFinishedTasks) {
        this.showFinishedTasks = showFinishedTasks;
    }

    public boolean isRefreshing(){
        return refreshing;
    }

    public ListItem getSummary(){
        return summary;
    }

    /**
     * Never returns null: with no response yet, a new default ReminderSettings is returned.
     */
    public ReminderSettings getDetailsModel(){
        return details == null ? new ReminderSettings() : details.getAdditionalTimeZoneSettings();
    }

    @Nullable
    public PatientContext getPatientContext() {
        // Null when the fragment was created without arguments or without the key, which the
        // request methods check before running.
        return getArguments() != null && getArguments().containsKey(PAT_CONTEXT) ? (PatientContext) getArguments().getParcelable(PAT_CONTEXT) : null;
    }

    public TaskGroups getTaskList(){
        return taskList;
    }

    /**
     * Loads tasks from the server and populates the list of current task records
     */
    public final void loadTaskRecords() {
        if(getPatientContext() == null || getPatientContext().getPatient() == null){
            return;
        }

        // The response replaces the task groups through handleTaskList.
        ToDoRequestFactory.getInstance().getToDoProgress(getPatientContext()).setCompleteListener(new CompleteListener<PersistentTasksResponse>(){
            @Override
            public void onWebServiceComplete(PersistentTasksResponse result) {
                handleTaskList(result);
            }
        }).run();

    }

    public boolean isLoaded() {
        return loaded;
    }

    public TaskListData getTaskData(){
        return taskData;
    }

    /**
     * Requests the upcoming tasks
     */
    public final void loadUpcomingTasks() {
        if(getPatientContext() == null || getPatientContext().getPatient() == null){
            return;
        }

        ToDoRequestFactory.getInstance().getToDoTasksPage(getPatientContext(), 5,6).setCompleteListener(new CompleteListener<TaskListData>() {
            @Override
            public void onWebServiceComplete(TaskListData result) {
                // Each task is initialized before it is stored or passed on, so readers of
                // taskData get initialized tasks.
                for (ToDoChange t:result.getTasks()) {
                    t.initialize();
                }
                taskData = result;
                ErrorAndDataListener errorAndDataListener = errorCallback;
                if(errorAndDataListener != null){
                    errorAndDataListener.onDataLoaded(result);
                }
                notifyCallback();
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException error) {
                // On failure taskData becomes an empty TaskListData instead of staying null, and
                // the parent is still notified.
                taskData = new TaskListData();
                ErrorAndDataListener errorAndDataListener = errorCallback;
                if(errorAndDataListener != null){
                    errorAndDataListener.onError(error);
                }
                notifyCallback();
            }
        }).run();
    }

    /**
     * Adds the given time zone setting to the loaded details
     * @param tz the tz setting info
     */
    public void sendAction(TimeZoneItem tz){
        // details must already be set by a completed requestHomeTasks; with no response yet this
        // call throws NullPointerException.
        details.addTimeZone(tz);
    }

    public final void applySummary(ListItem tmp){
        // A null summary is ignored, leaving the previous one in place.
        if(tmp != null){
            summary = tmp;
            if(callback != null){
                callback.onPatientDataLoaded(summary, getDetailsModel());
            }
        }
    }

    /**
     * Marks the specified task ID with the specified due date as completed
     * @param taskID the ID of the task
     * @param dueDate the due date of the task
     */
    public void markTaskCompleted(String taskID, String dueDate) {
        // Every entry matching both ID and due date is flagged, not just the first; blank input or
        // no loaded data skips the search, but the parent is still notified.
        if (taskData != null && !StringUtils2.isNullOrWhiteSpace(taskID) && !StringUtils2.isNullOrWhiteSpace(dueDate)) {
            for (int i = 0; i < taskData.getTasks().size(); i++) {
                if (taskData.getTasks().get(i).getChangeId().equals(taskID) && taskData.getTasks().get(i).getChangeDat().equals(dueDate)) {
                    taskData.getTasks().get(i).setViewed(true);
                }
            }
        }
        notifyCallback();
    }

    public void markTasksViewed(List<TodoTask> tasks){
        if(getPatientContext() == null || getPatientContext().getPatient() == null){
            return;
        }

        final List<ToDoTaskUpdate> updates = new ArrayList<>();
        for (TodoTask t :
                tasks) {
            // The set is updated before the request runs, so a task is not sent by later calls
            // even if this submission fails.
            if (!viewedTasks.contains(t)){
                viewedTasks.add(t);
                updates.add(new ToDoTaskUpdate(t, ToDoTaskUpdate.UpdateType.TASK_INSTANCE_VIEWED));
            }
        }
        // No request is made when every task was already submitted.
        if(updates.size() < 1){
            return;
        }

        // Both the server's response and its errors are ignored.
        ToDoRequestFactory.getInstance().submitToDoTaskUpdates(getPatientContext(),updates).setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
            @Override
            public void onWebServiceComplete(DeleteTaskResponse result) {
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException exception) {
            }
        }).run();
    }

    public void setLoaded(boolean load){
        loaded = load;
    }

    public Hashtable<MedicationEvent.TaskCategory, Integer> getSummaryCounts() {
        // An empty table is returned when no summary has been built yet.
        return summary != null ? summary.getCategoryCounts() : new Hashtable<MedicationEvent.TaskCategory, Integer>();
    }

    public boolean isLoading() {
        // True while the latest loader is pending or running; false when none has been started.
        return loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    public void notifyCallback() {
        if(callback != null){
            callback.reloadTasks();
        }
    }

    public final boolean isSummaryEnabled(){
        return ToDoHelper.canAccessPersistentQuestionnaires(getPatientContext());
    }

    public boolean isTasksEnabled(){
        return getPatientContext() != null && ToDoHelper.hasAssignedTasksPoint(getPatientContext());
    }

    /**
     * Each companion notification broadcast discards the summary, requests the counts again and,
     * when tasks are enabled, reloads the upcoming tasks.
     */
    public BroadcastReceiver companionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            resetAndReload();
            reloadIfNeeded();
        }
    };

    public void reloadIfNeeded(){
        if(isTasksEnabled()){
            // Cleared first so getTaskData returns null while the new page loads.
            taskData = null;
            loadUpcomingTasks();
        }
    }

    /**
     * Cancelling the running build before requesting fresh counts keeps its stale summary from
     * being delivered.
     */
    public void resetAndReload(){
        summary = null;

        if(loadTask != null){
            loadTask.cancel(true);
        }

        requestHomeTasks();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The parent must implement all three listener interfaces; each missing one throws when
        // attaching.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof SummaryCallback){
            this.callback = (SummaryCallback) parentFragment;
        }
        else{
            throw new IllegalArgumentException(parentFragment.toString()+ " must implement " + SummaryCallback.class.getName());
        }
        if(parentFragment instanceof ErrorAndDataListener){
            this.errorCallback = (ErrorAndDataListener) parentFragment;
        }
        else{
            throw new IllegalArgumentException(parentFragment.toString()+ " must implement " + ErrorAndDataListener.class.getName());
        }
        if(parentFragment instanceof TaskListener){
            this.taskListener = (TaskListener) parentFragment;
        }
        else{
            throw new IllegalArgumentException(parentFragment.toString()+ " must implement " + TaskListener.class.getName());
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only callback is cleared; errorCallback and taskListener keep the old parent until the
        // next onAttach replaces them.
        callback = null;
    }

    /**
     * Implemented by the parent to receive a built summary, requests to reload its task views, and
     * load failures.
     */
    public interface SummaryCallback{
        void onPatientDataLoaded(ListItem summary, ReminderSettings raw);
        void reloadTasks();
        void onLoadFailed();
    }

    public interface ErrorAndDataListener{
        void onError(WebServiceException error);
        void onDataLoaded(TaskListData taskListData);
    }

    public interface TaskListener{
        void onTaskGroupsChanged(TaskGroups groups);
    }

    /**
     * Builds the summary from the loaded counts in the background
     */
    public static class TaskLoader extends AsyncTask<TaskListResponse2, Object, ListItem> {
        public PatientContext patientContext;
        public LoadCallback callback;

        public interface LoadCallback{
            void onNoTasks();
            void onLoaded(ListItem summary);
        }

        public TaskLoader(final PatientContext patientContext, final LoadCallback callback) {
            super();
            this.patientContext = patientContext;
            this.callback = callback;
        }

        @Override
        protected ListItem doInBackground(TaskListResponse2... objects) {
            // Only the first argument is used; startLoadTask passes exactly one.
            final TaskListResponse2 full = objects[0];
            final ListItem summary = new ListItem();
            summary.loadItems(patientContext, full.getAppointments(), full.getHealthAdvisories(), full.getExtraItems(), full.getTasks(), null, null, full.getAdditionalTimeZoneSettings());
            // A marker bucket dated now is added only when both overdue and today items exist; for
            // example, two overdue items and one due today add it, while overdue items alone do
            // not.
            if(summary.getOverdueCount() > 0 && summary.hasTodayItems()) {
                summary.addBucket(new Date(), new TodayBucketItem(TodayBucketItem.TodayBucketType.TODAY_TO_OVERDUE));
            }
            // Likewise the today-to-future marker needs both future and today items.
            if(summary.getFutureCount() > 0 && summary.hasTodayItems()) {
                summary.addBucket(new Date(), new TodayBucketItem(TodayBucketItem.TodayBucketType.TODAY_TO_FUTURE));
            }
        return summary;
        }

        @Override
        protected void onPostExecute(ListItem summary) {
            // Runs on the main thread, so the callbacks may touch the fragment and the parent's
            // views.
            deliverResult(summary);
        }

        public void deliverResult(ListItem result) {
            // A null result maps to onNoTasks and any other result to onLoaded.
            if (result == null) {
                callback.onNoTasks();
            } else {
                callback.onLoaded(result);
            }
        }
    }
}
