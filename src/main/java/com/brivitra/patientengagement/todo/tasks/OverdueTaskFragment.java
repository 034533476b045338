/*
 * Shows the overdue tasks as a separate screen and reuses a task adapter handed in by its creator.
 * setAdapter must run before the fragment attaches, because onAttach copies that adapter into
 * overdueAdapter, which the list and showOverdueContent read. onAttach also finds the host
 * fragment by tag and fails if it is missing. Once after layout, and whenever scrolling stops, the
 * tasks visible in the list are passed to host.updateTasks. pendingRefresh, showPendingOverdue and
 * onTasksReset switch the screen between the loading view and either the task list or the empty
 * view.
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

public class OverdueTaskFragment extends Fragment {
    /**
     * Set in onAttach from the fragment found by tag. It receives the visible tasks, and onStop
     * uses it to switch content accessibility.
     */
    public ToDoFragment host;
    /**
     * Given through setAdapter before attachment, and still held after onDetach, unlike
     * overdueAdapter.
     */
    public ToDoTaskAdapter adapter;
    /**
     * Copy of adapter made in onAttach and cleared in onDetach. When it is null,
     * showOverdueContent falls back to the empty view.
     */
    public ToDoTaskAdapter overdueAdapter;
    public GrowableRecyclerView recyclerView;
    /**
     * Starts null and is set to containerView the first time there are tasks to show. After that
     * it is reused as the view made visible.
     */
    public View headerSpacer;
    public View loadingView;
    public View containerView;
    public View errorView;
    public ConstraintLayout emptyView;
    /**
     * Set by showPendingOverdue and cleared by onTasksReset and onViewCreated. refreshIfPending
     * redraws only while it is true.
     */
    public boolean pendingRefresh = false;
    /**
     * Kept so onDestroyView can remove the same listener instance that was registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Stores the patient context in the arguments under this fragment's own key. Nothing in this
     * class reads it back.
     */
    public static OverdueTaskFragment newInstance(PatientContext context) {
        OverdueTaskFragment fragment = new OverdueTaskFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("ToDoOverdueTaskFragment_PatientContext", context);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView = view.findViewById(R.id.wp_todo_empty_view);
        TextView allSetTextView = view.findViewById(R.id.wp_todo_empty_all_set_text_view);
        TextView createEmptyTaskTextView =
                view.findViewById(R.id.wp_todo_empty_create_task_text_view);
        TextView noTasksTextView = view.findViewById(R.id.wp_todo_empty_no_tasks_text_view);
        ImageView wandIcon = view.findViewById(R.id.wp_todo_empty_wand_icon);

        int headerTextColor = ToDoThemeHelper.getHeaderTextColor(getContext(),
                ToDoThemeHelper.getCurrentTimeOfDay());
        allSetTextView.setTextColor(headerTextColor);
        noTasksTextView.setTextColor(headerTextColor);

        // This empty state never offers task creation, so the prompt and the wand icon are hidden
        // for every patient, with no permission check.
        createEmptyTaskTextView.setVisibility(View.GONE);
        wandIcon.setVisibility(View.GONE);

        loadingView = view.findViewById(R.id.wp_todo_loadingView);
        containerView = view.findViewById(R.id.wp_overdue_container);
        // Raises the task container above its siblings in the layout's drawing order.
        containerView.bringToFront();

        recyclerView = (GrowableRecyclerView) view.findViewById(R.id.wp_todo_overdue_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // overdueAdapter is already set here, because onAttach runs before the view is created.
        recyclerView.setAdapter(overdueAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a list at rest is reported, so a scroll submits once when it stops, not
                // while it is being dragged or flung.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                refreshTasks();
            }
        });

        // Arms the one-shot submission that the layout listener below performs.
        containerView.setTag(TodoFragment.TagState.LOG_TASK);
        layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Submit the visible tasks once after the container has been laid out
                        if (containerView.getTag() == TodoFragment.TagState.LOG_TASK) {
                            // A hidden container skips the submission but still disarms the tag.
                            // No further layout submits until onConfigurationChanged re-arms it.
                            if (containerView.getVisibility() == View.VISIBLE) {
                                refreshTasks();
                            }
                            containerView.setTag(TodoFragment.TagState.EMPTY);
                        }
                    }
                };
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Clears the flag, then showPendingOverdue sets it again and draws the content directly.
        pendingRefresh = false;
        refreshIfPending();
        showPendingOverdue();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the parent. The background follows the theme colour for
        // the current time of day.
        View v = inflater.inflate(R.layout.wp_todo_task_fragment, container, false);

        errorView = v.findViewById(R.id.wp_error_view);
        v.setBackgroundColor(ToDoThemeHelper.getBackgroundColor(getContext(),
                ToDoThemeHelper.getCurrentTimeOfDay()));

        // Required for onPrepareOptionsMenu to be called, and that method empties the menu.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-arms the one-shot layout submission, so the tasks visible after the configuration
        // change are reported on the next layout.
        containerView.setTag(TodoFragment.TagState.LOG_TASK);
    }

    @Override
    public void onStop() {
        super.onStop();
        host.setContentAccessible(false);
        getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getContext().getString(R.string.wp_todo_overdue_task_list_header));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Searched in the fragment manager this fragment was added to. Any missing or differently
        // typed fragment fails attachment.
        Fragment host_fragment = getFragmentManager().findFragmentByTag(
                "ToDo.tasks.ToDoHostFragment");
        if (host_fragment != null && host_fragment instanceof ToDoFragment) {
            host = (ToDoFragment) host_fragment;
        } else {
            throw new IllegalArgumentException(this.toString() + " is missing "
                    + ToDoFragment.class.getName());
        }

        // Copies whatever setAdapter stored earlier. A later setAdapter call changes only the
        // adapter field, not the list.
        overdueAdapter = adapter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the attached copy, while the adapter field keeps its reference.
        overdueAdapter = null;
    }

    /**
     * Shows loading while tasks reload. Because the flag is cleared first, refreshIfPending does
     * nothing here, and the loading view stays until showPendingOverdue is called.
     */
    public void onTasksReset() {
        pendingRefresh = false;
        loadingView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.GONE);
        refreshIfPending();
    }

    public void onPrepareOptionsMenu(Menu menu) {
        // Empties the menu so this screen shows no options-menu items.
        menu.clear();
    }

    public void showPendingOverdue() {
        // Marks a refresh as pending and draws right away.
        pendingRefresh = true;
        showOverdueContent();
    }

    public void setAdapter(ToDoTaskAdapter taskAdapter) {
        adapter = taskAdapter;
    }

    public final void refreshIfPending() {
        if (pendingRefresh) {
            showOverdueContent();
        }
    }

    /**
     * All four state views are hidden first, so that only the empty view or the task container
     * ends up visible. For example, with an adapter holding three overdue tasks, the list is
     * notified and containerView shown. After onDetach, overdueAdapter is null and the empty view
     * is shown instead.
     */
    public final void showOverdueContent() {
        if (getActivity() != null) {
            getActivity().setTitle(this.getContext().getString(
                    R.string.wp_todo_overdue_task_list_header));
        }
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        View container = null;
        if (overdueAdapter == null || overdueAdapter.isEmpty()) {
            container = emptyView;
        } else {
            overdueAdapter.notifyDataSetChanged();
            if (headerSpacer == null) {
                headerSpacer = containerView;
            }
            container = headerSpacer;
        }

        container.setVisibility(View.VISIBLE);
    }

    public final void refreshTasks() {
        submitTasks(recyclerView);
    }

    public final void submitTasks(RecyclerView view) {
        // Reads the entries currently on screen in the given list. A null or empty result is not
        // sent, so the host only receives non-empty lists.
        List<TodoTask> tasks = ToDoHelper.getVisibleEntries(view);
        if (tasks != null && tasks.size() > 0) {
            host.updateTasks(tasks);
        }
    }
}
