/*
 * Holds the state of one medication bucket screen across activity recreation: the bucket, the list
 * model built from it, and the set of tasks already reported as viewed. The host fragment creates
 * it with a patient context, calls populate once with the bucket, and then reads getBucket and
 * getHelper. Viewed-task reports from the detail list arrive through markTasksViewed, which sends
 * each task at most once per instance. setRetainInstance keeps this same object, and so the same
 * helper and viewed set, when the activity is rebuilt.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationEntry;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.ToDoTaskUpdate;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Background fragment to contain the tasks helper and any other long-running async state.
 */
public class MedsBucketRetainedFragment extends Fragment {

    /**
     * Created lazily by getHelper; read through that method so callers never see null.
     */
    public ListItem tasksHelper;
    public HashSet viewedTasks;
    public MedicationTask bucket;

    public MedicationTask getBucket() {
        return bucket;
    }

    public static MedsBucketRetainedFragment newInstance(PatientContext ctx) {
        MedsBucketRetainedFragment fragment = new MedsBucketRetainedFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", ctx);
        fragment.setArguments(args);
        return fragment;
    }

    public MedsBucketRetainedFragment(){
        // Created in the constructor, so the set exists before the fragment is attached or added.
        viewedTasks = new HashSet();
    }

    public void populate(MedicationTask bucket, Context context)
    {
        this.bucket = bucket;
        // Loads the bucket's tasks and medication entries into the helper, with every other
        // argument passed as null; requires a non-null bucket.
        getHelper().loadItems(getPatientContext(), null,null,null,null, this.bucket.getTasks(), this.bucket.getMedicationEntries(),null);
        // The footer date comes from the first task when there is one, otherwise from the first
        // medication entry; with neither, no footer is added. For example, two tasks and five
        // entries use the first task's display date.
        if (this.bucket.getTasks().size()>=1) {
            Date bucketDate = ((TodoTask) this.bucket.getTasks().get(0)).getDisplayDate();
            getHelper().addFooter(bucketDate, TaskItem.of(bucketDate, context.getString(R.string.wp_todo_medscoach_footer_warning)));
        }
        else if ( this.bucket.getMedicationEntries().size()>=1){
            Date bucketDate = ((MedicationEntry) this.bucket.getMedicationEntries().get(0)).getDate();
            getHelper().addFooter(bucketDate, TaskItem.of(bucketDate, context.getString(R.string.wp_todo_medscoach_footer_warning)));
        }

        // Refreshes the helper only after the items and footer are in place.
        getHelper().refresh(context, getPatientContext());
    }

    public void markTasksViewed(List<TodoTask> tasks){
        // Without a patient, nothing is recorded in the set and nothing is sent.
        if(getPatientContext()!= null && getPatientContext().getPatient()!= null) {
            List<ToDoTaskUpdate> taskUpdates = new ArrayList<>();
            for(TodoTask task : tasks){
                // A task enters the set before any request runs, so a later call does not resend
                // it even if this submission fails.
                if(!viewedTasks.contains(task)){
                    viewedTasks.add(task);
                    taskUpdates.add(new ToDoTaskUpdate(task, ToDoTaskUpdate.UpdateType.TASK_INSTANCE_VIEWED));
                }
            }

            // An empty list, or one whose tasks were all seen already, sends no request.
            if(taskUpdates.size() < 1) return;

            // One batched request carries a TASK_INSTANCE_VIEWED update for each new task; both
            // its result and any error are ignored.
            ToDoRequestFactory.getInstance().submitToDoTaskUpdates(getPatientContext(), taskUpdates).setCompleteListener(
                    new CompleteListener<DeleteTaskResponse>() {
                        @Override
                        public void onWebServiceComplete(DeleteTaskResponse result) {
                            //Nothing to do here
                        }
                    }
            ).setErrorListener(new ErrorListener() {
                        @Override
                        public void onWebServiceError(WebServiceException e) {
                            //Nothing to do here
                        }
                    }
            ).run();
        }
    }




    public final PatientContext getPatientContext() {
        // Null when the fragment was not built through newInstance.
        if(getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    public ListItem getHelper() {
        if (tasksHelper == null) tasksHelper = new ListItem();
        return tasksHelper;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, along with its helper and viewed set, across activity recreation.
        this.setRetainInstance(true);
    }
}
