package com.brivitra.patientengagement.todo.changes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ToDoComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ToDoChange;
import com.brivitra.patientengagement.todo.models.service.TaskListData;
import com.brivitra.patientengagement.todo.tasks.ToDoFragment;
import com.brivitra.patientengagement.todo.tasks.ToDoSummaryFragment;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.List;

/**
 * ToDoChangesFragment is the fragment for displaying a list of changes for tasks.
 */
public class ToDoChangesFragment extends Fragment implements ToDoSummaryFragment.ErrorAndDataListener,
        ToDoChangesAdapter.ChangeClickListener {

    private static final String TODOCHANGESFRAGMENT_KEY_PATIENTCONTEXT = "ToDo_PatientContext";
    /**
     * Set only in onAttach; onCreateView, onResume, countUnreadChanges and onChangeOpened calls
     * dereference it without a null check, so they rely on attachment having happened first.
     */
    @Nullable
    public ChangesHost host;
    public RecyclerView recyclerView;
    public ToDoChangesAdapter adapter;
    public View loadingView;
    public View noChangesView;
    public View errorView;
    /**
     * Written only by showChanges when it gets non-null data, so it stays false until the first
     * load.
     */
    public boolean hasTodayChange;

    /**
     * Client supplied interface for custom Changes behavior
     */
    public interface ChangesHost {
        /**
         * A null result means the data is not loaded yet; showChanges treats it as the loading
         * state.
         */
        TaskListData getChanges();

        /**
         * Called only after a detail fragment has been committed, with the change DAT first and
         * the ID second.
         */
        void onChangeOpened(String changeDat, String changeId);
    }

    public ToDoChangesFragment() {
        // Required empty public constructor.
    }

    /**
     * The patient context goes into the fragment arguments rather than a field, so
     * getPatientContext can read it after the framework recreates the fragment.
     */
    public static ToDoChangesFragment newInstance(PatientContext patientContext) {
        ToDoChangesFragment fragment = new ToDoChangesFragment();
        Bundle args = new Bundle();
        args.putParcelable(TODOCHANGESFRAGMENT_KEY_PATIENTCONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return The PatientContext applicable to this instance of ToDoChangesFragment, or null if it is not
     * valid.
     */
    public final PatientContext getPatientContext() {
        // Yields null when there are no arguments or the key was never stored, for example when
        // the fragment was built with the empty constructor.
        return getArguments() != null && getArguments().containsKey(TODOCHANGESFRAGMENT_KEY_PATIENTCONTEXT) ?
                (PatientContext) getArguments().getParcelable(TODOCHANGESFRAGMENT_KEY_PATIENTCONTEXT) :
                null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment is accepted as host; the hosting activity is never checked.
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof ChangesHost) {
            host = (ChangesHost) parentFrag;
        } else {
            throw new IllegalArgumentException(parentFrag.toString()
                    + " must implement " + ChangesHost.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so the same adapter and its items survive view
        // recreation; its constructor reads a string resource, so a context is needed.
        adapter = new ToDoChangesAdapter(getContext(), getPatientContext());
        adapter.setChangeListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wp_todo_changes_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.wp_todo_changes_recycler_view);
        loadingView = rootView.findViewById(R.id.Loading_Container);
        errorView = rootView.findViewById(R.id.wp_error_view);
        noChangesView = rootView.findViewById(R.id.wp_no_todo_changes);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //Show changes only if the task point was given to the user
        if (ToDoHelper.hasAssignedTasksPoint(getPatientContext())) {
            // Without the assigned tasks point the host data is never read; the loading view is
            // hidden and the empty view is shown instead.
            showChanges(host.getChanges());
        } else {
            loadingView.setVisibility(View.GONE);
            noChangesView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the adapter items on every resume, for example when returning from a detail
        // fragment on the back stack; only the list is refreshed here, not the loading, empty or
        // error views.
        if (host.getChanges() != null) {
            adapter.updateItems(getContext(), host.getChanges());
        }
    }

    /**
     * Display the changes, and show the loading view if changes are null
     *
     * @param changes The changes to display.
     */
    public final void showChanges(TaskListData changes) {
        // Null only reveals the loading view and leaves the list and other views as they were,
        // waiting for onDataLoaded.
        if (changes == null) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.updateItems(getContext(), changes);
            if (noChangesView != null) {
                // For a null or empty list the adapter still holds its information header, so that
                // one row shows above the empty view.
                if (changes.getToDoChanges() == null || changes.getToDoChanges().size() == 0) { //No changes exist
                    noChangesView.setVisibility(View.VISIBLE);
                } else {
                    noChangesView.setVisibility(View.GONE);
                }
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            // Recomputed on every non-null load, so a later load without a change dated today
            // resets it to false.
            hasTodayChange = containsTodayChange(changes.getToDoChanges());
        }
    }

    /**
     * @return number of changes in the host's data that have not been viewed.
     */
    public int countUnreadChanges() {
        // Reads the host data, not the adapter items, so headers are never counted; for example
        // three changes with one viewed give 2, and missing data gives 0.
        int counter = 0;
        TaskListData changes = host.getChanges();
        if (changes != null && changes.getToDoChanges() != null) {
            for (ToDoChange tdc : changes.getToDoChanges()) {
                if (!tdc.isViewed()) {
                    counter++;
                }
            }
        }
        return counter;
    }

    @Override
    public void onError(WebServiceException exception) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }

        boolean errorHandled = false;
        // This local host shadows the ChangesHost field; when the context's ComponentHost reports
        // it handled the failure, the generic server error is skipped.
        if (getContext() instanceof ComponentHost) {
            ComponentHost host = (ComponentHost) getContext();
            errorHandled = host.handleWebServiceTaskFailed(exception);
        }

        if (!errorHandled) {
            ToDoHelper.showServerError(getActivity());
        }
    }

    @Override
    public void onDataLoaded(TaskListData changes) {
        // Alerts are invalidated before the new data is shown.
        ToDoFragment parentFragment = (ToDoFragment) getParentFragment();
        if (parentFragment != null && parentFragment.getContext() != null) {
            ToDoHelper.invalidateAlerts(parentFragment.getContext());
        }
        showChanges(changes);
    }

    /**
     * The method to be called when a change item is clicked inside ToDoChangesFragment.
     * It renders a new fragment of either the change details web view, if the required change details
     * features are available or the organization is unknown, or ChangeDetailHostFragment otherwise.
     *
     * @param toDoChange The selected change chosen to display the details.
     */
    @Override
    public void onChangeClicked(ToDoChange toDoChange) {
        ToDoFragment parent = (ToDoFragment) getParentFragment();
        if (parent == null) {
            return;
        }

        parent.setContentAccessible(true);
        Fragment fragment = null;
        // The native detail fragment is used when the organization lacks either
        // MOBILE_OPTIMIZED_WEB or MO_TO_DO_CHANGE_DETAILS; for example an organization with
        // MOBILE_OPTIMIZED_WEB but not MO_TO_DO_CHANGE_DETAILS gets the native screen.
        if (getPatientContext() != null && getPatientContext().getOrganization() != null
                && (!getPatientContext().getOrganization().isFeatureAvailable(SupportedFeature.MOBILE_OPTIMIZED_WEB)
                || !getPatientContext().getOrganization().isFeatureAvailable(SupportedFeature.MO_TO_DO_CHANGE_DETAILS))) {
            // The viewed flag is captured at click time and handed to the detail fragment.
            fragment = ChangeDetailHostFragment.newInstance(getPatientContext(), toDoChange, toDoChange.isViewed());
        } else {
            ToDoComponent todo = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ToDo, ToDoComponent.class);
            if (todo != null && getContext() != null) {
                fragment = todo.getToDoChangeDetailsWebViewFragment(getPatientContext(), getContext(),
                        toDoChange.getChangeId(), toDoChange.getChangeDat());
            }
        }

        // Show the details fragment if one was created.
        FragmentManager fm = parent.getFragmentManager();
        if (fragment != null && fm != null) {
            // The detail fragment is added on top of the list and pushed on the back stack, so
            // Back pops it and onResume refreshes the list.
            fm.beginTransaction()
                    .add(R.id.wp_component_frame, fragment)
                    .addToBackStack(null)
                    .commit();
            if (!toDoChange.isViewed()) {
                Fragment appFragment = fm.findFragmentByTag("ToDo.tasks.ToDoHostFragment");
                if (appFragment instanceof ToDoFragment) {
                    ToDoFragment toDoFragment = (ToDoFragment) appFragment;
                    toDoFragment.updateBadges();
                }
            }
            host.onChangeOpened(toDoChange.getChangeDat(), toDoChange.getChangeId());
        }
    }

    /**
     * @return true if todo changes list has change of today, and false otherwise
     */
    public boolean containsTodayChange(List<ToDoChange> changes) {
        if (changes == null || changes.size() == 0) {
            return false;
        }

        for (int i = 0; i < changes.size(); i++) {
            // Stops at the first change whose date is today, so only a list with no such change is
            // fully scanned.
            if (changes.get(i) instanceof ToDoChange && DateUtil.isDateToday(changes.get(i).getDate())) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return hasTodayChange
     */
    public boolean getHasTodayChange() {
        // Reflects the last non-null data passed to showChanges.
        return hasTodayChange;
    }

}
