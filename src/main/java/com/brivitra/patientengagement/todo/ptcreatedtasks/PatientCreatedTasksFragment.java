/*
 * Shows the patient's own tasks in a list, switches between loading, empty and content views, and
 * lets the patient create, edit or delete tasks. onCreate gets a TaskListViewModel, starts a fetch
 * with the PatientContext stored in the arguments, and observes the returned LiveData. Each
 * TaskResult either fills the TaskAdapter or, on failure, shows an error toast and pops the back
 * stack. Creating or editing opens PtCreatedTaskFragment with this fragment as its target, and an
 * OK result from it reloads the list. Deleting removes the row at once and reloads only if the
 * server call fails; onStop then tells this fragment's own target whether anything changed.
 */
package com.brivitra.patientengagement.todo.ptcreatedtasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.HostRequest;
import com.brivitra.patientengagement.todo.models.PatientTask;
import com.brivitra.patientengagement.todo.models.RepeatSchedule;
import com.brivitra.patientengagement.todo.models.ResultCode;
import com.brivitra.patientengagement.todo.models.service.DeleteTaskResponse;
import com.brivitra.patientengagement.todo.tasks.TaskResultListener;

import java.lang.ref.WeakReference;

public class PatientCreatedTasksFragment extends Fragment implements Observer<TaskListViewModel.TaskResult>, View.OnClickListener, TaskAdapter.TaskAdapterListener, TaskResultListener {
    /**
     * Bundle key that newInstance writes the PatientContext under and getPatientContext reads it
     * back from.
     */
    private static final String PARAM_PATIENT_CONTEXT = "ToDo_PatientContext";
    public View recyclerViewContainer;
    public View loadingView;
    public TextView emptyView;
    public View createButton;
    public TaskAdapter adapter;
    /**
     * Set in onAttach, which throws for any context that is not a ComponentHost; openEditor checks
     * both the reference and its referent before use.
     */
    public WeakReference<ComponentHost> componentHost;
    /**
     * True from the end of onCreateView until onDestroyView, so showLoading and showContent never
     * touch view fields before they are assigned or after the view is gone.
     */
    public boolean viewActive = false;

    /**
     * Set after an OK editor result or any delete attempt and never cleared; onStop reports OK to
     * the target fragment when it is true, otherwise CANCEL.
     */
    public boolean taskChanged;

    public TaskListViewModel viewModel;

