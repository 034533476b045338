package com.brivitra.patientengagement.todo.tasks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.BottomButton;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.TodoTask;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.models.MedicationTask;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

import java.util.List;

/**
 * A fragment to represent the main body of the meds-coach details screen.
 */
public class MedsBucketTaskFragment extends Fragment implements ToDoTaskAdapter.ChangeListener {
    /**
     * Argument key for whether the adapter shows future tasks; treated as false when absent.
     */
    private static final String SHOW_FUTURE_KEY = "ToDo.tasks.MedsBucketTaskFragment.showFuture";
    public ToDoTaskAdapter adapter;
    public BottomButton markAllButton;
    public RecyclerView recyclerView;
    public MedsBucketTaskCallbacks host;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public final void markVisibleTasksViewed(RecyclerView recyclerView) {
        List<TodoTask> currentTasks = ToDoHelper.getVisibleEntries(recyclerView);
        if (currentTasks != null && currentTasks.size() > 0)
            host.onTasksViewed(currentTasks);
    }

    public final void updateMarkAllButton(){
        // Hidden first, so every early return and every failed condition below leaves the button
        // gone.
        markAllButton.setVisibility(View.GONE);
        if(!ToDoHelper.canAccessAssignedTasks(getPatientContext())){
            return;
        }
        // Shown only for an actionable, writable bucket with at least one eligible task; the label
        // uses getTaskCount(true), so a count of 3 puts "3" into the button text.
        if(host != null
                && host.getBucket()!= null
                && host.getBucket().isActionable()
                && !host.getBucket().isReadOnly()
                && host.getBucket().getEligibleTaskCount() > 0)
        {
            markAllButton.setText(
                    getString(R.string.wp_todo_medscoach_marknumtaken_button,
                            String.valueOf(host.getBucket().getTaskCount(true))));
            markAllButton.setVisibility(View.VISIBLE);
        }
    }



    // region onCreate & View Setup

