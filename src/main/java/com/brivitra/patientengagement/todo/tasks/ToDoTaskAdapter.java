package com.brivitra.patientengagement.todo.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.MutableInt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponent;
import com.brivitra.patientengagement.core.component.EducationComponent;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.SchedulingComponent;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.component.TrackMyHealthComponent;
import com.brivitra.patientengagement.core.component.AssignedQuestionnaireComponent;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.Appointment2;
import com.brivitra.patientengagement.todo.models.CompositeItem;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.MedicationEvent.TaskStatus;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.TaskUpdateResult;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.TodoTopic;
import com.brivitra.patientengagement.todo.models.ToDoItem;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.models.service.TaskInstanceResponse;
import com.brivitra.patientengagement.todo.progress.ProgressFragment;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The viewholders report clicks only as adapter positions. Each callback here re-reads the item
 * through getItem, so it acts on whatever the model holds at that position under the current
 * flags.
 */
public class ToDoTaskAdapter extends RecyclerView.Adapter implements TodoTaskViewHolder.TaskActionListener {

    /**
     * Each constant's integer is the RecyclerView view type: getItemViewType returns
     * getIntegerValue, and onCreateViewHolder turns it back into a constant with fromIntegerValue.
     */
    public enum CellType {
        CELL_STATUS_COMPLETED(0),
        CELL_ACTION_ONE(1),
        CELL_ACTION_TWO(2),
        CELL_ACTION_NONE(3),
        CELL_FUTURE(4),
        CELL_HEADER(5),
        CELL_DAY_COMPLETE(6),
        CELL_MEDS_BUCKET(7),
        CELL_FOOTER(8),
        CELL_ACTION_PROGRESS(9),
        CELL_ACTION_PROGRESS_COMPLETED(10),
        /**
         * The link cells use values in the hundreds. CELL_LINK_CURRENT is declared after 101 and
         * 102, but order has no effect because lookup is by value.
         */
        CELL_LINK_OVERDUE(101),
        CELL_LINK_FUTURE(102),
        CELL_LINK_CURRENT(100),
        /**
         * CELL_UNKNOWN has no case in onCreateViewHolder, so a view type that maps to it ends in
         * the AssertionError there.
         */
        CELL_UNKNOWN(-1);
        private final int value;

        CellType(final int value) {
            this.value = value;
        }

        public int getIntegerValue() {
            return value;
        }

        /**
         * Scans every constant and takes the first one with a matching value; the values are
         * distinct, so at most one matches. Any other integer, for example 11 or 99, yields
         * CELL_UNKNOWN rather than throwing.
         */
        public static CellType fromIntegerValue(final int intValue) {
            CellType cell = CELL_UNKNOWN;
            for (CellType ct : CellType.values()) {
                if (ct.getIntegerValue() == intValue) {
                    cell = ct;
                    break;
                }
            }
            return cell;
        }
    }

    /**
     * Fired after each optimistic status update in updateItemStatus, before any adapter
     * notification, and again after a rollback in revertTaskStatus.
     */
    public interface ChangeListener {
        public void onItemsChanged();
    }

    /**
     * The two counts are read once, when a link cell's holder is created. The show methods are
     * called when a today-bucket row is tapped, and setAnimationVisible(false) is called before a
     * medication drilldown opens.
     */
    public interface ProgressListener {
        public int getOverdueCount();

        public int getFutureCount();

        public void showOverdueTasks();

        public void showFutureTasks();

        public void setAnimationVisible(boolean isVisible);
    }

    /**
     * Held weakly, so the adapter does not keep the host alive. The medication branch of
     * onItemClick returns when it has been cleared.
     */
    public final WeakReference<ComponentHost> componentRef;
    public final Fragment fragment;
    public final PatientContext patientContext;
    /**
     * Set by completeTask just before its request and read in that request's success callback. It
     * is one shared field, so a later completeTask call replaces the reference that an earlier
     * pending callback will read.
     */
    public WeakReference hostFragmentRef;
    /**
     * The five flags are passed, always in this order, to every taskModel query. showAllTasks,
     * showUpcomingTasks and setShowAll change them.
     */
    public boolean showAll;
    public boolean showOverdue;
    public boolean showCurrent;
    public boolean showFuture;
    public boolean showUpcoming;
    /**
     * Null until setTaskModel receives a non-null model. The count methods return 0 while it is
     * null, but refreshItem, updateItemStatus, completeMarTasks and the server callbacks use it
     * directly.
     */
    public ListItem taskModel;
    public ProgressListener progressListener;
    public ChangeListener changeListener;
    /**
     * Public and written only by setHeaderText, which also forces a full redraw.
     */
    public String headerBadgeText;
    public String headerFilterText;