    /**
     * @return A new instance of PatientCreatedTasksFragment.
     */
    public static PatientCreatedTasksFragment newInstance(PatientContext patientContext) {
        PatientCreatedTasksFragment fragment = new PatientCreatedTasksFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    public final void showLoading() {
        if (!viewActive) return;
        recyclerViewContainer.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        createButton.setVisibility(View.GONE);
    }

    public final void showContent() {
        if (!viewActive) return;
        loadingView.setVisibility(View.GONE);
        createButton.setVisibility(View.VISIBLE);
        // An empty list, for example after deleting the only task, shows the empty text instead of
        // the list; the create button is visible in both cases.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);

            recyclerViewContainer.setVisibility(View.GONE);
        } else {
            recyclerViewContainer.setVisibility(View.VISIBLE);

            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditRequested(int position) {
        // getTask returns null for out-of-range positions such as the -1 a holder reports when it
        // is no longer bound, so a stale tap does nothing.
        PatientTask task = adapter.getTask(position);
        if (task == null) return;
        openEditor(task.clone());
    }

    @Override
    public void onDeleteRequested(final int position) {
        PatientTask task = adapter.getTask(position);
        if (task == null || getPatientContext() == null) return;
        // A final copy so the anonymous dialog listener can capture the task; position is captured
        // when the dialog is built.
        final PatientTask patientTask = task;
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.wp_todo_patientcreatedtask_delete_title)
                .setMessage(getContext().getString(R.string.wp_todo_patientcreatedtask_delete_body, task.getName()))
                .setCancelable(true)
                .setPositiveButton(R.string.wp_todo_patientcreatedtask_delete_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            performDelete(position, patientTask);
                        }
                    }
                })
                .setNegativeButton(R.string.wp_todo_patientcreatedtask_delete_cancel, null)
                .show();
    }

    @Override
    public void onTaskResult(HostRequest request, ResultCode resultCode, Intent data) {
        // Only an OK result for PATIENT_CREATED_TASK triggers a reload. loadTasks returns the same
        // LiveData, so the observer registered in onCreate receives the new list.
        if (request == HostRequest.PATIENT_CREATED_TASK && resultCode == ResultCode.OK) {
            showLoading();
            viewModel.loadTasks(getPatientContext());
            taskChanged = true;
        }
    }

    @Override
    public void onChanged(TaskListViewModel.TaskResult taskResult) {
        if (taskResult == null) return;
        // A failed load leaves this screen altogether; the toast is skipped if the fragment is
        // detached.
        if (taskResult.isFailed()) {
            if (getActivity() != null) {
                ToastUtils.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_LONG).show();
            }
            getFragmentManager().popBackStack();
        } else {
            // setTasks is followed by showContent, which picks the empty view or the list from the
            // new item count.
            adapter.setTasks(taskResult.getTasks());
            showContent();
        }
    }

    public final PatientContext getPatientContext() {
        // Returns null when there are no arguments or the key is absent; onCreate and
        // onDeleteRequested check for that before loading or deleting.
        return getArguments() != null && getArguments().containsKey(PARAM_PATIENT_CONTEXT) ? (PatientContext) getArguments().getParcelable(PARAM_PATIENT_CONTEXT) : null;
    }

    public final void showDeleteError() {
        if (getActivity() != null) {
            ToastUtils.makeText(getActivity(), R.string.wp_todo_patientcreatedtask_delete_fail, Toast.LENGTH_LONG).show();
        }
        // The reload replaces the adapter's list, bringing back the row that performDelete removed
        // before the server answered.
        viewModel.loadTasks(getPatientContext()); //reload tasks to adjust for failed delete
    }

    public final void performDelete(final int position, PatientTask task) {
        // The row is removed before the request runs, and before showContent, so the item count
        // already reflects the removal; removing the only task switches straight to the empty
        // view.
        adapter.removeTask(position);
        taskChanged = true;
        showContent();

        // The request completes with a DeleteTaskResponse; an unsuccessful response and a web
        // service error both lead to showDeleteError, and only success shows the short
        // confirmation toast.
        ToDoRequestFactory.getInstance().getToDoTasksByFilter(getPatientContext(), task).setCompleteListener(new CompleteListener<DeleteTaskResponse>() {
            @Override
            public void onWebServiceComplete(DeleteTaskResponse deleteTaskResponse) {
                if (!deleteTaskResponse.isSuccess()) {
                    showDeleteError();
                } else {
                    if (getActivity() != null) {
                        ToastUtils.makeText(getActivity(), R.string.wp_todo_patientcreatedtask_delete_success, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException e) {
                showDeleteError();
            }
        }).run();
    }

    public final void openEditor(PatientTask task) {
        // Hides this fragment's views from accessibility services while the editor is on top;
        // onResume sets them back to AUTO.
        getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        Fragment fragment = PtCreatedTaskFragment.newInstance(getPatientContext(), task);
        // Makes this fragment the editor's target, the same link onStop uses to report to its own
        // target.
        fragment.setTargetFragment(this, 0);
        // If the host has been collected, nothing is launched, and the views stay hidden from
        // accessibility until the next onResume.
        if (componentHost != null && componentHost.get() != null) {
            componentHost.get().launchComponentFragment(fragment, NavigationType.DRILLDOWN);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            getActivity().setTitle(R.string.wp_todo_patientcreatedtasks);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ComponentHost)) {
            throw new RuntimeException(context.toString() + " must implement ComponentHost");
        }
        componentHost = new WeakReference<>((ComponentHost) context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wp_pct_create_button) {
            // A new task starts from a fresh RepeatSchedule with repeat type 1 and goes to the
            // same editor as edits, but is passed without cloning.
            PatientTask task = new PatientTask(new RepeatSchedule());
            task.setRepeatType(1);
            openEditor(task);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the view model and its LiveData outlive view and
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(TaskListViewModel.class);

        // Without a PatientContext no load starts and no observer is registered, so the screen
        // stays on the loading view.
        if (getPatientContext() != null) {
            // The fragment is both the lifecycle owner and the Observer, so results arrive in
            // onChanged only while it is at least started.
            viewModel.loadTasks(getPatientContext()).observe(this, this);
        }

        // Built in onCreate, not onCreateView, so the list survives when the view is rebuilt on
        // return from the editor.
        adapter = new TaskAdapter(PatientCreatedTasksFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_pct_fragment, container, false);

        recyclerViewContainer = view.findViewById(R.id.wp_pct_recycler_view_container);
        RecyclerView recyclerView = view.findViewById(R.id.wp_pct_recycler_view);
        createButton = view.findViewById(R.id.wp_pct_create_button);
        loadingView = view.findViewById(R.id.wp_pct_loadingView);
        emptyView = view.findViewById(R.id.wp_pct_emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Set only after every view field is assigned, so the show methods are safe to call from
        // here on.
        viewActive = true;

        // Branded colours are applied only when the session context, organization and theme are
        // all present; otherwise the layout's own colours stay.
        if (SessionManager.get().getContext() != null
                && SessionManager.get().getContext().getOrganization() != null
                && SessionManager.get().getContext().getOrganization().getTheme() != null) {
            IPEOrganization organization = SessionManager.get().getContext().getOrganization();
            view.setBackgroundColor(organization.getTheme().getBrandedColor(getContext(),
                    IPETheme.BrandedColor.BACKGROUND_COLOR));
            emptyView.setTextColor(organization.getTheme().getBrandedColor(getContext(),
                    IPETheme.BrandedColor.TINT_COLOR));
        }

        // hasTasks is true once any result has been set, even an empty list, so a rebuilt view
        // shows content or the empty text right away instead of a spinner.
        if (adapter.hasTasks()) {
            showContent();
        } else {
            showLoading();
        }
        createButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            getActivity().setTitle(R.string.wp_todo_patientcreatedtasks);
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment target = getTargetFragment();
        // Reports only to a target that implements TaskResultListener; a target that is absent or
        // of another type is skipped.
        if (target == null || !(target instanceof TaskResultListener)) return;
        ((TaskResultListener) target).onTaskResult(HostRequest.PATIENT_CREATED_TASK, taskChanged ? ResultCode.OK : ResultCode.CANCEL, null);
    }
}