    public static MedsBucketTaskFragment newInstance(PatientContext context, boolean showFuture) {
        // Patient context and showFuture travel in the arguments so they survive recreation by the
        // fragment manager.
        MedsBucketTaskFragment fragment = new MedsBucketTaskFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", context);
        args.putBoolean(SHOW_FUTURE_KEY, showFuture);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs host and its bucket to be set; onCreateView calls this only after checking both.
     */
    public final void bindHeader(View header) {
        TextView title = ((TextView) header.findViewById(R.id.wp_meds_bucket_name));
        TextView date = ((TextView) header.findViewById(R.id.wp_meds_bucket_date));

        String name = ToDoHelper.getReminderGroupName(host.getBucket().getReminderGroup(), getContext());
        String titleStr = getString(R.string.wp_todo_medscoach_medication_title, name);
        String dateStr = getString(R.string.wp_todo_medscoach_medication_subtitle_date, DateUtil.getDateString(host.getBucket().getDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR) );
        title.setText(titleStr);
        date.setText(dateStr);
        // Both header lines use the header color for the current time of day.
        title.setTextColor(ToDoThemeHelper.getHeaderTextColor(getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        date.setTextColor(ToDoThemeHelper.getHeaderTextColor(getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
    }

    public final void setUpViews(View root) {
        // Set up the list
        recyclerView = (RecyclerView) root.findViewById(R.id.wp_meds_bucket_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // False when the fragment has no arguments.
        boolean showFuture = getArguments() != null &&
            getArguments().getBoolean(SHOW_FUTURE_KEY);
        // The adapter starts with no items and reads them from the host's helper, set just below;
        // this fragment is passed both to the constructor and as change listener.
        adapter = new ToDoTaskAdapter(
            null, this, getPatientContext(), true, host.getBucket().getDisplaySetting(), showFuture, false, false);
        adapter.setChangeListener(this);
        adapter.setTaskModel(host.getHelper());
        recyclerView.setAdapter(adapter);

        //markall stuff
        markAllButton = ((BottomButton) root.findViewById(R.id.wp_meds_bucket_markallastaken_button));
        markAllButton.setOnClickListener(markAllClickListener);
        markAllButton.setRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state reports, so dragging and settling are ignored and one fling
                // sends one report.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    return;

                MedsBucketTaskFragment.notifyVisibleTasks(MedsBucketTaskFragment.this, getRecyclerView(MedsBucketTaskFragment.this));
            }
        });

        // the tag holds the last seen visibility; start as invisible so the first layout reports the visible tasks
        recyclerView.setTag(View.INVISIBLE);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reports only on a change to visible: the tag holds the visibility from the
                // previous pass, so repeated layouts while visible send nothing.
                if (getRecyclerView(MedsBucketTaskFragment.this).getVisibility() == View.VISIBLE &&
                        ((Integer)getRecyclerView(MedsBucketTaskFragment.this).getTag()) != View.VISIBLE)
                    MedsBucketTaskFragment.notifyVisibleTasks(MedsBucketTaskFragment.this, getRecyclerView(MedsBucketTaskFragment.this));

                // The tag is updated on every pass, including while hidden, so becoming visible
                // again reports anew.
                getRecyclerView(MedsBucketTaskFragment.this).setTag(getRecyclerView(MedsBucketTaskFragment.this).getVisibility());
            }
        };
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // With the tag still INVISIBLE, the next layout pass after this reports the first visible
        // tasks.
        recyclerView.setVisibility(View.VISIBLE);
        // Button state is set once here and again on each item change.
        updateMarkAllButton();
    }

    /**
     * Returns the field at call time, so the listeners always use the current list.
     */
    public static RecyclerView getRecyclerView(MedsBucketTaskFragment fragment) {
        return fragment.recyclerView;
    }
    // endregion View Setup

    // region helpers
    @Override
    public void onItemsChanged() {
        // The host records a result only while it has a bucket; the button is refreshed either
        // way.
        if (host.getBucket() != null)
            host.onFinished();
        updateMarkAllButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();

        // A parent that does not implement the callbacks raises a ClassCastException naming that
        // parent.
        if (!(parent instanceof MedsBucketTaskCallbacks))
            throw new ClassCastException(parent.toString() + " must implement " + MedsBucketTaskCallbacks.class.getName());
        host = (MedsBucketTaskCallbacks) parent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View detailsView = inflater.inflate(R.layout.wp_todo_medsbuckettask_fragment, container, false);
        // The background is set before the checks below, so it applies even to a view that ends up
        // not returned.
        detailsView.setBackgroundColor(ToDoThemeHelper.getBackgroundColor(getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));

        // Without a host, bucket or helper, no header or list is set up and null is returned
        // instead of the inflated view.
        if (host == null || host.getBucket() == null || host.getHelper() == null) return null;

        bindHeader(detailsView);
        setUpViews(detailsView);

        return detailsView;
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
    // endregion helpers


    public static void notifyVisibleTasks(MedsBucketTaskFragment fragment, RecyclerView recyclerView) {
        // Delegates to markVisibleTasksViewed with the given list.
        fragment.markVisibleTasksViewed(recyclerView);
    }

    public static String getFragmentTag() {
        // Tag under which the host fragment adds this fragment and later finds it again.
        return "ToDo.tasks.MedsBucketTaskFragment";
    }

    public View.OnClickListener markAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Delegates marking to the adapter's completeMarTasks.
            MedsBucketTaskFragment.getAdapter(MedsBucketTaskFragment.this).completeMarTasks();
        }
    };

    @SuppressWarnings({"WeakerAccess", "unchecked", "RedundantSuppression"})
    public static ToDoTaskAdapter getAdapter(MedsBucketTaskFragment fragment) {
        return fragment.adapter;
    }

    public final PatientContext getPatientContext() {
        if(getArguments() != null && getArguments().containsKey("ToDo_PatientContext")) {
            // Null when the arguments lack a patient context.
            return getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    /**
     * What the parent must supply: the bucket and list model, a place to record a result when
     * items change, and a sink for viewed tasks.
     */
    public interface MedsBucketTaskCallbacks {
        MedicationTask getBucket();

        ListItem getHelper();

        void onFinished();

        void onTasksViewed(List<TodoTask> tasks);
    }
}
