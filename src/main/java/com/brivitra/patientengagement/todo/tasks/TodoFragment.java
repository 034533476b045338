package com.brivitra.patientengagement.todo.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.GifView;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.shared.GrowableRecyclerView;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public class TodoFragment extends Fragment implements ToDoTaskAdapter.ChangeListener, ToDoTaskAdapter.ProgressListener {
    /**
     * Parent fragment set in onAttach. It receives visible tasks, reload requests, and title,
     * badge and hint updates.
     */
    public ToDoFragment host;

    public GrowableRecyclerView recyclerView;
    /**
     * Screens created by showOverdueTasks and showFutureTasks. While they are set, onTasksUpdated
     * and showContent forward changes to them.
     */
    public OverdueTaskFragment overdueFragment;
    public ToDoFutureTaskFragment futureFragment;
    /**
     * All three adapters are built in onAttach and cleared in onDetach. todayAdapter backs the
     * recycler view; the other two are handed to the overdue and future screens.
     */
    public ToDoTaskAdapter todayAdapter;
    public ToDoTaskAdapter overdueAdapter;
    public ToDoTaskAdapter futureAdapter;
    /**
     * The header base animation starts in onViewCreated. The header feature and footer animations
     * are only preloaded there, and setAnimationVisible starts them.
     */
    public GifView headerAnimation;
    public GifView headerFeatureAnimation;
    public GifView footerAnimation;
    public ImageView footerImage;
    public View recyclerContainer;
    public View loadingView;
    public View errorView;
    public Button reloadButton;
    public ConstraintLayout emptyView;
    /**
     * Set when a new model has been pushed into the adapters. refreshIfPending redraws only while
     * it is true.
     */
    public boolean pendingUpdate = false;
    public View futureContainer;
    public View overdueContainer;

    /**
     * A weak reference, which does not keep the ComponentHost context reachable. showError checks
     * that it has not been cleared.
     */
    public WeakReference<ComponentHost> hostRef;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * True only between onViewCreated and onDestroyView. setAnimationVisible, onTasksUpdated and
     * setShowChangesHint skip their view work outside that window.
     */
    public boolean viewReady = false;
    public boolean showChangesHint = false;

    /**
     * Tag states for the recycler container. LOG_TASK means the next global layout should submit
     * the visible tasks, and EMPTY means that submission has already happened.
     */
    public enum TagState {
        EMPTY(0), LOG_TASK(1);

        private final int value;

        TagState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The patient context is stored under the key that getPatientContext reads back.
     */
    public static TodoFragment newInstance(PatientContext context) {
        TodoFragment fragment = new TodoFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("ToDoFragment_PatientContext", context);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();

        headerAnimation = view.findViewById(R.id.headerBaseAnimation);
        // Preloads the animation chosen for the current time of day, then starts it.
        headerAnimation.preloadGifResources(new int[]{ToDoThemeHelper.getHeaderBaseAnimation(
                ToDoThemeHelper.getCurrentTimeOfDay())});
        headerAnimation.playGifResource(ToDoThemeHelper.getHeaderBaseAnimation(
                ToDoThemeHelper.getCurrentTimeOfDay()), -1);

        headerFeatureAnimation = view.findViewById(R.id.headerFeatureAnimation);
        headerFeatureAnimation.preloadGifResources(
                new int[] {ToDoThemeHelper.getHeaderFeatureAnimation(
                        ToDoThemeHelper.getCurrentTimeOfDay())});

        footerAnimation = view.findViewById(R.id.footerFeatureAnimation);
        footerAnimation.preloadGifResources(new int[]{ToDoThemeHelper.getFooterFeatureAnimation(
                ToDoThemeHelper.getCurrentTimeOfDay())});
        footerAnimation.alignBottom = true;

        footerImage = view.findViewById(R.id.footerImage);
        if (context != null) {
            // A zero id means there is no footer drawable for this time of day, so the image is
            // left as it is.
            int idRes = ToDoThemeHelper.getFooterDrawable(ToDoThemeHelper.getCurrentTimeOfDay());
            if (idRes != 0) {
                footerImage.setImageDrawable(context.getDrawable(idRes));
            }
        }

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

        // The create-task text and wand icon are tinted with the header colour only when this
        // patient may create tasks.
        if (ToDoHelper.canEditPatientCreatedTask(getPatientContext())) {
            createEmptyTaskTextView.setTextColor(headerTextColor);
            if (context != null) {
                Drawable wandDrawable = context.getDrawable(R.drawable.wp_icon_starwand);
                if (wandDrawable != null) {
                    wandDrawable = ToDoHelper.DrawableTinter.tintDrawable(wandDrawable,
                            headerTextColor);
                    wandIcon.setImageDrawable(wandDrawable);
                }
            }
        } else {
            // Without permission to create tasks, hide the create prompt and its icon
            createEmptyTaskTextView.setVisibility(View.GONE);
            wandIcon.setVisibility(View.GONE);
        }

        loadingView = view.findViewById(R.id.wp_todo_loadingView);
        recyclerContainer = view.findViewById(R.id.wp_todo_recycler_container);
        // Raises the list container above its siblings in the layout's drawing order.
        recyclerContainer.bringToFront();
        futureContainer = view.findViewById(R.id.wp_future_container);
        overdueContainer = view.findViewById(R.id.wp_overdue_container);

        recyclerView = view.findViewById(R.id.wp_todo_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // todayAdapter already exists here, because onAttach runs before the view is created.
        recyclerView.setAdapter(todayAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                refreshTasks();
            }
        });

        // Arms the one-shot submission that the layout listener below performs.
        recyclerContainer.setTag(TagState.LOG_TASK);
        layoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Submit the visible tasks once after the container has been laid out
                        if (recyclerContainer.getTag() == TagState.LOG_TASK) {
                            // A hidden container skips the submission but still disarms the tag
                            // until onConfigurationChanged or onItemsChanged re-arms it.
                            if (recyclerContainer.getVisibility() == View.VISIBLE) {
                                refreshTasks();
                            }
                            recyclerContainer.setTag(TagState.EMPTY);
                        }
                    }
                };
        recyclerContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The flag is cleared, so refreshIfPending does nothing yet. viewReady is set before
        // host.getTaskList() is called, so onTasksUpdated, which drops lists while viewReady is
        // false, accepts any list delivered from then on.
        pendingUpdate = false;
        viewReady = true;
        refreshIfPending();

        host.getTaskList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wp_todo_task_fragment, container, false);

        errorView = v.findViewById(R.id.wp_error_view);
        reloadButton = (Button) v.findViewById(R.id.wp_todo_reload_button);
        // Clicks go to onReloadClicked, which acts only for this button's id.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReloadClicked(view);
            }
        });

        v.setBackgroundColor(ToDoThemeHelper.getBackgroundColor(getContext(),
                ToDoThemeHelper.getCurrentTimeOfDay()));

        return v;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-arms the one-shot layout submission, so the tasks visible after the change are
        // reported.
        recyclerContainer.setTag(TagState.LOG_TASK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is requested again on every resume, and the main to-do title is
        // restored.
        this.setHasOptionsMenu(true);

        getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement ComponentHost; any other context fails attachment with a
        // RuntimeException.
        if (context instanceof ComponentHost) {
            hostRef = new WeakReference<>((ComponentHost) context);

        } else {
            throw new RuntimeException(context.toString() + " must implement ComponentHost");
        }

        // The three adapters share the host, this fragment and the patient context, and differ
        // only in their five boolean flags. Each one reports changes and progress back to this
        // fragment.
        todayAdapter = new ToDoTaskAdapter((ComponentHost) hostRef.get(), this,
                getPatientContext(), false, false, false, false, true);
        todayAdapter.setChangeListener((ToDoTaskAdapter.ChangeListener) this);
        todayAdapter.setProgressListener((ToDoTaskAdapter.ProgressListener) this);

        overdueAdapter = new ToDoTaskAdapter((ComponentHost) hostRef.get(), this,
                getPatientContext(), true, true, false, true, false);
        overdueAdapter.setChangeListener((ToDoTaskAdapter.ChangeListener) this);
        overdueAdapter.setProgressListener((ToDoTaskAdapter.ProgressListener) this);

        futureAdapter = new ToDoTaskAdapter((ComponentHost) hostRef.get(), this,
                getPatientContext(), true, false, true, true, false);
        futureAdapter.setChangeListener((ToDoTaskAdapter.ChangeListener) this);
        futureAdapter.setProgressListener((ToDoTaskAdapter.ProgressListener) this);

        Fragment parent = getParentFragment();
        if (parent instanceof ToDoFragment) {
            host = (ToDoFragment) parent;
        } else {
            throw new IllegalArgumentException(parent.toString() + " must implement "
                    + ToDoFragment.class.getName());
        }
        // Asks the runtime to run pending finalizers and collect garbage once the adapters are
        // built.
        System.runFinalization();
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later updates skip the views being torn down.
        viewReady = false;
        // The view is already detached here, so the listener is removed from the window's
        // observer, which took it over when the view was attached.
        if (getActivity() != null && layoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        // Each animation is released only if onViewCreated found it.
        if (headerAnimation != null) {
            headerAnimation.release();
        }
        if (headerFeatureAnimation != null) {
            headerFeatureAnimation.release();
        }
        if (footerAnimation != null) {
            footerAnimation.release();
        }
        System.runFinalization();
        System.gc();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // hasTasks, getTodayCountOrZero and setShowFinishedTasks check for these nulls; the other
        // adapter users expect the adapters to be present.
        todayAdapter = null;
        overdueAdapter = null;
        futureAdapter = null;
    }

    public final PatientContext getPatientContext() {
        // Returns null when the arguments are missing or lack the key that newInstance sets.
        if (getArguments() != null && getArguments().containsKey(
                "ToDoFragment_PatientContext")) {
            return getArguments().getParcelable("ToDoFragment_PatientContext");
        } else {
            return null;
        }
    }

    public void setExpanded(boolean expanded) {
        // Applies the same show-all flag to all three adapters, then redraws.
        todayAdapter.setShowAll(expanded);
        overdueAdapter.setShowAll(expanded);
        futureAdapter.setShowAll(expanded);
        refreshViews();
    }

    public void setAnimationVisible(boolean visible) {
        // Before onViewCreated or after onDestroyView the animation views may be unset or
        // released, so the call does nothing.
        if (!viewReady) {
            return;
        }

        if (visible) {
            footerAnimation.setVisibility(View.VISIBLE);
            footerAnimation.playGifResource(ToDoThemeHelper.getFooterFeatureAnimation(
                    ToDoThemeHelper.getCurrentTimeOfDay()), -1);
            headerFeatureAnimation.setVisibility(View.VISIBLE);
            headerFeatureAnimation.playGifResource(ToDoThemeHelper.getHeaderFeatureAnimation(
                    ToDoThemeHelper.getCurrentTimeOfDay()), -1);
        } else {
            footerAnimation.setVisibility(View.GONE);
            headerFeatureAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public int getFutureCount() {
        // The future count comes from the future adapter's footer count, and the overdue count
        // below from the overdue adapter's section count. Both adapters must exist.
        return futureAdapter.getFooterCount();
    }

    public int getTodayCountOrZero() {
        // Returns 0 when the fragment is detached and todayAdapter is null.
        return todayAdapter != null ? todayAdapter.getHeaderCount() : 0;
    }

    @Override
    public int getOverdueCount() {
        return overdueAdapter.getSectionCount();
    }

    @Override
    public void onItemsChanged() {
        if (todayAdapter != null) {
            todayAdapter.refreshItem();
        }
        // Re-arms the one-shot submission, so the tasks visible after the change are reported on
        // the next layout.
        recyclerContainer.setTag(TagState.LOG_TASK);
    }

    public boolean hasTasks() {
        if (todayAdapter == null) {
            return false;
        } else {
            return !todayAdapter.hasNoItems();
        }
    }

    public void onTasksUpdated(ListItem list) {
        // The update is ignored when the list is null or the views are not ready, and the list is
        // not kept for later.
        if (list != null && viewReady) {
            pendingUpdate = true;

            todayAdapter.setTaskModel(list);
            overdueAdapter.setTaskModel(list);
            futureAdapter.setTaskModel(list);

            if (futureFragment != null && futureFragment.isAdded()) {
                // An open screen whose section has become empty is closed by popping the parent's
                // back stack; otherwise that screen redraws. The overdue screen below follows the
                // same rule.
                if (list.getFutureCount() == 0) {
                    getParentFragment().getFragmentManager().popBackStack();
                } else {
                    futureFragment.showPendingUpdate();
                }
            }

            if (overdueFragment != null && overdueFragment.isAdded()) {
                if (list.getOverdueCount() == 0) {
                    getParentFragment().getFragmentManager().popBackStack();
                } else {
                    overdueFragment.showPendingOverdue();
                }
            }

            // Badges are refreshed only when the new list has no items for today. The today item
            // is refreshed either way.
            if (!list.hasTodayItems()) {
                todayAdapter.refreshItem();
                host.updateBadges();
            } else {
                todayAdapter.refreshItem();
            }
            refreshViews();
        }
    }

    public void onShowOverdue(Boolean show) {
        // Opens the overdue screen only for true.
        if (show) {
            showOverdueTasks();
        }
    }

    public void onReloadClicked(View v) {
        if (v.getId() == R.id.wp_todo_reload_button) {
            // The button stays disabled until showError re-enables it through styleReloadButton,
            // and refreshViews keeps it disabled and hidden. The host then reloads the task list,
            // refreshes, and reloads questionnaires, in that order.
            reloadButton.setEnabled(false);
            host.reloadTaskList();
            host.refresh();
            host.reloadQuestionnaires();

        }
    }

    public void setRefreshing(boolean refreshing) {
        // Content is accessible only while no refresh is running.
        host.setContentAccessible(!refreshing);
    }

    @Override
    public void showOverdueTasks() {
        // setAdapter is called before the transaction commits, so the new fragment's onAttach
        // copies the overdue adapter. The screen is added over wp_component_frame in the parent's
        // fragment manager and onto the back stack, so a back-stack pop removes it.
        host.setContentAccessible(true);
        overdueFragment = OverdueTaskFragment.newInstance(getPatientContext());
        overdueFragment.setAdapter(overdueAdapter);
        getParentFragment().getFragmentManager().beginTransaction().add(R.id.wp_component_frame,
                overdueFragment, "ToDo.tasks.ToDoFutureTaskFragment")
                .addToBackStack(null).commit();
    }

    @Override
    public void showFutureTasks() {
        host.setContentAccessible(true);
        // The future screen receives the future adapter through setListener before it is added to
        // the parent's back stack.
        futureFragment = ToDoFutureTaskFragment.newInstance(getPatientContext());
        futureFragment.setListener(futureAdapter);
        getParentFragment().getFragmentManager().beginTransaction().add(R.id.wp_component_frame,
                futureFragment, "ToDo.tasks.ToDoFutureTaskFragment").addToBackStack(null)
                .commit();
    }

    public void showEmptyState() {
        // Shows loading and hides whichever view refreshViews would show: the empty view when
        // today's adapter is empty, otherwise the list container.
        loadingView.setVisibility(View.VISIBLE);
        View v = todayAdapter.isEmpty() ? emptyView : recyclerContainer;
        v.setVisibility(View.GONE);
    }

    public void showError() {
        // Each step is guarded, so the error state can be shown before the views exist or after
        // the host context has been collected. The host is told of the failure with null.
        Reference<ComponentHost> reference = hostRef;
        if (reference != null && reference.get() != null) {
            hostRef.get().handleWebServiceTaskFailed(null);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (reloadButton != null) {
            styleReloadButton();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerContainer != null) {
            recyclerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Whether finished tasks are listed too; every list is read again.
     */
    public void setShowFinishedTasks(boolean showFinished) {
        // Only todayAdapter is checked, since all three adapters are created in onAttach and
        // cleared in onDetach together.
        if (todayAdapter != null) {
            todayAdapter.setShowAll(showFinished);
            overdueAdapter.setShowAll(showFinished);
            futureAdapter.setShowAll(showFinished);
        }
    }

    /**
     * Whether the hint that points at the changes tab is wanted; the lists are redrawn with it.
     */
    public void setShowChangesHint(boolean showHint) {
        showChangesHint = showHint;
        if (viewReady) {
            refreshViews();
        }
    }

    public void setHeaderText(String badgeText, String selectedTabFilter) {
        // Only the today adapter carries the header text.
        todayAdapter.setHeaderText(badgeText, selectedTabFilter);
    }

    public void showContent() {
        // Clearing pendingUpdate makes refreshIfPending a no-op, so the loading view stays up
        // until onTasksUpdated redraws.
        pendingUpdate = false;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (recyclerContainer != null) {
            recyclerContainer.setVisibility(View.GONE);
        }
        if (futureFragment != null) {
            // Open sub-screens switch to their loading state as well.
            futureFragment.showLoading();
        }
        if (overdueFragment != null) {
            overdueFragment.onTasksReset();
        }

        refreshIfPending();
    }

    public final void refreshIfPending() {
        if (pendingUpdate) {
            refreshViews();
        }
    }

    public final void refreshTasks() {
        submitTasks(recyclerView);
    }

    public final void refreshViews() {
        // Sets the main title only when the host is the last fragment in its manager's list, so no
        // overdue or future screen added there sits above it.
        if (host.getFragmentManager() != null) {
            List<Fragment> fragments = host.getFragmentManager().getFragments();
            if (fragments.indexOf(host) == fragments.size() - 1) {
                getActivity().setTitle(ToDoHelper.getToDoTitle(getContext()));
            }
        }

        // Every state view is hidden and the reload button disabled, so only the empty view or the
        // list container ends up visible. The overdue and future containers in this layout stay
        // hidden. For example, an empty today adapter shows the empty view without notifying any
        // adapter; otherwise all three adapters are notified and the list container shows.
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        reloadButton.setVisibility(View.GONE);
        reloadButton.setEnabled(false);
        recyclerContainer.setVisibility(View.GONE);
        overdueContainer.setVisibility(View.GONE);
        futureContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        View container;
        if (todayAdapter.isEmpty()) {
            container = emptyView;
        } else {
            todayAdapter.notifyDataSetChanged();
            overdueAdapter.notifyDataSetChanged();
            futureAdapter.notifyDataSetChanged();
            container = recyclerContainer;
        }
        container.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            // Rebuilds the options menu for the new state.
            getActivity().invalidateOptionsMenu();
        }

        // Re-arms the one-shot submission, so the tasks visible after this redraw are reported on
        // the next layout.
        onItemsChanged();

        host.updateChangesHint();
    }

    public final void styleReloadButton() {
        // Inverts the theme colours: the button background uses the header text colour, and its
        // text uses the background colour.
        reloadButton.setVisibility(View.VISIBLE);
        reloadButton.setEnabled(true);
        reloadButton.setBackgroundColor(ToDoThemeHelper.getHeaderTextColor(getContext(),
                ToDoThemeHelper.getCurrentTimeOfDay()));
        reloadButton.setTextColor(ToDoThemeHelper.getBackgroundColor(getContext(),
                ToDoThemeHelper.getCurrentTimeOfDay()));
    }

    public final void submitTasks(RecyclerView view) {
        // Only a non-empty list of on-screen entries is sent to the host.
        List<TodoTask> tasks = ToDoHelper.getVisibleEntries(view);
        if (tasks.size() > 0) {
            host.updateTasks(tasks);
        }
    }
}
