package com.brivitra.patientengagement.todo.component;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.tasks.ToDoFragment;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

public class ToDoComponentHostFragment extends Fragment {

    public static Fragment newInstance(PatientContext patientContext) {
        return createFragment(patientContext, false, "", "", true,
                false,
                false);
    }

    public static Fragment newInstance(PatientContext patientContext, String taskId, String taskInstant) {
        return createFragment(patientContext, false, taskId, taskInstant, false,
                false,
                false);
    }

    /**
     * Overdue is always false here. If several flags are true, changes beats progress and progress
     * beats reminders. For example, (false, true, true) opens the progress tab and ignores
     * reminders.
     */
    public static Fragment newInstance(PatientContext patientContext, boolean showToDoChanges, boolean showManageReminders, boolean showToDoProgress) {
        return createFragment(patientContext, showToDoChanges, "", "", false,
                showManageReminders,
                showToDoProgress);
    }

    /**
     * Returns null when there are no arguments or the patient-context key is absent.
     * onActivityCreated calls this for each variant it builds and again for theming.
     */
    public final PatientContext getPatientContext() {
        PatientContext patientContext = null;
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            patientContext = getArguments().getParcelable("ToDo_PatientContext");
        }
        return patientContext;
    }

    /**
     * Every key is written, including empty strings for absent deep-link values, so the reads in
     * onActivityCreated find each key. The key strings must match those reads exactly.
     */
    public static Fragment createFragment(PatientContext patientContext, boolean showToDoChanges, String taskId, String taskInstant, boolean showOverdueTasks,
                                          boolean showManageReminders,
                                          boolean showToDoProgress) {
        Fragment fragment = new ToDoComponentHostFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", patientContext);

        args.putBoolean("ToDo.tasks.ToDoComponentHostFragment.showToDoChange", showToDoChanges);

        args.putString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID", taskId);
        args.putString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant", taskInstant);
        args.putBoolean("ToDo.tasks.ToDoComponentHostFragment.deepLinkOverdue", showOverdueTasks);

        args.putBoolean("ToDo.tasks.ToDoComponentHostFragment.showToDoManageReminders", showManageReminders);
        args.putBoolean("ToDo.tasks.ToDoComponentHostFragment.showToDoProgress", showToDoProgress);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment toDoFragment = null;
        boolean showToDoChanges = false;
        String deepLinkTaskID = "";
        String deepLinkTaskInstant = "";
        // flag first holds the changes flag. After its value is copied into showToDoChanges, it is
        // reused for the overdue flag.
        boolean flag = false;
        boolean showReminders = false;
        boolean showProgress = false;

        // Without arguments every flag stays false and the deep-link values stay empty, which
        // leads to the default branch.
        if (getArguments() != null) {
            flag = getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.showToDoChange") ? getArguments().getBoolean("ToDo.tasks.ToDoComponentHostFragment.showToDoChange") : false;
            deepLinkTaskID = getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID") ? getArguments().getString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskID") : "";
            deepLinkTaskInstant = getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant") ? getArguments().getString("ToDo.tasks.ToDoComponentHostFragment.deepLinkTaskInstant") : "";
            showToDoChanges = flag;
            flag = getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.deepLinkOverdue") ? getArguments().getBoolean("ToDo.tasks.ToDoComponentHostFragment.deepLinkOverdue") : false;
            showReminders = getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.showToDoManageReminders") ? getArguments().getBoolean("ToDo.tasks.ToDoComponentHostFragment.showToDoManageReminders") : false;
            showProgress = getArguments().containsKey("ToDo.tasks.ToDoComponentHostFragment.showToDoProgress") ? getArguments().getBoolean("ToDo.tasks.ToDoComponentHostFragment.showToDoProgress") : false;
        }

        if (getFragmentManager() != null) {
            // The lookup uses this fragment's own FragmentManager, so the child is placed beside
            // this host rather than in a child manager. A match is reused as is, and branch
            // selection is skipped.
            toDoFragment = (ToDoFragment) getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");

            if (toDoFragment == null) {
                if (showToDoChanges) {
                    toDoFragment = ToDoFragment.newInstanceForTab(getPatientContext(), ToDoFragment.ToDoTab.TODO_CHANGES_ACTIVITY);
                } else if (flag) {
                    toDoFragment = ToDoFragment.newInstance2(getPatientContext());
                } else if (showProgress) {
                    toDoFragment = ToDoFragment.newInstanceForTab(getPatientContext(), ToDoFragment.ToDoTab.TODO_PROGRESS_ACTIVITY);
                } else {
                    PatientContext pc = getPatientContext();
                    if (showReminders) {
                        // requestShowManageReminders is called on the new instance before the
                        // transaction below adds it.
                        toDoFragment = ToDoFragment.newInstance(pc);
                        ((ToDoFragment) toDoFragment).requestShowManageReminders();
                    } else {
                        toDoFragment = ToDoFragment.newInstanceWithArgs(pc, ToDoFragment.ToDoTab.TODO_ACTIVITY, deepLinkTaskID, deepLinkTaskInstant, false);
                    }
                }
            }

            // Keeps a reused fragment that is already attached from being added twice.
            if (!toDoFragment.isAdded()) {
                getFragmentManager().beginTransaction().add(R.id.wp_component_frame, toDoFragment, "ToDo.tasks.ToDoHostFragment").commit();
            }
        }

        // Theming is skipped when either the patient context or its organization is null.
        if (getPatientContext() != null && getPatientContext().getOrganization() != null) {
            ToDoThemeHelper.setTheme(getContext(), getPatientContext().getOrganization().getTheme());
        }
    }
}
