/*
 * Declares the to-do feature contract. It has five access checks, each taking a nullable
 * PatientContext, and factories for the list, progress, overdue and reminder fragments. It also
 * has web-view fragments for linked task and change details, and two methods that write back
 * state: marking a change viewed and updating a task status.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

public interface ToDoComponent extends Component {
    ComponentAccessResult hasAccessForToDo(@Nullable PatientContext patientContext);
    ComponentAccessResult hasAccessForToDoProgress(@Nullable PatientContext patientContext);
    ComponentAccessResult hasAccessForToDoLinkTask(@Nullable PatientContext patientContext);
    ComponentAccessResult hasAccessForToDoChangesDetail(@Nullable PatientContext patientContext);
    ComponentAccessResult hasAccessForToDoManageReminders(@Nullable PatientContext patientContext);

    /**
     * The two getToDoFragment overloads either take an includeOverdue flag or target one activity
     * within an organization.
     */
    Fragment getToDoFragment(PatientContext patientContext, Context context, boolean includeOverdue);
    Fragment getToDoFragment(PatientContext patientContext, Context context, String activityId, String orgId);
    Fragment getToDoProgressFragment(PatientContext patientContext, Context context);
    /**
     * taskStatus here, and status and statusUpdateOrigin in updateTaskStatus, are plain ints whose
     * allowed values this interface doesn't define.
     */
    MyChartWebViewFragment getLinkTaskDetailWebViewFragment(@NonNull PatientContext patientContext, @NonNull Context context, String activityId, String taskId, int taskStatus);
    Bundle getFragmentArgumentsForChangeDetails(@NonNull PatientContext patientContext, @NonNull Context context, String activityId, String changeId, boolean showTaskList);
    MyChartWebViewFragment getToDoChangeDetailsWebViewFragment(@NonNull PatientContext patientContext, @NonNull Context context, String activityId,  String changeId);
    /**
     * The viewed flag lets the same call mark a change as viewed or as not viewed.
     */
    void markChangeAsViewed(@NonNull PatientContext patientContext, @NonNull Context context, String toDoTaskId, String changeId, boolean viewed);
    Fragment getToDoManageRemindersFragment(PatientContext patientContext, Context context);
    Fragment getToDoOverdueFragment(PatientContext patientContext, Context context);
    void updateTaskStatus(PatientContext patientContext, Context context, String activityId, String taskId, int status, int statusUpdateOrigin);
}
