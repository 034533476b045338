/*
 * Static helpers for the to-do feature. They decide what a user may see or do by combining
 * security points with organization feature flags, turn health topics, medications, appointments
 * and e-visits into display text, and provide small utilities for RecyclerView visibility,
 * drawable tinting, string joining, parceling dates and moving reminder times between zones. Most
 * permission checks go through hasSecurityPoint, which reads the patient's points for a proxy
 * context and the user's points otherwise. E-visit text reads the live session through
 * SessionManager, so a session context must exist before those helpers are called. The helpers
 * keep no state between calls.
 */
package com.brivitra.patientengagement.todo.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.util.MutableInt;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.Appointment2;
import com.brivitra.patientengagement.todo.models.CompositeItem;
import com.brivitra.patientengagement.todo.models.EVisit;
import com.brivitra.patientengagement.todo.models.GroupedItems;
import com.brivitra.patientengagement.todo.models.Instructions;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationDetails;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.MedicationName;
import com.brivitra.patientengagement.todo.models.MedicationOrder;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.ReminderGroup;
import com.brivitra.patientengagement.todo.models.TimeZoneItem;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.TodoTopic;
import com.brivitra.patientengagement.todo.tasks.ToDoTaskAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.brivitra.patientengagement.core.session.SupportedFeature.MYC3_TASK_TYPE_NOTIFICATIONS;
import static com.brivitra.patientengagement.core.session.SupportedFeature.PANEL_APPOINTMENTS;
import static com.brivitra.patientengagement.core.session.SupportedFeature.PATIENT_CREATED_TASK;
import static com.brivitra.patientengagement.core.session.SupportedFeature.PATIENT_FRIENDLY_NAME;
import static com.brivitra.patientengagement.core.session.SupportedFeature.TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS;
import static com.brivitra.patientengagement.core.session.SupportedFeature.TO_DO_PERSISTENT_QUESTIONNAIRES;

/**
 * Holds only static methods and nested helper classes, so no instance is ever needed.
 */
public abstract class ToDoHelper {
    /**
     * Compares the view's position inside its parent with the container's drawing rectangle, which
     * includes the scroll offset. For example, with the rectangle spanning 0 to 800, a view at y
     * 750 with height 100 ends at 850 and is not fully visible.
     */
    public static boolean isViewFullyVisible(View view, View containerView) {
        Rect scrollBounds = new Rect();
        containerView.getDrawingRect(scrollBounds);
        // Hidden views and views not yet measured count as not visible, so a zero-height row is
        // never reported as fully on screen.
        if (view.getVisibility() != View.VISIBLE
                || view.getHeight() == 0
                || containerView.getHeight() == 0) {
            return false;
        }

        float top = view.getY();
        float bottom = top + view.getHeight();
        return !(scrollBounds.top > top || scrollBounds.bottom < bottom);
    }

