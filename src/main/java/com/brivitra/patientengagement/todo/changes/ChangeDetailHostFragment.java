/*
 * Hosts a ChangeDetailFragment as a child fragment. newInstance stores the change, the patient
 * context and the viewed flag. onCreate copies the change and the flag into public fields unless
 * the change is already set, then addDetailFragment adds the child under a fixed tag. onCreateView
 * paints the root with the organization's background color, onActivityCreated sets the activity
 * title for changes, and onStop restores the to-do title and makes the to-do fragment's content
 * accessible again.
 */
package com.brivitra.patientengagement.todo.changes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ToDoChange;
import com.brivitra.patientengagement.todo.tasks.ToDoFragment;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

public class ChangeDetailHostFragment extends Fragment{
    public ToDoChange toDoChange;
    public ChangeDetailFragment changeDetailFragment;
    public boolean viewedByUser;

    public static Fragment newInstance(PatientContext patientContext, ToDoChange change, boolean viewedByUser) {
        Fragment changeDetailHostFragment = new ChangeDetailHostFragment();

        Bundle args = new Bundle();
        args.putParcelable("ToDo.changes.ToDoChangeDetailHostFragment.ToDoChange", change);
        args.putParcelable("ToDo_PatientContext", patientContext);
        args.putBoolean("ToDo.changes.ToDoChangeDetailHostFragment.ViewedByUser", viewedByUser);
        changeDetailHostFragment.setArguments(args);

        return changeDetailHostFragment;
    }

    public final void addDetailFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking up the child by tag first reuses an instance the child manager already holds,
        // such as one restored after recreation, instead of creating a duplicate.
        changeDetailFragment = (ChangeDetailFragment) fragmentManager.findFragmentByTag("ToDo.changes.ToDoChangeDetailFragment");
        if (changeDetailFragment == null) {
            changeDetailFragment = ChangeDetailFragment.newInstance(getPatientContext(), toDoChange, viewedByUser);
        }

        // Adding only when the child is not already added keeps a single child in the container.
        // When nothing was queued, the transaction stays empty and is not committed.
        if (!changeDetailFragment.isAdded()) {
            transaction.add(R.id.wp_todo_change_details_fragment_layout, changeDetailFragment, "ToDo.changes.ToDoChangeDetailFragment");
        }

        if (!transaction.isEmpty()) {
            transaction.commit();
            // Executing pending transactions right after the commit attaches the child
            // synchronously, so changeDetailFragment is in the manager when this method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    public final PatientContext getPatientContext() {
        PatientContext patientContext = null;
        if (getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            patientContext = getArguments().getParcelable("ToDo_PatientContext");
        }
        return patientContext;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getResources().getString(R.string.wp_todo_changes_activity));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (toDoChange == null) {
            Bundle args = getArguments();
            if (args != null) {
                toDoChange = (ToDoChange) args.getParcelable("ToDo.changes.ToDoChangeDetailHostFragment.ToDoChange");
                viewedByUser = args.getBoolean("ToDo.changes.ToDoChangeDetailHostFragment.ViewedByUser");
            }
        }

        // Runs on every onCreate, so the tag lookup in addDetailFragment is what keeps a second
        // child from being added.
        addDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_todo_change_details_fragment, container, false);
        // Each link of the chain is checked; with no context, organization or theme, the layout's
        // own background stays.
        if (getPatientContext() != null && getPatientContext().getOrganization() != null && getPatientContext().getOrganization().getTheme() != null) {
            View rootView = view.findViewById(R.id.wp_root);
            rootView.setBackgroundColor(getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));

        Fragment todoFragment = getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
        if (todoFragment != null && todoFragment instanceof ToDoFragment) {
            ((ToDoFragment)todoFragment).setContentAccessible(true);
        }
    }
}
