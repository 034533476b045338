package com.brivitra.patientengagement.todo.ptcreatedtasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.service.TaskListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskListViewModel extends ViewModel {
    /**
     * Lets loadTasks take a different source than the default network request; the fetcher must
     * call exactly one of the two listeners.
     */
    public interface TaskFetcher {
        void fetch(PatientContext patientContext, CompleteListener<TaskListResponse> completeListener, ErrorListener errorListener);
    }

    public class DefaultTaskFetcher implements TaskFetcher {
        @Override
        public void fetch(PatientContext patientContext, CompleteListener<TaskListResponse> completeListener, ErrorListener errorListener) {
            ToDoRequestFactory.getInstance().getToDoManageReminders(patientContext)
                    .setCompleteListener(completeListener)
                    .setErrorListener(errorListener)
                    .run();
        }
    }

    public MutableLiveData<TaskResult> result;

    public final void publishTasks(List<PatientTask> tasks) {
        // Created here too, so publishTasks can be called before loadTasks.
        if (result == null) {
            result = new MutableLiveData<>();
        }

        if (tasks == null) {
            // A null list from the response becomes an empty list, so observers get an empty,
            // non-failed result rather than null tasks.
            tasks = new ArrayList<>();
        }

        // Sorts in place: tasks without a schedule go last, the rest by due time in seconds, and
        // ties by name ignoring case when both names are non-null. Example: ("b", 3600), ("A",
        // 3600), ("c", 1800) sorts to c, A, b.
        Collections.sort(tasks, new Comparator<PatientTask>() {
            @Override
            public int compare(PatientTask a, PatientTask b) {
                if (a.equals(b)) return 0;
                if (b.getSchedule() == null) {
                    return a.getSchedule() == null ? 0 : -1;
                } else if (a.getSchedule() == null) {
                    return 1;
                }

                int ret = Integer.compare(a.getSchedule().getDueTimeInSeconds(), b.getSchedule().getDueTimeInSeconds());

                if (ret == 0 && a.getName() != null && b.getName() != null) {
                    ret = a.getName().compareToIgnoreCase(b.getName());
                }
                return ret;
            }
        });

        result.setValue(new TaskResult(tasks));
    }

    public final void fetchTasks(PatientContext patientContext, TaskFetcher taskFetcher) {
        taskFetcher.fetch(patientContext, new CompleteListener<TaskListResponse>() {
            @Override
            public void onWebServiceComplete(TaskListResponse taskListResponse) {
                publishTasks(taskListResponse.getTasks());
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException e) {
                // Relies on loadTasks having created result before fetchTasks is called.
                result.setValue(new TaskResult(true));
            }
        });
    }

    public LiveData<TaskResult> loadTasks(PatientContext patientContext) {
        return loadTasks(patientContext, new DefaultTaskFetcher());
    }

    public LiveData<TaskResult> loadTasks(PatientContext patientContext, TaskFetcher taskFetcher) {
        if (result == null) {
            result = new MutableLiveData<>();
        }

        fetchTasks(patientContext, taskFetcher);

        return result;
    }

    /**
     * Either a task list with failed false, or failed true with tasks left null; onChanged checks
     * isFailed before reading the tasks.
     */
    public class TaskResult {
        public TaskResult(List<PatientTask> tasks) {
            this.tasks = tasks;
        }
        public TaskResult(boolean failed) {
            this.failed = failed;
        }


        public boolean failed;
        public List<PatientTask> tasks;

        public boolean isFailed() {
            return failed;
        }

        public List<PatientTask> getTasks() {
            return tasks;
        }
    }
}