    public void setChangeListener(final ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The flags given here are the initial filter. The host is kept through a weak reference,
     * while the fragment and patient context are kept directly.
     */
    public ToDoTaskAdapter(final ComponentHost componentHost, final Fragment fragment, final PatientContext patientContext,
                           boolean v_showAll, boolean v_showOverdue, boolean v_showCurrent, boolean v_showFuture, boolean v_showUpcoming) {
        this.componentRef = new WeakReference<>(componentHost);
        this.fragment = fragment;
        this.patientContext = patientContext;
        this.showAll = v_showAll;
        this.showOverdue = v_showOverdue;
        this.showCurrent = v_showCurrent;
        this.showFuture = v_showFuture;
        this.showUpcoming = v_showUpcoming;
    }

    /**
     * The count and filter wording the list's header shows; the list is redrawn with them.
     */
    public void setHeaderText(String badgeText, String filterText) {
        this.headerBadgeText = badgeText;
        this.headerFilterText = filterText;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored, so the previous model stays in place. No notification is sent
     * here, so callers must notify the adapter themselves.
     */
    public void setTaskModel(final ListItem taskModel) {
        if (taskModel != null) {
            this.taskModel = taskModel;
        }
    }

    public int getSectionCount() {
        return taskModel == null ? 0 : taskModel.getSectionCount();
    }

    public int getHeaderCount() {
        return taskModel == null ? 0 : taskModel.getHeaderCount();
    }

    public int getFooterCount() {
        return taskModel == null ? 0 : taskModel.getFooterCount();
    }

    // Get the item at a particular position
    public Object getItem(final int position) {
        // Returns null whenever there is no model or the model reports no items, whatever the
        // position. Otherwise the model resolves the position under the current flags.
        return taskModel == null || taskModel.hasNoItems() ? null : taskModel.getItem(showAll, showOverdue, showCurrent, showFuture, showUpcoming, position);
    }

    public void bindHolder(final BaseTaskViewHolder viewHolder, final int position) {
        // The whole model is passed along with the row's item, so a holder is not limited to the
        // single entry.
        viewHolder.bind(getItem(position), taskModel);
    }

    public void setProgressListener(final ProgressListener newListener) {
        this.progressListener = newListener;
    }

    public void refreshItem() {
        // A freshly made DayCompleteItem is the probe for locating the day-complete row. A result
        // of -1 means no such row is visible under the current flags.
        int posToChange = taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, new DayCompleteItem()); //position
        if (posToChange != -1)
            notifyItemChanged(posToChange);

        // The rebuild comes after the change notification, so the index notified is the one from
        // before the rebuild.
        taskModel.rebuildList(); //rebuild list
    }

    /**
     * Checks if the task model reports the adapter as empty.
     *
     * @return boolean true if the adapter is empty. Otherwise false.
     */
    public boolean isEmpty() {
        // With no model this reports not empty, while hasNoItems reports true. The two ask
        // different questions of the model and are not interchangeable.
        return this.taskModel == null ? false : this.taskModel.isEmpty();
    }

    public boolean hasNoItems() {
        // True when the model is null or reports no items. This is the same test getItem uses to
        // return null.
        return (this.taskModel != null && !this.taskModel.hasNoItems()) ? false : true;
    }

    // Create a new view for the row item
    @Override
    public BaseTaskViewHolder onCreateViewHolder(final ViewGroup parent,
                                                 final int viewType) {
        // viewType is a CellType integer that getItemViewType produced.
        final CellType cellType = CellType.fromIntegerValue(viewType);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        BaseTaskViewHolder viewHolder = null;

        switch (cellType) {
            case CELL_ACTION_ONE:
                view = inflater.inflate(R.layout.wp_todo_cell_one_action, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_STATUS_COMPLETED:
                view = inflater.inflate(R.layout.wp_todo_cell_completed, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_ACTION_TWO:
                view = inflater.inflate(R.layout.wp_todo_cell_two_actions, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_ACTION_NONE:
                view = inflater.inflate(R.layout.wp_todo_cell_no_action, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_ACTION_PROGRESS:
                view = inflater.inflate(R.layout.wp_todo_cell_progress, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_ACTION_PROGRESS_COMPLETED:
                view = inflater.inflate(R.layout.wp_todo_cell_progress_completed, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_FUTURE:
                view = inflater.inflate(R.layout.wp_todo_cell_future, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_HEADER:
                view = inflater.inflate(R.layout.wp_todo_day_header, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_DAY_COMPLETE:
                view = inflater.inflate(R.layout.wp_todo_day_complete, parent,
                        false);
                // The day-complete row is the only one built from the view alone, without this
                // adapter as listener or the patient context.
                viewHolder = new ToDoSummaryViewHolder(view);
                break;
            case CELL_MEDS_BUCKET:
                view = inflater.inflate(R.layout.wp_todo_cell_medsbucket, parent, false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_FOOTER:
                view = inflater.inflate(R.layout.wp_todo_day_footer, parent,
                        false);
                viewHolder = new TodoTaskViewHolder(view, cellType, this, patientContext);
                break;
            case CELL_LINK_FUTURE:
            case CELL_LINK_OVERDUE:
            case CELL_LINK_CURRENT:
                view = inflater.inflate(R.layout.wp_todo_cell_link, parent, false);
                // All three link types share one layout and one holder. The future and overdue
                // counts come from progressListener at creation time, or 0 when no listener is
                // set, and this adapter passes them only here, not on rebind.
                viewHolder = new TaskLinkViewHolder(view, this, progressListener != null ? progressListener.getFutureCount() : 0, progressListener != null ? progressListener.getOverdueCount() : 0);
                break;
        } // switch (cellType)

        // Reached for CELL_UNKNOWN, for example view type -1 or any integer not in the enum.
        if (viewHolder == null) {
            throw new AssertionError("Unknown cell type!");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created in onCreateViewHolder extends BaseTaskViewHolder, so the cast holds
        // for the adapter's own holders.
        this.bindHolder((BaseTaskViewHolder) holder, position);
    }

    /**
     * Determine the View type for the ListItem at the passed position.
     *
     * @param position - The position of the ListItem.
     * @return int - The integer value of the cell type for the ListItem.
     * View types:
     * 0 - Status Complete
     * 1 - Action one
     * 2 - Action two
     * 3 - Action none
     * 4 - Future cell
     * 5 - Header cell
     * 6 - Day complete
     * 7 - Meds Bucket
     * 9 - Action progress
     * 10 - Progress status complete
     */

    @Override
    public int getItemViewType(final int position) {
        int itemType;

        final Object item = this.getItem(position);
        final CellType ct;

        // An appointment that is not completed gets one action only when the organization offers
        // MOBILE_OPTIMIZED_WEB, canReviewAppointments allows it and the status is IN_PROGRESS or
        // NOT_STARTED. Every other case falls to CELL_ACTION_NONE (3).
        if (item instanceof Appointment2) {
            final Appointment2 app = (Appointment2) item;

            if (app.getStatus() == Appointment2.AppointmentStatus.COMPLETED) {
                ct = CellType.CELL_STATUS_COMPLETED;
            } else {
                if (patientContext != null && patientContext.getOrganization() != null
                        && patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB)
                        && ToDoHelper.canReviewAppointments(patientContext)
                        && (app.getStatus() == Appointment2.AppointmentStatus.IN_PROGRESS || app.getStatus() == Appointment2.AppointmentStatus.NOT_STARTED)) {
                    ct = CellType.CELL_ACTION_ONE;
                } else {
                    ct = CellType.CELL_ACTION_NONE;
                }
            }
        } else if (item instanceof TodoTask) {
            final TodoTask task = (TodoTask) item;

            // Education, questionnaire, appointment and link tasks never get action buttons. They
            // show as completed when finished; otherwise they open through onItemClick.
            if (task.getTaskType() == MedicationEvent.TaskCategory.EDUCATION || task.getTaskType() == MedicationEvent.TaskCategory.QUESTIONNAIRE ||
                    task.getTaskType() == MedicationEvent.TaskCategory.APPOINTMENT || task.getTaskType() == MedicationEvent.TaskCategory.LINK) {
                if (task.isFinished()) {
                    ct = CellType.CELL_STATUS_COMPLETED;
                } else {
                    ct = CellType.CELL_ACTION_NONE;
                }
            } else {
                // Progress tasks: finished gives CELL_ACTION_PROGRESS_COMPLETED (10), actionable
                // gives CELL_ACTION_PROGRESS (9), and anything else gives CELL_ACTION_NONE (3).
                if (task.getDefinition().isProgressTask()) {
                    if (task.isFinished()) {
                        ct = CellType.CELL_ACTION_PROGRESS_COMPLETED;
                    } else if (task.isActionable()) {
                        ct = CellType.CELL_ACTION_PROGRESS;
                    } else {
                        ct = CellType.CELL_ACTION_NONE;
                    }
                } else {
                    if (task.isFinished()) {
                        ct = CellType.CELL_STATUS_COMPLETED;
                    } else if (task.isActionable() && task.isUndoable() && task.isCompletable()) {
                        ct = CellType.CELL_ACTION_TWO;
                    } else {
                        ct = CellType.CELL_ACTION_NONE;
                    }
                }
            }
        } else if (item instanceof TodoTopic) {
            final TodoTopic topic = (TodoTopic) item;
            // A pending topic, or one with a scheduled appointment, shows as completed. Otherwise
            // it gets two actions, which onFirstActionClick and onSecondActionClick route to
            // openHealthAdvisory with 1 and 2.
            if (topic.getTopicStatus() == TodoTopic.TopicStatus.PENDING || topic.hasSchedAppointment()) {
                ct = CellType.CELL_STATUS_COMPLETED;
            } else {
                ct = CellType.CELL_ACTION_TWO;
            }
        } else if (item instanceof MedicationTask) {
            ct = CellType.CELL_MEDS_BUCKET;
        } else if (item instanceof CompositeItem) {
            final CompositeItem task = (CompositeItem) item;
            if (task.isFinished()) {
                ct = CellType.CELL_STATUS_COMPLETED;
            } else {
                ct = CellType.CELL_ACTION_TWO;
            }
        } else if (item instanceof DueDateHeader) {
            ct = CellType.CELL_HEADER;
        } else if (item instanceof TaskItem) {
            ct = CellType.CELL_FOOTER;
        } else if (item instanceof DayCompleteItem) {
            ct = CellType.CELL_DAY_COMPLETE;
        } else if (item instanceof TodayBucketItem) {
            // Only CELL_LINK_CURRENT is produced here. The overdue and future link types are
            // handled by onCreateViewHolder but never returned by this method.
            ct = CellType.CELL_LINK_CURRENT;
        } else {
            // Any other item type ends here, with its class name in the message.
            throw new AssertionError("Unsupported data type!" + item.getClass().getSimpleName());
        }
        itemType = ct.getIntegerValue();

        return itemType;
    }

    @Override
    public int getItemCount() {
        // The count depends on the flags, so a flag change must be followed by rebuildList and a
        // notify before the RecyclerView asks again.
        return taskModel == null ? 0 : taskModel.getCount(showAll, showOverdue, showCurrent, showFuture, showUpcoming);
    }

    @Override
    public void onItemClick(int position) {
        // A null item, which happens when the model is empty, and item types not listed below,
        // such as CompositeItem, make a row tap do nothing.
        final Object item = getItem(position);
        if (item != null) {
            if (item instanceof Appointment2) {
                openAppointment((Appointment2) item);
            } else if (item instanceof TodoTask) {
                final TodoTask task = (TodoTask) item;
                openTaskAction(task, position);
            } else if (item instanceof MedicationTask) {
                // Without a live host there is nowhere to launch the drilldown, so the tap is
                // dropped.
                if (componentRef == null || componentRef.get() == null) {
                    return;
                }

                final MedicationTask medTask = (MedicationTask) item;
                final Fragment medsBucketDrilldown = MedsBucketTaskHostFragment.newInstance(patientContext, medTask, showCurrent);

                // progressListener is used here without a null check, so it must be set before a
                // medication row or a today-bucket row can be tapped.
                progressListener.setAnimationVisible(false);
                // Making the list fragment's parent the drilldown's target lets results go to that
                // parent rather than to the list fragment.
                medsBucketDrilldown.setTargetFragment(fragment.getParentFragment(), 0);

                componentRef.get().launchComponentFragment(medsBucketDrilldown, NavigationType.DRILLDOWN);
                if (fragment.getParentFragment() != null && fragment.getParentFragment().getFragmentManager() != null) {
                    Fragment parentFragment = fragment.getParentFragment().getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
                    if (parentFragment != null && parentFragment instanceof ToDoFragment) {
                        Fragment progressFragment = parentFragment.getChildFragmentManager().findFragmentByTag("ToDo.progress.ToDoProgressDataFragment");
                        if (progressFragment instanceof ProgressFragment) {
                            ((ProgressFragment) progressFragment).setReloadPending(false);
                        }
                    }
                }
            } else if (item instanceof TodayBucketItem) {
                TodayBucketItem t = (TodayBucketItem) item;
                // A bucket row changes the visible set through the listener, not through this
                // adapter's flags. Bucket types other than the two handled here are ignored.
                switch (t.getBucketType()) {
                    case TODAY_TO_FUTURE:
                        progressListener.showFutureTasks();
                        break;
                    case TODAY_TO_OVERDUE:
                        progressListener.showOverdueTasks();
                        break;
                    default:
                        break; // this definitely shouldn't happen...
                }
            } else if (item instanceof TodoTopic) {
                final TodoTopic topic = (TodoTopic) item;
                // A topic tap shows a dialog only in the case that showContactClinicDialog checks
                // for; otherwise nothing happens.
                showContactClinicDialog(topic);
            }
        }
    }


    @Override
    public void onFirstActionClick(int position) {
        final Object item = getItem(position);
        if (item != null) {
            if (item instanceof TodoTask) {
                // The first action completes a single task or a whole composite group, with errors
                // shown. For a topic it opens the health advisory with action 1.
                completeTask(position, (TodoTask) item, MedicationEvent.TaskStatus.COMPLETED, true);
            } else if (item instanceof CompositeItem) {
                completeTaskGroup(position, (CompositeItem) item, MedicationEvent.TaskStatus.COMPLETED, true);
            } else if (item instanceof TodoTopic) {
                final TodoTopic topic = (TodoTopic) item;
                openHealthAdvisory(topic, 1);
            }
        }
    }

    @Override
    public void onSecondActionClick(int position) {
        final Object item = getItem(position);
        if (item != null) {
            if (item instanceof Appointment2) {
                final Appointment2 app = (Appointment2) item;
                openEcheckin(app);
            } else if (item instanceof TodoTask) {
                final TodoTask task = (TodoTask) item;

                TaskStatus status;
                // The second action toggles status: completed or skipped returns to incomplete,
                // and incomplete becomes skipped. For example, tapping a SKIPPED task sends
                // INCOMPLETE. Any other status returns without a local change or a request.
                switch (task.getStatus()) {
                    case COMPLETED: {
                        status = TaskStatus.INCOMPLETE;
                        break;
                    }
                    case SKIPPED: {
                        status = TaskStatus.INCOMPLETE;
                        break;
                    }
                    case INCOMPLETE: {
                        status = TaskStatus.SKIPPED;
                        break;
                    }
                    default: {
                        return;
                    }
                }

                completeTask(position, task, status, true);
            } else if (item instanceof TodoTopic) {
                final TodoTopic topic = (TodoTopic) item;
                openHealthAdvisory(topic, 2);
            } else if (item instanceof CompositeItem) {
                final CompositeItem task = (CompositeItem) item;
                // A group is judged by isFinished as a whole: a finished group is sent back to
                // INCOMPLETE, and any other group is SKIPPED.
                completeTaskGroup(position, task, task.isFinished() ? TaskStatus.INCOMPLETE : TaskStatus.SKIPPED, true);
            }
        }
    }

    public final void completeTaskAt(final TaskStatus status, int pos) {
        final Object item = this.getItem(pos);
        if (item instanceof TodoTask) {
            completeTask(pos, (TodoTask) item, status, true);
        }
    }

    /**
     * Shows overdue, current and future together and turns off upcoming. The model is rebuilt
     * before notifying, so the counts and positions the RecyclerView reads reflect the new flags.
     */
    public void showAllTasks() {
        showCurrent = true;
        showOverdue = true;
        this.showAll = true;
        this.showFuture = true;
        showUpcoming = false;
        if (taskModel != null) {
            taskModel.rebuildList();
        }
        notifyDataSetChanged();
    }

    /**
     * Only upcoming stays on; showAll keeps its previous value.
     */
    public void showUpcomingTasks() {
        this.showCurrent = false;
        this.showOverdue = false;
        this.showFuture = false;
        showUpcoming = true;
        if (taskModel != null) {
            taskModel.rebuildList();
        }
        notifyDataSetChanged();
    }

    /**
     * Only showAll changes; the other four flags keep their values.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        if (taskModel != null) {
            taskModel.rebuildList();
        }
        notifyDataSetChanged();
    }

    public void completeMarTasks() {
        // Items are captured first because each completeTask call changes the model at once
        // through updateItemStatus. The loop works on the list as it was and looks each item's
        // current index up again.
        int itemCount = getItemCount();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            items.add(getItem(i));
        }
        for (Object item : items) {
            if (item != null) {
                if (item instanceof TodoTask) {
                    TodoTask task = (TodoTask) item;
                    // Only actionable, incomplete MAR tasks are completed. An index of -1 means
                    // the task is no longer visible under the current flags, so it is skipped.
                    if (task.isActionable() && task.getTaskType() == MedicationEvent.TaskCategory.MAR && task.getStatus() == TaskStatus.INCOMPLETE) {
                        int i = taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, task);
                        if (i != -1) {
                            completeTask(i, task, TaskStatus.COMPLETED, true);
                        }
                    }
                } else if (item instanceof CompositeItem) {
                    CompositeItem task = (CompositeItem) item;
                    // For groups the task type is read from the group's definition rather than the
                    // item itself.
                    if (task.isActionable() && task.getDefinition().getTaskType() == MedicationEvent.TaskCategory.MAR && task.getStatus() == TaskStatus.INCOMPLETE) {
                        int i = taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, task);
                        if (i != -1) {
                            completeTaskGroup(i, task, TaskStatus.COMPLETED, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first row whose task has both the given definition id and instant, and taps it as
     * the user would. For a medication bucket row, the match can be any of its tasks or any task
     * inside its composite items, and the tap then opens the bucket drilldown. When nothing
     * matches, nothing happens.
     */
    @SuppressWarnings("unused")
    public void completeMatchingTask(String taskId, String taskInstant) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object item = getItem(i);
            if (item != null) {
                if (item instanceof TodoTask) {
                    TodoTask task = (TodoTask) item;
                    if (task.getDefinition().getId().equals(taskId) && task.getTaskInstant().equals(taskInstant)) {
                        onItemClick(i);
                        return;
                    }
                } else if (item instanceof MedicationTask) {
                    MedicationTask medTask = (MedicationTask) item;
                    List<TodoTask> tasks = medTask.getTasks();
                    List<CompositeItem> compositeItems = medTask.getCompositeItems();

                    for (TodoTask task : tasks) {
                        if (task.getDefinition().getId().equals(taskId) && task.getTaskInstant().equals(taskInstant)) {
                            onItemClick(i);
                            return;
                        }
                    }

                    for (CompositeItem compositeItem : compositeItems) {
                        for (TodoTask task : compositeItem.getTasks()) {
                            if (task.getDefinition().getId().equals(taskId) && task.getTaskInstant().equals(taskInstant)) {
                                onItemClick(i);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the status locally and sends targeted change notifications. The position must still
     * refer to the task, so this runs before any other change to the model.
     */
    public final void updateItemStatus(int position, TaskStatus status) {
        // Captured before the update: the day-complete row's index, the task's due date and that
        // date's day-summary index. They let the notifications compare the list before and after.
        int listIndex = taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, new DayCompleteItem());
        ToDoItem task = taskModel.getItem(showAll, showOverdue, showCurrent, showFuture, showUpcoming, position);
        Date taskDueDate = taskModel.getDueDate(showAll, showOverdue, showCurrent, showFuture, showUpcoming, task);
        int daySummaryListIndex = taskModel.getDaySummaryIndex(showAll, showOverdue, showCurrent, showFuture, showUpcoming, taskDueDate);

        // The returned flag becomes swapFooterCell, which makes notifyChanges report the row at
        // position as removed, except when the day-complete row has just appeared.
        boolean addSaveComplete = taskModel.updateStatus(task, showAll, status);

        //If day summary was added, have to account for it in this notification
        int addDaySummaryIndex = -1;
        // If the due date has no day summary after the update, the index from before the update is
        // reported as removed. If there was none before either, the value stays -1 and nothing is
        // reported.
        boolean addDaySummary = taskModel.getDaySummaryIndex(showAll, showOverdue, showCurrent, showFuture, showUpcoming, taskDueDate) == -1;
        if (addDaySummary) {
            addDaySummaryIndex = daySummaryListIndex;
        }

        // Compared with listIndex in notifyChanges to tell whether the day-complete row appeared
        // or disappeared.
        int saveCompleteIndex = taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, new DayCompleteItem());

        if (changeListener != null) {
            changeListener.onItemsChanged();
        }
        //Check for general data changes
        notifyChanges(position, listIndex, saveCompleteIndex, addSaveComplete, addDaySummaryIndex);
    }

    /**
     * Helper Method for adding/moving item notifications consistently
     *
     * @param previousIndex            the old adapter index
     * @param previousListIndex        the old list index
     * @param updatedListIndex         the position, in the master list, of the real updated item
     * @param swapFooterCell           whether the updated item was removed from the list
     * @param addedDaySummaryListIndex the position in the master list which changes the day summary
     *                                 in some way
     */
    public final void notifyChanges(int previousIndex, int previousListIndex, int updatedListIndex, boolean swapFooterCell, int addedDaySummaryListIndex) {
        // Example: previousListIndex -1 and updatedListIndex 3 means the day-complete row was
        // inserted. Previous 3 and updated -1 means it was removed.
        boolean insertedLastItem = previousListIndex == -1 && updatedListIndex != -1;
        boolean removedLastItem = previousListIndex != -1 && updatedListIndex == -1;

        if (addedDaySummaryListIndex != -1) { //check if the day summary moved
            notifyItemRemoved(addedDaySummaryListIndex);
        }

        // In the swap case, the row at previousIndex is removed and the method returns, after
        // first removing the day-complete row if it vanished. If the day-complete row just
        // appeared, control falls through to a plain change at previousIndex with no insert
        // notification.
        if (swapFooterCell) {
            if (!insertedLastItem) {
                if (removedLastItem) {
                    notifyItemRemoved(previousListIndex);
                }
                notifyItemRemoved(previousIndex);
                return;
            }
        } else if (insertedLastItem) {
            notifyItemInserted(updatedListIndex);
            previousIndex++;
        } else if (removedLastItem) {
            notifyItemRemoved(previousListIndex);
            previousIndex--;
        }
        // Reached whenever the row stays in the list, and also in the swap case when the
        // day-complete row was just inserted.
        notifyItemChanged(previousIndex);
    }

    public final void completeTask(final int position, final TodoTask task, TaskStatus status,
                              final boolean showError) {
        // Without a patient, nothing happens: no local change and no request.
        if (patientContext == null || patientContext.getPatient() == null) {
            return;
        }
        // Saved before updateItemStatus changes it, so revertTaskStatus can restore it.
        final TaskStatus originalStatus = task.getStatus();
        updateItemStatus(position, status);

        if (fragment.getParentFragment() != null && fragment.getParentFragment().getFragmentManager() != null) {
            // Looked up now, while the fragment is attached, and held weakly. The callback skips
            // the reload when the host is gone.
            hostFragmentRef = new WeakReference(fragment.getParentFragment().getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment"));
        }
        // The request carries the definition id, the task instant, the status as its long value,
        // and 0.
        ToDoRequestFactory.getInstance().getToDoTasksForRangePage(
                patientContext,
                task.getDefinition().getId(), task.getTaskInstant(), (int) status.getLongValue(), 0)
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse result) {
                        // A response whose isSuccess is false is rolled back the same way as a
                        // network error.
                        if (result.isSuccess()) {
                            if (hostFragmentRef != null && hostFragmentRef.get() != null) {
                                Fragment parentFragment = (Fragment) hostFragmentRef.get();
                                if (parentFragment != null && parentFragment instanceof ToDoFragment) {
                                    final ToDoFragment toDoFragment = (ToDoFragment) parentFragment;
                                    // Invalidate the alerts list if we've completed a to do task
                                    ToDoHelper.invalidateAlerts(parentFragment.getContext());
                                    toDoFragment.reloadTasks();
                                    // Refresh the tasks once more after two seconds
                                    Timer updateTimer = new Timer();
                                    updateTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            toDoFragment.reloadTaskList();
                                        }
                                    }, 2000);
                                    // The progress fragment is looked up only while the host is
                                    // still added.
                                    if (parentFragment.isAdded()) {
                                        Fragment fragment = parentFragment.getChildFragmentManager().findFragmentByTag("ToDo.progress.ToDoProgressDataFragment");
                                        if (fragment != null && fragment instanceof ProgressFragment) {
                                            ((ProgressFragment) fragment).setReloadPending(false);
                                        }
                                    }
                                }
                            }
                            // The task is hidden after success. A full redraw happens only if it
                            // is still present under the current flags.
                            task.setVisible(false);
                            if (taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, task) != -1) {
                                notifyDataSetChanged();
                            }
                        } else {
                            // We received a "success" response, but the server didn't like our request
                            revertTaskStatus(task, originalStatus, showError);
                        }
                    }
                }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException ex) {
                revertTaskStatus(task, originalStatus, showError);
            }
        }).run();
    }

    /**
     * Registered in openTaskAction before the education screen is launched. The "status" extra is
     * read as a position, -1 when absent, and passed along with the task id and instant.
     */
    public final BroadcastReceiver educationStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction() == null ? "" : intent.getAction();
            if ("EDUCATION_POINT_STATUS_UPDATE".equals(action)) {
                int pos = intent.getIntExtra("status", -1);
                String taskId = intent.getStringExtra("taskID");
                String taskInstant = intent.getStringExtra("taskInstant");
                onEducationStatusChanged(pos, taskId, taskInstant);
            }
        }
    };

    /**
     * Registered before the link screen is launched. The "position" extra defaults to 0, so a
     * broadcast without it acts on the first row. Other actions are ignored.
     */
    public final BroadcastReceiver linkTaskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction() == null ? "" : intent.getAction();
            int position;
            if ("LINK_TASK_COMPLETED".equals(action)) {
                position = intent.getIntExtra("position", 0);
                completeTaskAt(TaskStatus.COMPLETED, position);
            } else if ("LINK_TASK_SKIPPED".equals(action)) {
                position = intent.getIntExtra("position", 0);
                completeTaskAt(TaskStatus.SKIPPED, position);
            }
        }
    };

    /**
     * Group form of completeTask: all of the group's tasks are sent in one request, and the update
     * is applied locally first.
     */
    public final void completeTaskGroup(final int position, final CompositeItem task, final TaskStatus status,
                                   final boolean showError) {
        if (patientContext == null || patientContext.getPatient() == null) {
            return;
        }

        // Every subtask gets one entry with the same target status. An empty group sends an empty
        // list.
        List<TaskUpdateResult> tasksInNeedOfUpdating = new ArrayList<>();
        for (TodoTask t : task.getTasks()) {
            TaskUpdateResult tasksToCompleteParams = new TaskUpdateResult();
            tasksToCompleteParams.setTaskId(t.getDefinition().getId());
            tasksToCompleteParams.setTaskInstant(t.getTaskInstant());
            tasksToCompleteParams.setStatus(status.getLongValue());
            tasksInNeedOfUpdating.add(tasksToCompleteParams);
        }

        // Saved in the order of getTasks and restored by index on error, so the group's task list
        // must keep that order until the callback runs.
        final TaskStatus[] originalStatuses = new TaskStatus[task.getTasks().size()];
        for (int i = 0; i < task.getTasks().size(); i++) {
            originalStatuses[i] = task.getTasks().get(i).getStatus();
        }
        updateItemStatus(position, status);

        ToDoRequestFactory.getInstance().updateToDoTasks(patientContext, tasksInNeedOfUpdating).setCompleteListener(new CompleteListener<TaskInstanceResponse>() {
            @Override
            public void onWebServiceComplete(TaskInstanceResponse result) {
                // Unlike completeTask, this runs whatever the result reports, and it looks the
                // host up at callback time.
                Fragment parentFragment = null;
                if (fragment.getParentFragment() != null) {
                    if (fragment.getParentFragment().getFragmentManager() != null) {
                        parentFragment = fragment.getParentFragment().getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
                    }
                }
                Fragment progressFragment = null;
                if (parentFragment != null && parentFragment instanceof ToDoFragment) {
                    final ToDoFragment toDoFragment = (ToDoFragment) parentFragment;
                    // Invalidate the alerts list if we've completed a to do task
                    ToDoHelper.invalidateAlerts(parentFragment.getContext());
                    toDoFragment.reloadTasks();
                    progressFragment = parentFragment.getChildFragmentManager().findFragmentByTag("ToDo.progress.ToDoProgressDataFragment");
                }
                if (progressFragment != null && progressFragment instanceof ProgressFragment) {
                    ((ProgressFragment) progressFragment).setReloadPending(false);
                }
                // All subtasks are hidden before the per-task results are examined.
                for (TodoTask t : task.getTasks()) {
                    t.setVisible(false);
                }
                // For each failed entry, the local task with the same id and instant takes the
                // status the server returned. Tasks that succeeded keep the status applied
                // locally.
                for (TaskUpdateResult resultTask : result.getTaskInstances()) {
                    if (!resultTask.isSuccess()) {
                        for (TodoTask localTask : task.getTasks()) {
                            if (localTask.getDefinition().getId().equals(resultTask.getTaskId())
                                    && localTask.getTaskInstant().equals(resultTask.getTaskInstant())) {
                                localTask.setStatus(MedicationEvent.TaskStatus.fromLongValue(resultTask.getStatus()));
                            }
                        }
                    }
                }
                if (taskModel.indexOf(showAll, showOverdue, showCurrent, showFuture, showUpcoming, task) != -1) {
                    notifyDataSetChanged();
                }
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException ex) {
                // On a network failure every subtask gets its saved status back, then the list is
                // rebuilt and redrawn.
                for (int i = 0; i < task.getTasks().size(); i++) {
                    task.getTasks().get(i).setVisible(false);
                    task.getTasks().get(i).setStatus(originalStatuses[i]);
                }
                taskModel.rebuildList();
                notifyDataSetChanged();

                if (showError) {
                    ToastUtils.makeText(fragment.getContext(), R.string.wp_todo_service_puttask_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }).run();
    }

    public void onEducationStatusChanged(int position, String taskId, String taskInstant) {
        updateTaskStatus(position, taskId, taskInstant);
        Fragment parentFragment = null;
        if (fragment.getParentFragment() != null) {
            if (fragment.getParentFragment().getFragmentManager() != null) {
                parentFragment = fragment.getParentFragment().getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
            }
        }
        if (parentFragment instanceof ToDoFragment) {
            ToDoFragment toDoFragment = (ToDoFragment) parentFragment;
            toDoFragment.reloadData();
        }
    }

    public final void revertTaskStatus(final TodoTask task, TaskStatus originalStatus, boolean showError) {
        // Undoes the local update: the saved status is put back, pushed into the model, and the
        // list is rebuilt and redrawn. The toast appears only when showError is set.
        task.setVisible(false);
        task.setStatus(originalStatus);
        taskModel.updateTask(task);
        taskModel.rebuildList();
        notifyDataSetChanged();
        if (showError) {
            ToastUtils.makeText(fragment.getContext(), R.string.wp_todo_service_puttask_failed, Toast.LENGTH_SHORT).show();
        }
        if (changeListener != null) {
            changeListener.onItemsChanged();
        }
    }

    /**
     * The list fragment must have a parent fragment. The request code is 1001, the same one used
     * for appointment tasks that have a CSN.
     */
    public final void openAppointment(final Appointment2 app) {
        SchedulingComponent schedulingComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Appointment, SchedulingComponent.class);
        if (schedulingComponent != null) {
            Intent intent = schedulingComponent.getFutureAppointmentActivityIntent(patientContext, fragment.getContext(), app.getAppointmentId(), app.getDetails().getIdentifier());
            if (intent != null) {
                fragment.getParentFragment().startActivityForResult(intent, 1001);
            }
        }
    }

    public final void openEcheckin(final Appointment2 app) {
        SchedulingComponent schedulingComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Appointment, SchedulingComponent.class);
        // Nothing opens without a non-blank appointment id. The request code is 3.
        if (schedulingComponent != null && !StringUtils2.isNullOrWhiteSpace(app.getAppointmentId())) {
            Intent echeckIntent = schedulingComponent.getEcheckinActivityIntent(patientContext, fragment.getContext(), app.getEcheckinData());
            if (echeckIntent != null) {
                fragment.getParentFragment().startActivityForResult(echeckIntent, 3);
            }
        }
    }
    public final void showContactClinicDialog(final TodoTopic topic) {
        // Shown only when the topic cannot be scheduled directly but isHmSchedulable holds;
        // otherwise the tap does nothing. The dialog has the topic name, a contact-the-clinic
        // message and a single OK button.
        if (!topic.isSchedulable(patientContext) && topic.isHmSchedulable(patientContext)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle(topic.getName());
            builder.setMessage(fragment.getContext().getString(R.string.wp_todo_contact_clinic_for_hm_request_appointment));
            builder.setPositiveButton(R.string.wp_generic_ok, null);

            final AlertDialog hmAlert = builder.show();
            // Dialog buttons exist only after show(), so they are styled after builder.show.
            hmAlert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true);
            hmAlert.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
            hmAlert.setCanceledOnTouchOutside(false);
        }
    }
    public final void updateTaskStatus(final int pos, final String instruction, final String instructionInstance) {
        ToDoComponent toDoComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ToDo, ToDoComponent.class);
        if (toDoComponent != null) {
            // The status argument is the fixed value 1, and pos is forwarded unchanged.
            toDoComponent.updateTaskStatus(patientContext, fragment.getContext(), instruction,
                    instructionInstance, 1, pos);
        }
    }

