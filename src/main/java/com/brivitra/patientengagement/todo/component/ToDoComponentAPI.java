package com.brivitra.patientengagement.todo.component;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ToDoComponentAPI implements ToDoComponent {
    @Override
    public Fragment getToDoFragment(PatientContext patientContext, Context context, String ltkId, String ltkInstant) {
        // With web access the task ID and instant become query parameters; otherwise the native
        // host gets them directly.
        if (hasToDoAccess(patientContext)) {
            return createWebFragment(patientContext, context, false, ltkId, ltkInstant, null);
        }
        return ToDoComponentHostFragment.newInstance(patientContext, ltkId, ltkInstant);
    }

    @Override
    public Fragment getToDoFragment(PatientContext patientContext, Context context, boolean isShowingChangesView) {
        if (hasToDoAccess(patientContext)) {
            // Passing true adds view=changes; false adds no view parameter, since
            // createWebFragment skips an empty view type.
            return createWebFragment(patientContext, context, false, null, null,
                    isShowingChangesView ? "changes" : null);
        }
        // The three booleans are set one at a time by the changes, manage reminders and progress
        // factories in this class, and all false otherwise.
        return ToDoComponentHostFragment.newInstance(patientContext, isShowingChangesView, false, false);
    }

    /**
     * The query is chosen by precedence: showOverdue first, then a complete task link, then
     * viewType, and at most one branch runs. For example showOverdue true with viewType "progress"
     * yields only view=tasks and overdue=true.
     */
    public final MyChartWebViewFragment createWebFragment(PatientContext pc, Context c,
                                                     boolean showOverdue, String linkTaskId, String linkTaskInstant,
                                                     @Nullable String viewType) {
        ToDoWebViewFragmentManager toDoWebManager = new ToDoWebViewFragmentManager(pc);

        List<Parameter> queries = new ArrayList<>();
        if (showOverdue) {
            queries.add(new Parameter("view", "tasks"));
            Parameter queryOverdue = new Parameter("overdue", "true");
            queries.add(queryOverdue);
        } else if (!StringUtils2.isNullOrEmpty(linkTaskId) && !StringUtils2.isNullOrEmpty(linkTaskInstant)) {
            queries.add(new Parameter("taskId", linkTaskId));
            Parameter linkTaskIdParameter = new Parameter("taskInstant", linkTaskInstant);
            queries.add(linkTaskIdParameter);
        } else if (!StringUtils2.isNullOrEmpty(viewType)) {
            Parameter changeViewParm = new Parameter("view", viewType);
            queries.add(changeViewParm);
        }
        MyChartWebArgs myChartWebArgs = new MyChartWebArgs(pc, pc, "todo", queries, new PEOrganizationInfo());
        String title = ToDoHelper.getToDoTitle(c);
        MyChartWebViewFragment toDoWebViewFragment = MyChartWebViewFragment.newInstance(myChartWebArgs,
                toDoWebManager, title, MyChartWebViewFragment.ButtonStyle.CLOSE, true);
        Bundle extras = toDoWebViewFragment.getArguments();
        if (extras != null) {
            extras.putParcelable("ToDo_PatientContext", pc);
        } else {
            extras = new Bundle();
            extras.putParcelable("ToDo_PatientContext", pc);
            toDoWebViewFragment.setArguments(extras);
        }
        return toDoWebViewFragment;
    }

    public final boolean hasToDoAccess(PatientContext pc) {
        // A null organization gives false; both MO_TO_DO and HOME_PAGE must be available.
        IPEOrganization org = pc.getOrganization();
        return org != null && org.isFeatureAvailable(SupportedFeature.MO_TO_DO) &&
                org.isFeatureAvailable(SupportedFeature.HOME_PAGE);
    }

    @Override
    public Bundle getFragmentArgumentsForChangeDetails(@NonNull PatientContext patientContext,
                                                       @NonNull Context context, String id, String dat, boolean isEncrypted) {
        String changeId;
        String changeDat;
        // Both values are URL-encoded as UTF-8 before going into the query; UTF-8 is a charset
        // every Java platform must support, so the null return only covers the checked exception.
        try {
            changeId = URLEncoder.encode(id, "UTF-8");
            changeDat = URLEncoder.encode(dat, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
        ArrayList<Parameter> queries = new ArrayList<>();
        queries.add(new Parameter("view", "changes"));
        queries.add(new Parameter("changeId", changeId));
        queries.add(new Parameter("changeDAT", changeDat));
        // The encryption flag is sent as the string 1 or 0.
        queries.add(new Parameter("isEncrypted", isEncrypted ? "1" : "0"));
        // This uses the four-argument MyChartWebArgs constructor, with no PEOrganizationInfo,
        // unlike the other web builders here.
        MyChartWebArgs webArgs = new MyChartWebArgs(patientContext, patientContext, "todochangedetails", queries);
        // The bundle is returned instead of a fragment; it carries the web args, title and CLOSE
        // button style under these string keys.
        Bundle extras = new Bundle();
        extras.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webArgs);
        extras.putString("MyChartWebViewFragment.KEY_TITLE", ToDoHelper.getToDoTitle(context));
        extras.putInt("MyChartWebViewFragment.KEY_BUTTON_STYLE", MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        return extras;
    }

    @Override
    public MyChartWebViewFragment getLinkTaskDetailWebViewFragment(@NonNull PatientContext patientContext, @NonNull Context context, String ltkId, String ltkInstant, int position) {
        List<Parameter> queries = new ArrayList<>();
        // The link task ID and instant are passed as given, without URL encoding.
        queries.add(new Parameter("ltkID", ltkId));
        queries.add(new Parameter("ltkInstant", ltkInstant));
        MyChartWebArgs myChartWebArgs = new MyChartWebArgs(patientContext, patientContext, "linktask", queries, new PEOrganizationInfo());
        // The list position goes to the web view manager along with the patient context.
        return MyChartWebViewFragment.newInstance(myChartWebArgs,
                new ToDoWebViewFragmentManager(patientContext, position), ToDoHelper.getToDoTitle(context), MyChartWebViewFragment.ButtonStyle.CLOSE);
    }

    @Override
    public MyChartWebViewFragment getToDoChangeDetailsWebViewFragment(@NonNull PatientContext patientContext,
                                                                      @NonNull Context context, String cId, String dat) {
        List<Parameter> queries = new ArrayList<>();
        queries.add(new Parameter("view", "changes"));
        // The change ID and DAT are passed without URL encoding, and no isEncrypted parameter is
        // added, unlike getFragmentArgumentsForChangeDetails.
        queries.add(new Parameter("changeId", cId));
        queries.add(new Parameter("changeDAT", dat));
        MyChartWebArgs myChartWebArgs = new MyChartWebArgs(patientContext, patientContext, "todochangedetails", queries, new PEOrganizationInfo());
        return MyChartWebViewFragment.newInstance(myChartWebArgs,
                new ToDoWebViewFragmentManager(patientContext), ToDoHelper.getToDoTitle(context), MyChartWebViewFragment.ButtonStyle.CLOSE);
    }

    @Override
    public Fragment getToDoManageRemindersFragment(PatientContext patientContext, Context context) {
        if (hasToDoAccess(patientContext)) {
            return createWebFragment(patientContext, context, false, null, null, "managereminders");
        }
        return ToDoComponentHostFragment.newInstance(patientContext, false, true, false);
    }

    @Override
    public Fragment getToDoOverdueFragment(PatientContext patientContext, Context context) {
        if (hasToDoAccess(patientContext)) {
            // Passing true selects view=tasks with overdue=true, ignoring the remaining arguments.
            return createWebFragment(patientContext, context, true, null, null, null);
        }
        return ToDoComponentHostFragment.newInstance(patientContext);
    }

    @Override
    public Fragment getToDoProgressFragment(PatientContext patientContext, Context context) {
        if (hasToDoAccess(patientContext)) {
            return createWebFragment(patientContext, context, false, null, null, "progress");
        }
        return ToDoComponentHostFragment.newInstance(patientContext, false, false, true);
    }

    @Override
    public ComponentAccessResult hasAccessForToDo(@Nullable PatientContext patientContext) {
        // Any missing piece of session data gives NOT_AUTHENTICATED before any feature is checked.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        boolean hasToDos = ToDoHelper.hasAssignedTasksPoint(patientContext);
        boolean hasPatientCreatedTasks = ToDoHelper.canViewPatientCreatedTasks(patientContext);
        boolean hasAssignedTasksOrPcTasksAccess = hasToDos || hasPatientCreatedTasks;// whether the access for assigned task or patient created task is granted

        // The health reminder, appointment and order checks are used only when neither task access
        // applies and the organization lacks HOME_PAGE.
        if (!hasAssignedTasksOrPcTasksAccess && !patientContext.getOrganization().isFeatureAvailable(
                SupportedFeature.HOME_PAGE)) {
            // whether this to do list has health reminders, appointments or orders
            hasAssignedTasksOrPcTasksAccess = ToDoHelper.canViewHealthReminders(patientContext) ||
                    ToDoHelper.canReviewAppointments(
                            patientContext) ||
                    ToDoHelper.canViewUpcomingOrders(patientContext);
        }

        // Security is checked before the server feature, so a patient with the assigned tasks
        // point at an organization without TO_DO gets MISSING_SERVER_UPDATE, while one with no
        // access at all gets MISSING_SECURITY.
        if (!hasAssignedTasksOrPcTasksAccess) {
            return ComponentAccessResult.MISSING_SECURITY;
        } else if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.TO_DO)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public ComponentAccessResult hasAccessForToDoChangesDetail(@Nullable PatientContext patientContext) {
        if (patientContext == null || patientContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        ComponentAccessResult result = hasAccessForToDo(patientContext);

        // Every result other than ACCESS_ALLOWED from hasAccessForToDo, including
        // MISSING_SECURITY, ends as MISSING_SERVER_UPDATE here.
        if (result == ComponentAccessResult.ACCESS_ALLOWED &&
                patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_TO_DO_CHANGE_DETAILS)) {
            return ComponentAccessResult.ACCESS_ALLOWED;
        } else {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

    }

    @Override
    public ComponentAccessResult hasAccessForToDoLinkTask(@Nullable PatientContext patientContext) {
        // A null context or organization already yields NOT_AUTHENTICATED from hasAccessForToDo,
        // so the organization is dereferenced below only after that check passes.
        ComponentAccessResult result = hasAccessForToDo(patientContext);
        if (result != ComponentAccessResult.ACCESS_ALLOWED) {
            return result;
        } else if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_TO_DO)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public ComponentAccessResult hasAccessForToDoManageReminders(@Nullable PatientContext patientContext) {
        ComponentAccessResult result = hasAccessForToDo(patientContext);
        if (result != ComponentAccessResult.ACCESS_ALLOWED) {
            return result;
        } else if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_TO_DO) &&
                !patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MYC3_NOTIFICATION_SETTINGS) &&
                !patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MYC3_PERSONALIZATION)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public ComponentAccessResult hasAccessForToDoProgress(@Nullable PatientContext patientContext) {
        ComponentAccessResult result = hasAccessForToDo(patientContext);
        if (result != ComponentAccessResult.ACCESS_ALLOWED) {
            return result;
        } else if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.TO_DO_PROGRESS)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        } else {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public void markChangeAsViewed(@NonNull final PatientContext patientContext, @NonNull final Context viewContext,
                                   String changeId, String changeDat, boolean isTimezoneMobile) {
        // The change ID, DAT and timezone flag go into the request; a successful response
        // refreshes alerts, and errors are ignored.
        ToDoRequestFactory
                .getInstance()
                .getToDoTasksForRangeFiltered(patientContext, changeId, changeDat, isTimezoneMobile)
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse result) {
                        if (result.isSuccess()) {
                            // Invalidate alerts so the change counts are refreshed.
                            ToDoHelper.invalidateAlerts(viewContext);
                        }
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                    }
                })
                .run();
    }

    @Override
    public void updateTaskStatus(PatientContext patientContext, final Context context, String beginDate, String endDate,
                                 final int ltkPosition, int pageSize) {
        // Without a patient no request is sent.
        if (patientContext == null || patientContext.getPatient() == null) {
            return;
        }
        // A successful response is ignored; only a failure produces feedback, a long toast shown
        // when a context is available.
        ToDoRequestFactory.getInstance()
                .getToDoTasksForRangePage(patientContext, beginDate, endDate, ltkPosition, pageSize)
                .setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
                    @Override
                    public void onWebServiceComplete(DeleteTaskResponse result) {
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        if (context != null) {
                            ToastUtils.makeText(context, R.string.wp_todo_service_puttask_failed, Toast.LENGTH_LONG).
                                    show();
                        }
                    }
                })
                .run();
    }
}
