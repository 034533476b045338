/*
 * Declares the requests the to-do feature can build. They read tasks by id, filter, provider, date
 * range, page or completion state; read summary, progress, change and reminder data; and submit
 * updates, patient-created tasks and deletions. Every method takes the PatientContext first and
 * returns a WebServiceRequest rather than results, so the interface holds no state and imposes no
 * call order.
 */
package com.brivitra.patientengagement.todo.component;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.TaskUpdateResult;
import com.brivitra.patientengagement.todo.models.ToDoReminderSettings;
import com.brivitra.patientengagement.todo.models.ToDoTaskUpdate;

import java.util.List;

public interface ToDoRequestFactory2 {

    WebServiceRequest getToDoTaskById(PatientContext patientContext, int taskId, String taskInstant);

    WebServiceRequest getToDoTasksByFilter(PatientContext patientContext, PatientTask query);

    WebServiceRequest getToDoTasksForProvider(PatientContext patientContext, String providerId);

    WebServiceRequest getToDoTasksForRange(PatientContext patientContext, String fromDate, String toDate);

    /**
     * Adds paging to the range query. pageNum and tab are plain ints whose numbering this
     * interface does not fix.
     */
    WebServiceRequest getToDoTasksForRangePage(PatientContext patientContext, String fromDate, String toDate, int pageNum, int tab);

    WebServiceRequest getToDoTasksForRangeFiltered(PatientContext patientContext, String fromDate, String toDate, boolean hideFutureTasks);

    WebServiceRequest updateToDoTasks(PatientContext patientContext, List<TaskUpdateResult> updateResults);

    WebServiceRequest getToDoTasks(PatientContext patientContext);

    WebServiceRequest getToDoTasksByCompletion(PatientContext patientContext, boolean showCompleted);

    WebServiceRequest getToDoTasksPage(PatientContext patientContext, int pageNum, int tab);

    WebServiceRequest getToDoSummary(PatientContext patientContext);

    WebServiceRequest submitPatientCreatedTask(PatientContext patientContext, PatientTask query);

    WebServiceRequest getToDoReminderSettings(PatientContext patientContext, boolean showTopItem, boolean showBottomItem, String optOutType, ToDoReminderSettings toDoReminderSettings);

    WebServiceRequest getToDoProgress(PatientContext patientContext);

    WebServiceRequest getToDoChanges(PatientContext patientContext);

    WebServiceRequest submitToDoTaskUpdates(PatientContext patientContext, List<ToDoTaskUpdate> taskUpdateResults);

    WebServiceRequest getToDoManageReminders(PatientContext patientContext);
    /**
     * The tasks to delete are identified by a list of string ids.
     */
    WebServiceRequest deleteToDoTasks(PatientContext patientContext, List<String> taskIEN);
}