    public final void openHealthAdvisory(final TodoTopic topic, int action) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        final StringBuilder nameOfContact = new StringBuilder();
        final StringBuilder phoneNumber = new StringBuilder();
        final StringBuilder lastDone = new StringBuilder(ToDoHelper.getHealthAdvisoryLastDone(topic, context));
        ToDoHelper.setHealthAdvisoryDisplay(topic, context, nameOfContact, phoneNumber, new MutableInt(R.color.wp_HealthAdvisory_Unknown), lastDone);

        final IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        final DeepLinkComponent deepLinkComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

        // Needs both components and a non-blank topic name; otherwise nothing opens.
        if (myChartRefComponentAPI != null && deepLinkComponent != null
                && !StringUtils2.isNullOrWhiteSpace(topic.getName())) {
            Intent intent;
            // Action 1 opens the advisory details with request code 1. Action 2 opens a scheduling
            // deep link with code 2 when the topic is schedulable, and otherwise behaves like
            // action 1. Any other value does nothing.
            switch (action) {
                case 1:
                    intent = myChartRefComponentAPI.getHealthAdvisoryActivityIntent(patientContext, context, topic.getTopicId(),
                            nameOfContact.toString(), lastDone.toString(), topic.getName());
                    if (intent != null && fragment.getParentFragment() != null) {
                        fragment.getParentFragment().startActivityForResult(intent, 1);
                    }
                    break;
                case 2:
                    if (topic.isSchedulable(patientContext)) {
                        DeepLink deepLink = myChartRefComponentAPI.getHealthAdvisoryScheduleAppointmentActivityDeepLink(patientContext,
                                topic.getSchedReasonForVisitId(), topic.getTopicId(), false);
                        deepLinkComponent.execute(context, deepLink, 2, fragment);
                    } else {
                        intent = myChartRefComponentAPI.getHealthAdvisoryActivityIntent(patientContext, context, topic.getTopicId(),
                                nameOfContact.toString(), lastDone.toString(), topic.getName());
                        if (intent != null && fragment.getParentFragment() != null) {
                            fragment.getParentFragment().startActivityForResult(intent, 1);
                        }
                    }
                    break;
            }
        }
    }

    public final void openTaskAction(final TodoTask task, int pos) {
        // A task without a definition or type is ignored completely, including the progress reset
        // at the end.
        if (task.getDefinition() == null || task.getDefinition().getTaskType() == null) {
            return;
        }

        Intent intent;
        switch (task.getDefinition().getTaskType()) {
            case EDUCATION: {
                EducationComponent educationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Education, EducationComponent.class);
                if (educationComponent != null) {
                    // An education task without a definition name opens nothing, but still reaches
                    // the progress reset below.
                    if (task.getDefinitionName() == null) {
                        break;
                    }
                    MyChartWebViewFragment educationFragment = educationComponent.getEducationFragment(
                            patientContext, task.getDefinitionName(), task.getDefinition().getId(), task.getTaskInstant(),
                            task.getDefinition().getEducationPointId(), true, MyChartWebViewFragment.ButtonStyle.CLOSE, "");
                    if (educationFragment != null) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("EDUCATION_POINT_STATUS_UPDATE");
                        // The receiver is registered before the screen is launched.
                        LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(educationStatusReceiver, filter);
                        componentRef.get().launchComponentFragment(educationFragment, NavigationType.NEW_WORKFLOW);
                    } else {
                        ToastUtils.makeText(fragment.getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case APPOINTMENT:
                SchedulingComponent schedulingComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Appointment, SchedulingComponent.class);
                if (schedulingComponent == null)
                    break;

                // The appointment CSN takes priority and opens with code 1001. Otherwise a video
                // visit with a type id opens scheduling with code 1005. Anything else opens
                // nothing.
                if (!StringUtils2.isNullOrWhiteSpace(task.getAppointmentCsn())) {
                    intent = schedulingComponent.getFutureAppointmentActivityIntent(patientContext, fragment.getContext(), task.getAppointmentCsn(), "");
                    if (intent != null) {
                        fragment.getParentFragment().startActivityForResult(intent, 1001);
                    }
                } else if (task.getDefinition().getVisitType() == MedicationEvent.VisitType.VIDEO_VISIT && !StringUtils2.isNullOrWhiteSpace(task.getDefinition().getVideoVisitTypeId())) { //Video
                    intent = schedulingComponent.getVideoVisitSchedulingIntent(patientContext,
                            fragment.getContext(), task.getDefinition().getVideoVisitTypeId());
                    if (intent != null) {
                        fragment.getParentFragment().startActivityForResult(intent, 1005);
                    }
                }
                break;
            case QUESTIONNAIRE:
                AssignedQuestionnaireComponent assignedQuestionnaireComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.QuestionnairesBridging, AssignedQuestionnaireComponent.class);
                if (assignedQuestionnaireComponent != null) {
                    intent = assignedQuestionnaireComponent.getPatientAssignedQuestionnaireActivityIntent(
                            patientContext, fragment.getContext(), task.getQuestionnaireKey(),
                            task.getDefinition().getId(), task.getTaskInstant());
                    if (intent != null) {
                        fragment.getParentFragment().startActivityForResult(intent, 1003);
                    }
                }
                break;
            case FLOWSHEET:
                String flowsheetId = task.getDefinition().getFlowsheetId();
                // A blank flowsheet id opens Track My Health with code 1004. Otherwise a deep link
                // is built for adding readings to that flowsheet id.
                if (flowsheetId == null || flowsheetId.isEmpty()) {
                    // assume track my health
                    TrackMyHealthComponent tmhComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TrackMyHealth, TrackMyHealthComponent.class);
                    if (tmhComponent != null) {
                        intent = tmhComponent.getTrackMyHealthActivityIntent(patientContext, fragment.getContext());
                        if (intent != null) {
                            fragment.getParentFragment().startActivityForResult(intent, 1004);
                        }
                    }
                } else {
                    DeepLinkComponent deepLinkManager = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent.class);

                    if (deepLinkManager != null) {
                        Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();
                        // WprId is added only when a patient is present. SwitchPersonContext is
                        // always requested, and the flowsheet id goes in the "id" parameter.
                        if (patientContext.getPatient() != null) {
                            deepLinkParams.put(DeepLinkParam.WprId, patientContext.getPatient().getWPRID());
                        }

                        Set<DeepLinkOption> options = new HashSet<>();
                        options.add(DeepLinkOption.SwitchPersonContext);

                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", flowsheetId);

                        DeepLink deepLink = deepLinkManager.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.ADD_FLOWSHEET_READINGS, params);
                        deepLinkManager.execute(fragment.getContext(), deepLink.getUrl(), deepLinkParams, options);
                    }
                }
                break;
            case LINK:
                ToDoComponent toDoComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ToDo, ToDoComponent.class);
                if (toDoComponent != null) {
                    // A context is needed both to build the web view fragment and to register the
                    // receiver.
                    if (fragment.getContext() == null) {
                        break;
                    }
                    MyChartWebViewFragment linkTaskFragment = toDoComponent.getLinkTaskDetailWebViewFragment(
                            patientContext, fragment.getContext(), task.getDefinition().getId(), task.getTaskInstant(), pos);
                    if (linkTaskFragment != null) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("LINK_TASK_COMPLETED");
                        filter.addAction("LINK_TASK_SKIPPED");
                        // Both link actions are registered. pos is handed to the link fragment,
                        // and linkTaskReceiver later reads a "position" extra to choose the row.
                        LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(linkTaskReceiver, filter);
                        componentRef.get().launchComponentFragment(linkTaskFragment, NavigationType.NEW_WORKFLOW);
                    } else {
                        ToastUtils.makeText(fragment.getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

        // Runs for every task that has a type, including types without a case and cases that broke
        // out early.
        Fragment parentFragment = null;
        if (fragment.getParentFragment() != null) {
            if (fragment.getParentFragment().getFragmentManager() != null) {
                parentFragment = fragment.getParentFragment().getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
            }
        }
        if (parentFragment != null && parentFragment instanceof ToDoFragment) {
            Fragment progressFragment = parentFragment.getChildFragmentManager().findFragmentByTag("ToDo.progress.ToDoProgressDataFragment");
            if (progressFragment instanceof ProgressFragment) {
                ((ProgressFragment) progressFragment).setReloadPending(false);
            }
        }
    }
}
