/*
 * Shows the list of future to-do tasks, or an empty-state view when the adapter has none, inside a
 * host fragment that it looks up by tag when attached. The adapter must be supplied through
 * setListener before attach, because onAttach copies it into the adapter field that onViewCreated
 * hands to the recycler view. Tasks that become visible are reported to the host in two ways: when
 * scrolling settles, and on the first global layout after the container is tagged LOG_TASK, which
 * onViewCreated and onConfigurationChanged both do. updateVisibility hides every state view and
 * then reveals one, chosen from the adapter's contents.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.shared.GrowableRecyclerView;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

import java.util.List;

public class ToDoFutureTaskFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the patient context.
     */
    private static final String PATIENT_CONTEXT = "ToDoFutureTaskFragment_PatientContext";
    public View errorView;
    public View loadingView;
    public ConstraintLayout emptyView;
    public View futureContainer;

    /**
     * Set by showPendingUpdate and cleared by showLoading; while true, updateIfPending recomputes
     * which view is shown.
     */
    public boolean showPending = false;
    /**
     * Holds the list container once updateVisibility has shown it.
     */
    public View pendingView;

    public ToDoFragment host;
    /**
     * Adapter supplied by setListener; it survives detach and is copied into adapter on each
     * attach.
     */
    public ToDoTaskAdapter listener;
    /**
     * Adapter in use while attached; null before onAttach and after onDetach, in which case
     * updateVisibility shows the empty view.
     */
    public ToDoTaskAdapter adapter;

    public GrowableRecyclerView recyclerView;

    /**
     * Kept so onDestroyView can unregister the same instance that onViewCreated added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Shows the spinner and hides the list; clearing showPending first means the updateIfPending
     * call below leaves the loading view in place instead of switching straight back to the list
     * or empty view.
     */
    public void showLoading() {
        showPending = false;
        loadingView.setVisibility(View.VISIBLE);
        futureContainer.setVisibility(View.GONE);
        updateIfPending();
    }

    /**
     * Example: an adapter with three items gets notifyDataSetChanged and the list container, while
     * a null adapter or one with no items gets the empty view; the error and loading views end up
     * hidden in both cases.
     */
    public final void updateVisibility() {
        // The activity is null when the fragment is not attached, so the title is only set while
        // attached.
        if (getActivity() != null) {
            getActivity().setTitle(getContext().getString(R.string.wp_todo_future_task_list_header));
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        futureContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // Only the task list is remembered as the pending view; the empty view is shown directly
        View shownView;
        if (adapter != null && !adapter.hasNoItems()) {
            adapter.notifyDataSetChanged();
            shownView = futureContainer;
            pendingView = shownView;
        } else {
            shownView = emptyView;
        }
        shownView.setVisibility(View.VISIBLE);

    }

    public final void updateIfPending() {
        if (showPending) {
            updateVisibility();
        }
    }

    /**
     * Marks an update as pending and applies it at once, so later updateIfPending calls keep
     * refreshing until showLoading clears the flag.
     */
    public void showPendingUpdate() {
        showPending = true;
        updateVisibility();
    }

    public void setListener(ToDoTaskAdapter listener){
        this.listener = listener;
    }

    /**
     * The patient context goes into the arguments so it is restored with the fragment after
     * recreation.
     */
    public static ToDoFutureTaskFragment newInstance(final PatientContext patientContext){
        ToDoFutureTaskFragment fragment = new ToDoFutureTaskFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(PATIENT_CONTEXT, patientContext);
        fragment.setArguments(arguments);
        return fragment;

    }

    /** Recycler related functions **/
    public final void loadRecyclerTasks(){
        loadVisibleTasks(recyclerView);
    }

    public final void loadVisibleTasks(RecyclerView recycler) {
        List<TodoTask> tasks = ToDoHelper.getVisibleEntries(recycler);
        if(tasks != null && tasks.size() > 0) {
            this.host.updateTasks(tasks);
        }
    }

    /** Generic lifecycle and UI related functions **/

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        Fragment parentFragment = getFragmentManager().findFragmentByTag("ToDo.tasks.ToDoHostFragment");
        if(parentFragment instanceof ToDoFragment){
            this.host = (ToDoFragment) parentFragment;
        }
        else{
            throw new IllegalArgumentException(toString()+ " is missing " + ToDoFragment.class.getName());
        }

        // If setListener has not been called yet, adapter stays null and the recycler starts
        // without one.
        this.adapter = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the working reference is dropped; listener keeps the adapter so the next onAttach
        // restores it.
        this.adapter = null;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-arms the one-shot layout listener so visible tasks are reported again after the
        // layout for the new configuration.
        futureContainer.setTag(TodoFragment.TagState.LOG_TASK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on resume because onStop replaces it with the general to-do
        // title.
        getActivity().setTitle(getContext().getString(R.string.wp_todo_future_task_list_header));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item from the menu while this fragment is shown; setHasOptionsMenu in
        // onCreateView is what makes the system call this.
        menu.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.host.setContentAccessible(false);
        getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));
    }

    @Override
    public void onDestroyView() {
        // The view is already detached here, so the listener is removed from the window's
        // observer, which took it over when the view was attached.
        if (getActivity() != null && layoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.wp_todo_task_fragment,container,false);
        errorView = view.findViewById(R.id.wp_error_view);
        // The background colour follows the current time of day, as do the text colours set in
        // onViewCreated.
        view.setBackgroundColor(ToDoThemeHelper.getBackgroundColor(getContext(),ToDoThemeHelper.getCurrentTimeOfDay()));
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.wp_todo_empty_view);
        TextView allSetText = view.findViewById(R.id.wp_todo_empty_all_set_text_view);
        TextView createNewTaskText = view.findViewById(R.id.wp_todo_empty_create_task_text_view);
        TextView noTasksText = view.findViewById(R.id.wp_todo_empty_no_tasks_text_view);
        ImageView wandIcon = view.findViewById(R.id.wp_todo_empty_wand_icon);
        int partOfDayTextColor = ToDoThemeHelper.getHeaderTextColor(getContext(),ToDoThemeHelper.getCurrentTimeOfDay());
        allSetText.setTextColor(partOfDayTextColor);
        // This empty state omits the create-task prompt and the wand icon, leaving the all-set and
        // no-tasks texts.
        createNewTaskText.setVisibility(View.GONE);
        noTasksText.setTextColor(partOfDayTextColor);
        wandIcon.setVisibility(View.GONE);
        loadingView = view.findViewById(R.id.wp_todo_loadingView);
        futureContainer = view.findViewById(R.id.wp_future_container);
        futureContainer.bringToFront();
        recyclerView = view.findViewById(R.id.wp_todo_future_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState){
                    // Visible tasks are reported only when scrolling comes to rest, not on every
                    // scroll step.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        loadRecyclerTasks();
                        break;
                }
            }
        });
        futureContainer.setTag(TodoFragment.TagState.LOG_TASK);
        // One-shot reporter: on the first layout pass while the tag is LOG_TASK it reports visible
        // tasks if the list is showing, then sets the tag to EMPTY so later layouts do nothing. If
        // the list is hidden at that moment the tag is still cleared, and nothing is reported
        // until the tag is set to LOG_TASK again.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(futureContainer.getTag() == TodoFragment.TagState.LOG_TASK) {
                    if (futureContainer.getVisibility() == View.VISIBLE){
                        loadRecyclerTasks();
                    }
                    futureContainer.setTag(TodoFragment.TagState.EMPTY);
                }
            }
        };
        futureContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // With showPending just cleared, updateIfPending leaves the views as they are;
        // showPendingUpdate then sets the flag and shows the list or empty view.
        showPending = false;
        updateIfPending();
        showPendingUpdate();
    }
}