    /**
     * Gets all the items in the RecyclerView that are completely visible on screen. This method supports RecyclerViews
     * that use a ToDoTaskAdapter's implementation. This method looks at rows that contain GroupedItems. If the entire
     * GroupedItems row is visible, then all children of that GroupedItems will be added to the list returned.
     */
    public static List<TodoTask> getVisibleEntries(RecyclerView recyclerView) {
        // Returns null rather than an empty list when the adapter is missing or of another type,
        // so callers must check for null.
        if (!(recyclerView.getAdapter() instanceof ToDoTaskAdapter)) {
            return null;
        }

        List<TodoTask> list = new ArrayList<>();
        ToDoTaskAdapter adapter = (ToDoTaskAdapter) recyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // Positions that are not laid out have no view holder and are skipped, which keeps
            // off-screen rows out of the result.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) {
                continue;
            }
            if (isViewFullyVisible(viewHolder.itemView, recyclerView)) {
                Object viewItem = adapter.getItem(i);
                // A plain task row adds itself. A composite row adds all of its child tasks, and
                // only when the whole row is visible.
                if (viewItem instanceof TodoTask) {
                    list.add((TodoTask) viewItem);
                } else if (viewItem instanceof CompositeItem) {
                    List<TodoTask> groupedItems = ((GroupedItems) viewItem).getItems();
                    list.addAll(groupedItems);
                }
            }
        }
        return list;
    }

    /**
     * Checks the same point as canViewAssignedTaskList.
     */
    public static boolean hasAssignedTasksPoint(PatientContext ctx) {
        return hasSecurityPoint(ctx, "ASSIGNEDTASKS");
    }
    /**
     * When the organization enables patient-created-task security points, the dedicated action
     * point is required; otherwise the assigned-task action point is used. In both cases the
     * PATIENT_CREATED_TASK feature must also be on. A null context or organization gives false.
     */
    public static boolean canCreatePatientTask(PatientContext ctx) {
        if (ctx != null && ctx.getOrganization() != null) {
            return (ctx.getOrganization().isFeatureAvailable(TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS) ?
                    hasSecurityPoint(ctx, "PATIENTCREATEDTASKSACTON") : ToDoHelper.canAccessAssignedTasks(ctx)) &&
                    ctx.getOrganization().isFeatureAvailable(PATIENT_CREATED_TASK);
        } else {
            return false;
        }
    }
    /**
     * Also gates persistent questionnaires and non-upcoming medication orders.
     */
    public static boolean canAccessAssignedTasks(PatientContext ctx) {
        return hasSecurityPoint(ctx, "ASSIGNEDTASKSACTON");
    }

    /**
     * If ctx is null, canViewPatientCreatedTasks returns false first and short-circuits the chain,
     * so isPatientProxy is never reached with a null context. Proxies may view and create these
     * tasks but may not edit them.
     */
    public static boolean canEditPatientCreatedTask(PatientContext ctx) {
        return canViewPatientCreatedTasks(ctx) && canCreatePatientTask(ctx) && !ctx.isPatientProxy();
    }

    /**
     * Every condition must hold, which includes both the view point and the action point for
     * assigned tasks. An admitted patient is always refused.
     */
    public static boolean canAccessPersistentQuestionnaires(@Nullable PatientContext ctx) {
        if (ctx == null) {
            return false;
        }

        IPEOrganization org = ctx.getOrganization();
        Patient2 pat = ctx.getPatient();

        return org != null
                && pat != null
                && org.isFeatureAvailable(TO_DO_PERSISTENT_QUESTIONNAIRES)
                && canViewAssignedTaskList(ctx)
                && canAccessAssignedTasks(ctx)
                && !pat.isAdmitted();
    }


    /**
     * Whether the to-do screen stays open when the task list fails to load: it does while the
     * patient can still use its questionnaires or own tasks.
     */
    public static boolean shouldStayOpenOnError(PatientContext ctx) {
        // A null context makes both checks false, so the screen closes.
        return canAccessPersistentQuestionnaires(ctx) || canViewPatientCreatedTasks(ctx);
    }

    public static boolean canViewAssignedTaskList(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "ASSIGNEDTASKS");
    }

    public static boolean canScheduleHealthReminder(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "HEALTHREMINDERSCHEDULE");
    }

    /**
     * Determines the value of the "HEALTHREMINDERS" security access point of the provided {@link PatientContext}.
     *
     * @param context The {@link PatientContext} which may contain the security access point.
     * @return True if the user has been granted the security access point.
     */
    public static boolean canViewHealthReminders(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "HEALTHREMINDERS");
    }
    /**
     * Like the other single-point checks, this returns false for a null context through
     * hasSecurityPoint.
     */
    public static boolean canReviewAppointments(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "APPTREVIEW");
    }

    public static boolean canMarkHealthMaintenanceComplete(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "HMMARKASCOMPLETE");
    }

    /**
     * Upcoming orders behave like patient-created tasks, and other orders like assigned tasks. The
     * order must not be null.
     */
    public static boolean canViewOrderTask(MedicationOrder order, PatientContext context) {
        return order.isUpcomingOrder() ? ToDoHelper.canCreatePatientTask(context) : ToDoHelper.canAccessAssignedTasks(context);
    }

    /**
     * Writes its results into caller-owned objects: output receives the text, sb is scratch space
     * for the formatted date, and colorId receives a color resource id. The order of checks is: a
     * submitted update first, then a due-date override for due or overdue topics, then the status
     * switch. colorId is not reset, so branches that don't set it leave the caller's previous
     * value in place.
     */
    public static void setHealthAdvisoryDisplay(@NonNull TodoTopic topic,
                                                @NonNull Context context,
                                                @NonNull StringBuilder output,
                                                @NonNull StringBuilder sb,
                                                @NonNull MutableInt colorId,
                                                @NonNull StringBuilder dueDateOverrideSB) {
        int id;
        // Both builders are cleared up front so that text from an earlier call is never appended
        // to.
        output.setLength(0);
        sb.setLength(0);
        String message;
        String dueDateOverride = topic.getDueDateOverride();
        TodoTopic.TopicStatus status = topic.getTopicStatus();
        // An updated topic shows its last submitted date in place of any status text. It also
        // clears dueDateOverrideSB and leaves colorId untouched.
        if (topic.getUpdateInformation() != null && topic.getUpdateInformation().isUpdated()) {
            dueDateOverrideSB.setLength(0);
            sb.append(DateUtil.getDateString(topic.getUpdateInformation().getLastSubmittedDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

            // A blank submitted date ends the call with empty output.
            if (StringUtils2.isNullOrWhiteSpace(sb)) {
                output.setLength(0);
                return;
            }

            id = R.string.wp_todo_healthAdvisory_last_submitted;
            message = context.getString(id, sb);
        } else if (!StringUtils2.isNullOrWhiteSpace(dueDateOverride) &&
                (status == TodoTopic.TopicStatus.OVERDUE || status == TodoTopic.TopicStatus.DUE)) {
            // The override text is used as it stands, and the method returns before the final
            // append, so no message resource is used on this path.
            output.append(topic.getDueDateOverride());
            // An override of "<blank>", in any letter case, leaves the output empty while still
            // setting the due or overdue color.
            if (output.toString().equalsIgnoreCase("<blank>")) {
                output.setLength(0);
            }

            colorId.value = status == TodoTopic.TopicStatus.OVERDUE ?  R.color.wp_HealthAdvisory_Overdue :  R.color.wp_HealthAdvisory_Due;
            return;
        } else {
            // Each case sets its color first, then formats the date that matters for that status.
            // A blank date selects the undated string where one exists, and the dated string takes
            // the date as its argument.
            switch (status) {
                case OVERDUE:
                    colorId.value = R.color.wp_HealthAdvisory_Overdue;
                    sb.append(DateUtil.getDateString(topic.getDueDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        // An OVERDUE topic with no date returns with an empty output but with the
                        // overdue color already set.
                        return;
                    } else {
                        id = R.string.wp_todo_healthAdvisory_overdue_since;
                        message = context.getString(id, sb);
                    }

                    break;
                case ADDRESSED:
                    colorId.value = R.color.wp_HealthAdvisory_Addressed;
                    sb.append(DateUtil.getDateString(topic.getLastDoneDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        id = R.string.wp_todo_healthAdvisory_addressed;
                        message = context.getString(id);
                    } else {
                        id = R.string.wp_todo_healthAdvisory_addressed_on;
                        message = context.getString(id, sb);
                    }

                    break;
                case COMPLETED:
                    colorId.value = R.color.wp_HealthAdvisory_Completed;
                    sb.append(DateUtil.getDateString(topic.getLastDoneDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        id = R.string.wp_todo_healthAdvisory_completed;
                        message = context.getString(id);
                    } else {
                        id =  R.string.wp_todo_healthAdvisory_completed_on;
                        message = context.getString(id, sb);
                    }

                    break;
                case DUE:
                    colorId.value = R.color.wp_HealthAdvisory_Due;
                    // Like OVERDUE, a DUE topic without a date returns with the color set and
                    // empty output.
                    sb.append(DateUtil.getDateString(topic.getDueDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        return;
                    } else {
                        id = R.string.wp_todo_healthAdvisory_due_since;
                        message = context.getString(id, sb);
                    }

                    break;
                case DUE_SOON:
                    colorId.value = R.color.wp_HealthAdvisory_DueSoon;
                    sb.append(DateUtil.getDateString(topic.getDueDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        id = R.string.wp_todo_healthAdvisory_due_soon;
                        message = context.getString(id);
                    } else {
                        id = R.string.wp_todo_healthAdvisory_due_on;
                        message = context.getString(id, sb);
                    }

                    break;
                // Both statuses show the undated not-due text even when the topic carries a due
                // date.
                case EXCLUDED:
                case AGED_OUT:
                    colorId.value = R.color.wp_HealthAdvisory_NeverDue;
                    id = R.string.wp_todo_healthAdvisory_not_due;
                    message = context.getString(id);
                    break;
                case NOT_DUE:
                    colorId.value = R.color.wp_HealthAdvisory_NotDue;
                    sb.append(DateUtil.getDateString(topic.getDueDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        id = R.string.wp_todo_healthAdvisory_not_due;
                        message = context.getString(id);
                    } else {
                        id = R.string.wp_todo_healthAdvisory_not_due_until;
                        message = context.getString(id, sb);
                    }

                    break;
                case POSTPONED:
                    colorId.value = R.color.wp_HealthAdvisory_Postponed;
                    sb.append(DateUtil.getDateString(topic.getPostponedDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

                    if (StringUtils2.isNullOrWhiteSpace(sb)) {
                        id = R.string.wp_todo_healthAdvisory_postponed;
                        message = context.getString(id);
                    } else {
                        id = R.string.wp_todo_healthAdvisory_postponed_until;
                        message = context.getString(id, sb);
                    }

                    break;
                // Statuses without their own case show the server's status text and keep the
                // caller's color. Blank status text leaves the output empty.
                default:
                    if (!StringUtils2.isNullOrWhiteSpace(topic.getStatusText())) {
                        message = topic.getStatusText();
                    } else {
                        return;
                    }

                    break;
            }
        }

        // Only reached from branches that assigned message; every other path has already returned.
        output.append(message);
    }

    /**
     * Prefers the organization's custom title from the current session and falls back to the
     * built-in string when it is blank. A null context returns an empty string.
     */
    public static String getToDoTitle(Context context) {
        String todoTitle = "";
        if (context != null && SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            todoTitle = SessionManager.get().getContext().getOrganization().getCustomString(context,
                    IPEOrganization.OrganizationCustomString.TODO);
        }
        if (context != null && StringUtils2.isNullOrWhiteSpace(todoTitle)) {
            todoTitle = context.getResources().getString(R.string.wp_todo_title);
        }
        return todoTitle;
    }

    /**
     * Looks up the component registered under the MyChartRef key and asks it to refresh the
     * patient's alerts.
     */
    public static void invalidateAlerts(Context context) {
        IMyChartRefComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        component.invalidateAlertsForPatient(context);
    }

    /**
     * A null activity shows nothing.
     */
    public static void showServerError(Activity activity) {
        if (activity != null) {
            ToastUtils.makeText(activity, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A proxy is judged by the patient's points and anyone else by the user's own points. For
     * example, a proxy context whose patient is null yields false. A null context also yields
     * false.
     */
    public static boolean hasSecurityPoint(@Nullable PatientContext currentContext,
                                                 @NonNull String securityPoint) {
        if (currentContext == null) {
            return false;
        }

        if (currentContext.isPatientProxy()) {
            Patient2 patient = currentContext.getPatient();

            return patient != null && patient.hasSecurityPoint(securityPoint);
        } else {
            return currentContext.getUser().hasSecurityPoint(securityPoint);
        }
    }

    /**
     * Known time-of-day ids map to localized names, and ANYTIME uses the by-end-of-day string. Any
     * other id falls back to the group's own display name, and a null group gives an empty string.
     */
    public static String getReminderGroupName(ReminderGroup group, Context context) {
        String groupName = "";
        if (group == null) {
            return groupName;
        }

        int resId;

        // Ids are compared one after another against each TimeOfDay constant. The first match
        // wins.
        if (group.getId() == ReminderGroup.TimeOfDay.MORNING.getId()) {
            resId = R.string.wp_todo_reminder_group_morning;
        } else if (group.getId() == ReminderGroup.TimeOfDay.MIDDAY.getId()) {
            resId = R.string.wp_todo_reminder_group_midday;
        } else if (group.getId() == ReminderGroup.TimeOfDay.AFTERNOON.getId()) {
            resId = R.string.wp_todo_reminder_group_afternoon;
        } else if (group.getId() == ReminderGroup.TimeOfDay.EVENING.getId()) {
            resId = R.string.wp_todo_reminder_group_evening;
        } else if (group.getId() == ReminderGroup.TimeOfDay.BEDTIME.getId()) {
            resId = R.string.wp_todo_reminder_group_bedtime;
        } else if (group.getId() == ReminderGroup.TimeOfDay.AS_NEEDED.getId()) {
            resId = R.string.wp_todo_reminder_group_as_needed;
        } else if (group.getId() == ReminderGroup.TimeOfDay.ANYTIME.getId()) {
            resId = R.string.wp_todo_reminder_group_byendofday;
        } else if (group.getId() == ReminderGroup.TimeOfDay.OTHER.getId()) {
            resId = R.string.wp_todo_reminder_group_other;
        } else {
            return group.getDisplayName();
        }

        groupName = context.getString(resId);

        return groupName;
    }

    public static boolean canMakeAppointment(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "MAKEAPPT");
    }

    /**
     * Determines is a server supports notifications by My-C3 task type or not.
     *
     * @param context The {@link PatientContext} which may contain the feature.
     * @return True if task type is enabled on this server
     */

    public static boolean supportsMyC3TaskNotifications(PatientContext context) {
      // Needs a context and an organization. It reads only the organization flag, not any security
      // point.
      return context != null && context.getOrganization() != null &&
              context.getOrganization().isFeatureAvailable(MYC3_TASK_TYPE_NOTIFICATIONS);
    }

    /**
     * Goes through hasSecurityPoint, so a proxy is checked against the patient being viewed.
     */
    public static boolean canPersonalizeAssignedTaskTime(PatientContext ctx) {
        return hasSecurityPoint(ctx, "ASSIGNEDTASKSPERSONALIZETIME");
    }

    public static boolean canViewUpcomingOrders(PatientContext context) {
        return ToDoHelper.hasSecurityPoint(context, "UPCOMING_ORDERS");
    }


    /**
     * Unlike canPersonalizeAssignedTaskTime, this reads the logged-in user's own patient record,
     * so a proxy is judged by their own point rather than the viewed patient's.
     */
    public static boolean canPersonalizeTimeForUser(PatientContext ctx) {
        if (ctx == null || ctx.getUser() == null) {
            return false;
        }
        Patient2 pat = ctx.getUser().getPatient();
        return pat != null && pat.hasSecurityPoint("ASSIGNEDTASKSPERSONALIZETIME");
    }

    /**
     * Mirrors canCreatePatientTask. With the security-points feature it needs the view point;
     * otherwise it needs the assigned task list point, and PATIENT_CREATED_TASK must be on in both
     * cases.
     */
    public static boolean canViewPatientCreatedTasks(PatientContext context) {
        if (context != null && context.getOrganization() != null) {
            return (context.getOrganization().isFeatureAvailable(TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS) ?
                    hasSecurityPoint(context, "PATIENTCREATEDTASKSVIEW") : ToDoHelper.canViewAssignedTaskList(context)) &&
                    context.getOrganization().isFeatureAvailable(PATIENT_CREATED_TASK);
        } else {
            return false;
        }
    }

    /**
     * A one-time task gets the no-recurrence text, and a repeating task without a schedule returns
     * null. The cycle length is shown in weeks when it divides by 7 and in days otherwise. For
     * example, 14 gives a 2-week quantity and 10 gives a 10-day quantity. A length of 0 also takes
     * the weeks branch, with quantity 0.
     */
    public static String getRecurrenceText(Context context, PatientTask task) {
        if (task.isOnce()) {
            return context.getResources().getString(R.string.wp_todo_patientcreatedtask_create_no_recurrence);
        }
        else if (task.getSchedule() == null) {
            return null;
        }

        int remainder = task.getSchedule().getCycleLength() % 7;
        Resources resources = context.getResources();

        if (remainder == 0) {
            return resources.getQuantityString(R.plurals.wp_todo_patientcreatedtask_create_recurrence_selection_weeks,
                    task.getSchedule().getCycleLength() / 7,
                    task.getSchedule().getCycleLength() / 7);
        }
        else{

            return resources.getQuantityString(R.plurals.wp_todo_patientcreatedtask_create_recurrence_selection_days,
                    task.getSchedule().getCycleLength(),
                    task.getSchedule().getCycleLength());
        }
    }

    /**
     * Empty when there is no last-done date, and for ADDRESSED and COMPLETED topics, whose status
     * line from setHealthAdvisoryDisplay already carries that date. Otherwise the date is shown in
     * the medium month style.
     */
    public static String getHealthAdvisoryLastDone(TodoTopic topic, Context context) {
        TodoTopic.TopicStatus status = topic.getTopicStatus();
        if (topic.getLastDoneDate() == null || status == TodoTopic.TopicStatus.ADDRESSED || status == TodoTopic.TopicStatus.COMPLETED) {
            return "";
        }

        return context.getString(R.string.wp_todo_healthAdvisory_last_done_on, DateUtil.getDateString(topic.getLastDoneDate(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR));
    }

    /**
     * Resolves medication names in one order: a friendly name from the names list when the
     * organization enables it, then the common name, then the generic name, then a default.
     */
    public abstract static class MedicationDisplay {
        /**
         * If the friendly name is missing or blank, the next source is tried. When every source is
         * blank, the default empty-names title is returned, so the result is never blank.
         */
        public static String getMedicationName(MedicationDetails details, Context context, PatientContext ctx) {
            String title = "";

            if (ctx != null && ctx.getOrganization() != null && ctx.getOrganization().isFeatureAvailable(PATIENT_FRIENDLY_NAME)) {
                title = getFormattedName(details.getNames(), 0, context);
            }
            if (StringUtils2.isNullOrWhiteSpace(title)) {
                title = details.getCommonName();
                if (StringUtils2.isNullOrWhiteSpace(title)) {
                    title = details.getGenericName();
                }
            }
            if (StringUtils2.isNullOrWhiteSpace(title)) {
                title = context.getString(R.string.wp_todo_meds_empty_names_default_title);
            }
            return title;
        }

        /**
         * Uses the second entry of the names list, and only with the friendly-name feature on and
         * all inputs non-null. With fewer than two names, getFormattedName yields null, so the
         * result can be null as well as empty.
         */
        public static String getMedicationSecondaryName(MedicationDetails details, Context context, PatientContext ctx) {
            String secondaryName = "";
            if (ctx != null && context != null && details != null && ctx.getOrganization() != null && ctx.getOrganization().isFeatureAvailable(PATIENT_FRIENDLY_NAME)) {
                secondaryName = getFormattedName(details.getNames(), 1, context);
            }

            return secondaryName;
        }

        /**
         * A non-blank description is wrapped in the anticoagulant instruction string when the flag
         * is set. Without a description, the default text appears only when the medication has no
         * usable name; otherwise the result is empty.
         */
        public static String getMedicationDescription(MedicationDetails details, Context context, PatientContext ctx) {
            String description;

            if (details != null && !StringUtils2.isNullOrWhiteSpace(details.getDescription())) {
                if (details.isAnticoagulant()) {
                    description = context.getString(R.string.wp_todo_meds_anticoag_order_instructions, details.getDescription());
                } else {
                    description = details.getDescription();
                }
            } else if (MedicationDisplay.isMedicationEmpty(details, ctx)) {
                description = context.getString(R.string.wp_todo_meds_empty_default_description);
            } else {
                description = "";
            }

            return description;
        }

        /**
         * Checks names in the same order as getMedicationName. Null details count as empty, and
         * any usable friendly, common or generic name makes it non-empty.
         */
        public static Boolean isMedicationEmpty(MedicationDetails details, PatientContext ctx) {


            if (details == null) {
                return true;
            }

            if (ctx != null && ctx.getOrganization() != null && ctx.getOrganization().isFeatureAvailable(PATIENT_FRIENDLY_NAME) && hasNameAt(details.getNames(), 0)) {
                return false;
            }

            if (!StringUtils2.isNullOrWhiteSpace(details.getCommonName())) {
                return false;
            }

            if (!StringUtils2.isNullOrWhiteSpace(details.getGenericName())) {
                return false;
            }

            return true;
        }

        /**
         * Type "1" wraps the name in the common-name string and type "2" in the generic-name
         * string; any other type returns the raw name. A null list or an index past the end gives
         * null.
         */
        public static String getFormattedName(ArrayList<MedicationName> names, int index, Context context) {
            if (names == null || index >= names.size()) {
                return null;
            }

            MedicationName name = names.get(index);
            if (name.getNameType().equals("1")) {
                return context.getString(R.string.wp_todo_meds_common_name, name.getName());
            }
            if (name.getNameType().equals("2")) {
                return context.getString(R.string.wp_todo_meds_generic_name, name.getName());
            }
            return name.getName();
        }

        /**
         * Entries of type "1" or "2" count as names even when their text is blank. Other entries
         * need non-blank text.
         */
        public static Boolean hasNameAt(ArrayList<MedicationName> names, int index) {
            if (names == null || index >= names.size()) {
                return false;
            }

            MedicationName name = names.get(index);
            if (name.getNameType().equals("1")
                    || name.getNameType().equals("2")) {
                return true;
            }
            if (!StringUtils2.isNullOrWhiteSpace(name.getName())) {
                return true;
            }
            return false;
        }
    }
    /**
     * E-visits use their own title. Otherwise an explicit title wins; failing that, the title is
     * built from the component appointments. For example, four components whose first is titled
     * Lab give the more-than-two string with Lab and "3". Blank component titles become the
     * default visit string, as does an appointment with no components.
     */
    public static String getToDoTitle(Appointment2 item, Context context) {
        if (item.isEVisit()) {
            return getEVisitTitle(item, context);
        }
        String todoTitle = item.getTitle();
        if (StringUtils2.isNullOrWhiteSpace(todoTitle)) {
            int componentCount = item.getComponentCount();
            if (componentCount > 0) {
                ArrayList<Appointment2> components = item.getComponents();
                String firstItem = components.get(0).getTitle();
                if (StringUtils2.isNullOrWhiteSpace(firstItem)) {
                    firstItem = context.getString(R.string.wp_todo_default_visit_string);
                }
                // One component uses its title alone, and two components name both.
                if (componentCount == 1) {
                    todoTitle = firstItem;
                } else if (componentCount == 2) {
                    String secondItem = components.get(1).getTitle();
                    if (StringUtils2.isNullOrWhiteSpace(secondItem)) {
                        secondItem = context.getString(R.string.wp_todo_default_visit_string);
                    }
                    todoTitle = context.getString(R.string.wp_todo_appointment_panel_visit_title_two_component_appointments, firstItem, secondItem);
                } else {
                    todoTitle = context.getString(R.string.wp_todo_appointment_panel_visit_title_more_than_two_component_appointments, firstItem, Integer.toString(componentCount - 1));
                }
            } else {
                todoTitle = context.getString(R.string.wp_todo_default_visit_string);
            }
        }
        return todoTitle;
    }

    /**
     * Requires an e-visit on the appointment and a current session context. The display name comes
     * from the organization's custom string, or from the built-in name when there is no
     * organization.
     */
    public static String getEVisitTitle(Appointment2 item, Context context) {
        String todoTitle;
        EVisit eVisit = item.getEVisit();
        String reasonForVisit = eVisit.getReasonForVisit();
        IPEOrganization org = SessionManager.get().getContext().getOrganization();
        String evisitName;
        if (org != null) {
            evisitName = org.getCustomString(context, IPEOrganization.OrganizationCustomString.EVISIT_NAME);
        } else {
            evisitName = context.getString(R.string.wp_futureappointment_evisit_name);
        }
        // The status is derived with knowledge of whether the appointment is completed. An unread
        // response has its own text, and submitted, under-review, read and deleted-response states
        // share the submitted text.
        switch (eVisit.getEVisitStatus(item.getStatus() == Appointment2.AppointmentStatus.COMPLETED)) {
            case NEW_MESSAGE:
                todoTitle = context.getString(R.string.wp_todo_evisit_unread_response, evisitName, reasonForVisit);
                break;
            case SUBMITTED:
            case UNDER_REVIEW:
            case READ_MESSAGE:
            case DELETED_RESPONSE:
                todoTitle = context.getString(R.string.wp_todo_evisit_submitted, evisitName, reasonForVisit);
                break;
            default:
                // A provider-initiated e-visit that is not in progress gets the provider-initiated
                // text; anything else is treated as not yet submitted.
                if (eVisit.isProviderInitiated() && item.getStatus() != Appointment2.AppointmentStatus.IN_PROGRESS) {
                    todoTitle = context.getString(R.string.wp_todo_evisit_pinit, evisitName, reasonForVisit);
                } else {
                    todoTitle = context.getString(R.string.wp_todo_evisit_not_submitted, evisitName, reasonForVisit);
                }
                break;
        }
        return todoTitle;
    }

    public abstract static class ListJoiner {

        /**
         * Returns all of the strings in an iterable join with a separator string.
         *
         * @param strings   The strings to join.
         * @param separator The separator to put between the strings; a space if empty.
         * @return The joined string.
         */
        public static String joinWithSeparator(Collection<String> strings, String separator) {
            // A null or empty collection gives an empty string.
            if (strings == null || strings.isEmpty()) {
                return "";
            }

            // Any whitespace-only separator is replaced too, so a newline or tab separator becomes
            // a single space.
            if (StringUtils2.isNullOrWhiteSpace(separator)) {
                separator = " ";
            }

            StringBuilder result = new StringBuilder();
            boolean first = true;
            // The first flag puts the separator only between items. For example, a, b and c joined
            // with ", " give "a, b, c".
            for (String text : strings) {

                if (!first) {
                    result.append(separator);
                } else {
                    first = false;
                }
                result.append(text);
            }
            return result.toString();
        }
    }

    public abstract static class DrawableTinter {

        /**
         * Tints a drawable with a tint color.
         *
         * @param drawable The drawable to tint.
         * @param color    The color to use to tint.
         * @return The tinted drawable.
         */
        public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {

            // This layer drawable (if exists) will be returned at the end. Declared outside of the if
            // statement so that it is in scope below too.
            LayerDrawable layerDrawable = null;

            // If this is a layer drawable, we tint only the layer with the id R.id.wp_drawable_tintedlayer.
            // If that layer doesn't exist, we just tint the entire image.
            if (drawable instanceof LayerDrawable) {
                layerDrawable = (LayerDrawable) drawable;

                // Only a layer drawable with more than one layer is tinted by layer.
                if (layerDrawable.getNumberOfLayers() > 1) {
                    Drawable layer = layerDrawable.findDrawableByLayerId(R.id.wp_drawable_tintedlayer);
                    if (layer != null) {
                        drawable = layer; // we found a layer with the id R.id.wp_drawable_tintedlayer, so we'll just tint that.
                    } else {
                        layerDrawable = null; // we didn't find the layer we were looking for, so tint the whole image
                    }
                } else {
                    layerDrawable = null;
                }

            }
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, color);

            // Return the layer drawable if we have one. Otherwise just return the drawable.
            if (layerDrawable != null) {
                // The wrapped copy is put back into its layer because DrawableCompat.wrap may
                // return a different object, and the original layer would then stay untinted.
                layerDrawable.setDrawableByLayerId(R.id.wp_drawable_tintedlayer, wrappedDrawable);
                return layerDrawable;
            } else {
                return wrappedDrawable;
            }
        }
    }

    public abstract static class AppointmentDisplay {
        /**
         * An appointment with components shows its display text. Otherwise its own instructions
         * are used when they have text. Default instructions are used only when panel appointments
         * are not supported, and null is returned when neither applies.
         */
        public static String getAppointmentLocation(PatientContext context, Appointment2 appointment) {
            if (appointment != null && appointment.getComponentCount() != 0) {
                return appointment.getDisplayText();
            }

            Instructions panelApptInst;
            if (appointment.getInstructions() != null && appointment.getInstructions().getText() != null) {
                panelApptInst = appointment.getInstructions();
            } else if (!AppointmentDisplay.canShowPanelAppointments(context) && appointment.getDefaultInstructions() != null) {
                panelApptInst = appointment.getDefaultInstructions();
            } else {
                return null;
            }

            return panelApptInst.getText();
        }

        /**
         * Gets the text for the time of the appointment and the text for the time zone (if needed), and returns as
         * a Pair. The first element will be the appointment's time, and the second element will be the appointment's
         * time zone. If the device time zone equals the appointment's time zone, or if the time zone is not set on
         * the appointment, the time zone text will be empty.
         *
         * @param context     The context to use, also can be an activity
         * @param appointment The appointment to get text for.
         * @return A {@link Pair} containing the time and time zone strings.
         */
        public static Pair<String, String> getAppointmentTimeAndZone(Context context, Appointment2 appointment) {

            // Three shapes of appointment: on-demand gets a fixed label, an e-visit gets a label
            // or empty text, and a scheduled one gets a formatted clock time. Zone text stays
            // empty unless a scheduled appointment's zone differs from the device's.
            String time;
            String timeZone = "";
            if (appointment.isOnDemand()) {
                time = context.getString(R.string.wp_futureappointment_time_ondemand);
            } else if (appointment.isEVisit()) {
                EVisit eVisit = appointment.getEVisit();
                IPEOrganization org = SessionManager.get().getContext().getOrganization();
                String evisitName;
                if (org != null) {
                    evisitName = org.getCustomString(context, IPEOrganization.OrganizationCustomString.EVISIT_NAME);
                } else {
                    evisitName = context.getString(R.string.wp_futureappointment_evisit_name);
                }
                // Provider-initiated e-visits that are not in progress show no time at all.
                if (eVisit.isProviderInitiated() && appointment.getStatus() != Appointment2.AppointmentStatus.IN_PROGRESS) {
                    time = "";
                } else {
                    time = context.getString(R.string.wp_futureappointment_time_evisit, evisitName);
                }
            } else {
                Date date;
                // The scheduled date replaces the start date when the appointment says to use it.
                if (appointment.isUsingScheduledDate()) {
                    date = appointment.getScheduledDate();
                } else {
                    date = appointment.getStartDate();
                }
                TimeZone zone = appointment.getTimeZone();
                // The time is formatted in the appointment's zone, or in the device zone when the
                // appointment asks for it. The zone name is added whenever the stored zone differs
                // from the device default, and getTimeZoneName then picks which zone to name.
                if (zone != null) {
                    TimeZone displayZone = zone;
                    if (appointment.isUsingDeviceTimeZone()) {
                        displayZone = TimeZone.getDefault();
                    }
                    time = DateUtil.getDateString(date, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES, displayZone);
                    if (!TimeZone.getDefault().equals(zone)) {
                        timeZone = getTimeZoneName(appointment, date);
                    }
                } else {
                    // Without a stored zone, the time uses the default formatting and no zone
                    // text.
                    time = DateUtil.getDateString(date, DateUtil.DateFormatStyle.SHORT_HOURS_MINUTES);
                }
            }

            return new Pair<>(time, timeZone);
        }

        /**
         * Gets the text for the time of the appointment and the time zone (if needed).
         *
         * @param context     The context to use.
         * @param appointment The appointment to get the text for.
         * @return The text of the appointment's time and time zone (if needed).
         */
        public static CharSequence getAppointmentDisplayText(Context context, Appointment2 appointment) {
            // Shows the time alone, or the time with its zone through the combined string when
            // zone text exists.
            Pair<String, String> pair = getAppointmentTimeAndZone(context, appointment);
            if (pair.second.length() == 0) {
                return pair.first;
            }
            return context.getString(R.string.wp_futureappointment_appointment_time_with_time_zone, pair.first, pair.second);
        }

        /**
         * Anything that is neither an e-visit nor on-demand has a real scheduled time.
         */
        public static boolean isScheduledAppointment(Appointment2 appointment) {
            return !appointment.isEVisit() && !appointment.isOnDemand();
        }

        /**
         * Checks whether the organization supports the Panel Appointments feature.
         *
         * @param context The {@link PatientContext} whose organization is checked.
         * @return True if panel appointments are available.
         */

        public static boolean canShowPanelAppointments(PatientContext context) {
            return context != null && context.getOrganization() != null && context.getOrganization().isFeatureAvailable(PANEL_APPOINTMENTS);
        }

    }


    /**
     * Dispatches on the runtime type. Medication-administration tasks go through medication name
     * resolution, other tasks use their definition name, and unknown types give an empty string.
     */
    public static String getItemTitle(Object item, Context context, PatientContext ctx) {
        String title;
        if (item instanceof Appointment2) {
            title = getToDoTitle((Appointment2) item, context);
        } else if (item instanceof TodoTopic) {
            title = ((TodoTopic) item).getName();
        } else if (item instanceof TodoTask) {
            TodoTask task = (TodoTask) item;

            title = task.getTaskType() == MedicationEvent.TaskCategory.MAR ?
                    ToDoHelper.MedicationDisplay.getMedicationName(task.getDefinition().getDetails(), context, ctx
                    ) : task.getDefinition().getName();
        } else if (item instanceof MedicationTask) {
            title = context.getString(R.string.wp_todo_medscoach_medsbucket_title);
        } else if (item instanceof CompositeItem) {
            title = ((CompositeItem) item).getTitle(context);
        } else {
            title = "";
        }

        return title;
    }

    /**
     * Unwraps the reminder option and titles its underlying item with the same rules.
     */
    public static String getListItemTitle(ListItem.ReminderOption item, Context context, PatientContext ctx) {
        return getItemTitle(item.asItem(), context, ctx);
    }

    /**
     * Moves a reminder time from the original zone to the selected zone. Without a group, the date
     * is shifted by the offset difference; for example, offsets of 3,600,000 and -18,000,000 ms
     * shift it by 21,600,000 ms. With a group, the result is the start of the shifted day plus the
     * group's time of day, converted between zones.
     */
    public static Date adjustDateToZone(Date date, ReminderGroup group, TimeZoneItem selectedTimeZone, TimeZoneItem originalTimeZone) {
        if (date == null) {
            return null;
        }

        long difference = selectedTimeZone.getOffsetMillis() -
                originalTimeZone.getOffsetMillis();

        // Without a time-of-day group, the date is only shifted by the zone difference.
        if (group == null || group.getId() == 0) {
            return new Date(date.getTime() + difference);
        }

        // Add the selected time zone, then subtract the default time zone.
        Date unadjustedDate = new Date(date.getTime() + selectedTimeZone.getOffsetMillis()
                - ToDoHelper.createDefaultZone().getOffsetMillis());
        // Truncating to the start of the day keeps only the calendar date; the time comes from the
        // group below.
        unadjustedDate = DateUtil.getBeginningOfDay(unadjustedDate);

        Date groupAlternateDate;
        // A custom time overrides the group's default time, which must then be present.
        if (group.getCustomTime() != null) {
            groupAlternateDate = group.getCustomTime();
        } else {
            groupAlternateDate = group.getDefaultTime();
        }

        // Parses a fixed reference timestamp with a US-locale parser, so the result doesn't depend
        // on the device locale. The device zone's offset at that instant is what gets subtracted.
        // If parsing fails, the current time is used instead.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        Date referenceDate;
        try {
            referenceDate = format.parse("1840-12-31T00:00:00+0000");
        } catch (ParseException e) {
            referenceDate = new Date();
        }

        // Subtract the default time zone's offset at the reference date.
        groupAlternateDate = new Date(groupAlternateDate.getTime() -
                ToDoHelper.createZone(referenceDate).getOffsetMillis());

        // Time of day of the group's date.
        Long modOffset = groupAlternateDate.getTime() -
                DateUtil.getBeginningOfDay(groupAlternateDate).getTime();

        // Removes the original zone's offset and adds the device's current offset. With every
        // offset zero and a group time of 08:00, modOffset stays 8 hours and the result is 08:00
        // on the shifted day.
        modOffset -= originalTimeZone.getOffsetMillis();
        modOffset += createDefaultZone().getOffsetMillis();

        return new Date(unadjustedDate.getTime() + modOffset);
    }

    /**
     * -1 marks a null date, and reads must follow the same order as writeNullableDate. A date
     * whose millisecond value is exactly -1 also reads back as null.
     */
    public static Date readNullableDate(Parcel parcel) {
        long val = parcel.readLong();
        return val != -1 ? new Date(val) : null;
    }

    public static void writeNullableDate(Parcel parcel, @Nullable Date date) {
        parcel.writeLong(date != null ? date.getTime() : -1);
    }

    /**
     * Keeps today's date and the current seconds and milliseconds, replacing only the hour and
     * minute. For example, 27,000 gives 7:30. Values past a day roll forward through the lenient
     * Calendar, so 90,000 becomes 1:00 tomorrow.
     */
    public static Date toDateFromSeconds(int seconds) {

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);

        return calendar.getTime();
    }

    /**
     * Captures the device zone as it applies at the given date; createDefaultZone does the same
     * without a date.
     */
    public static TimeZoneItem createZone(Date date) {
        return new TimeZoneItem(TimeZone.getDefault().getID(), date);
    }

    public static TimeZoneItem createDefaultZone() {
        return new TimeZoneItem(TimeZone.getDefault().getID());
    }

    /**
     * Names the device zone when the appointment uses it, otherwise the appointment's own zone,
     * falling back to the device zone when none is set.
     */
    public static String getTimeZoneName(Appointment2 appointment, Date date) {
        TimeZone timeZone;
        if (appointment.isUsingDeviceTimeZone()) {
            timeZone = TimeZone.getDefault();
        } else {
            timeZone = appointment.getTimeZone();
        }

        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }

        // The daylight name is chosen only for zones that observe daylight time and when the date
        // falls inside it. The short form follows the formatter locale.
        boolean daylight = timeZone.useDaylightTime() && timeZone.inDaylightTime(date);
        return timeZone.getDisplayName(daylight, TimeZone.SHORT, LocaleUtil2.getFormatterLocale());
    }
}
