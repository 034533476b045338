package com.brivitra.patientengagement.todo.progress;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.component.ToDoRequestFactory;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.service.ProgressData;
import com.brivitra.patientengagement.todo.progress.ProgressFragment2.ProgressRange;
import com.brivitra.patientengagement.todo.utilities.ToDoHelper;

import java.util.Date;
import java.util.Hashtable;

/**
 * A retained {@link Fragment} that loads the task summaries for each {@link ProgressRange} and reports them to its
 * parent through {@link SummaryListener}. The callback provides {@code boolean didFinishAll} that indicates when all
 * three ranges have been fetched and {@code ProgressRange range} that indicates which range was fetched.
 */
public class ProgressFragment extends Fragment {
    public CountsProvider countsProvider;
    /**
     * Per-category counts from the provider. initCounts puts a 0 for every missing category, so
     * getCount finds a value for each one.
     */
    public Hashtable<MedicationEvent.TaskCategory, Integer> counts;

    // Hold onto response objects for later use
    public Hashtable<ProgressRange, ProgressData> summaries;

    // Hold onto error messages so we can display them later
    public Hashtable<ProgressRange, String> errors;

    // Incremented each time a summary request succeeds or fails.
    public int loadedCount;
    // True once a batch of summary requests has been started.
    private boolean batchStarted;
    /**
     * Set to true only when all three ranges loaded and no error is stored. Any failed request
     * clears it.
     */
    public boolean reloadPending;
    public SummaryListener listener;

    /**
     * Receives the result of each summary request.
     */
    public interface SummaryListener {
        /**
         * Indicate when a range has been loaded.
         */
        void onSummaryLoaded(boolean didFinishAll, @NonNull ProgressRange range);

        /**
         * Indicates when a data fetch has failed.
         */
        void onSummaryFailed(boolean didFinishAll, @NonNull ProgressRange range);
    }

    public interface CountsProvider {
        Hashtable<MedicationEvent.TaskCategory, Integer> getCountsByCategory();
    }

    /**
     * Valid only after initCounts has run, because the stored Integer is unboxed.
     */
    public int getCount(@NonNull MedicationEvent.TaskCategory category) {
        return counts.get(category);
    }

    @Nullable
    public ProgressData getSummary(@NonNull ProgressRange range) {
        if (summaries.containsKey(range)) {
            return summaries.get(range);
        } else {
            return null;
        }
    }

    /**
     * Static newInstance method for creating new instances of this {@link Fragment}.
     *
     * @param context The associated {@link PatientContext}.
     * @return A new instance of {@link ProgressFragment}.
     */
    public static ProgressFragment newInstance(PatientContext context) {
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", context);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gets the patient context stored in the arguments.
     *
     * @return An instance of {@link PatientContext} used to retrieve information from web service.
     */
    @Nullable
    public PatientContext getPatientContext() {
        if (this.getArguments() != null
                && this.getArguments().containsKey("ToDo_PatientContext")) {
            return this.getArguments().getParcelable("ToDo_PatientContext");
        }
        return null;
    }

    public boolean isReloadPending() {
        return this.reloadPending;
    }

    @Nullable
    public String getErrorMessage(ProgressRange range) {
        if (errors.containsKey(range)) {
            final String error = errors.get(range);
            errors.remove(range);
            return error;
        }
        return null;
    }

    public void reload() {
        // Fetches again only when nothing is cached, or when all three requests have finished and
        // reloadPending is false. A batch still in flight, or a fully successful batch with
        // reloadPending still true, keeps the cached summaries. Counts are refreshed on every
        // call.
        if (!(batchStarted && loadedCount < 3)
                && (summaries.isEmpty() || (!reloadPending && loadedCount >= 3))) {
            batchStarted = true;
            summaries.clear();
            // Each request that completes or fails adds one, so a value of 3 marks the batch as
            // done. The errors map is not cleared here.
            this.loadedCount = 0;
            // Request each summary
            loadSummary(ProgressRange.LAST_WEEK);
            loadSummary(ProgressRange.LAST_MONTH);
            loadSummary(ProgressRange.LAST_THREE_MONTHS);
        }

        initCounts();
    }

    public final void initCounts() {
        // Categories missing from the returned table are written into it as 0.
        counts = countsProvider.getCountsByCategory();
        for (MedicationEvent.TaskCategory category : MedicationEvent.TaskCategory.values()) {
            if (!counts.containsKey(category)) {
                counts.put(category, 0);
            }
        }
    }

    /**
     * Callbacks that arrive while the fragment is being removed, is detached or is not added are
     * dropped. They then never touch the maps that onDestroy nulls.
     */
    public final boolean isStale() {
        return this.isRemoving() || this.isDetached() || !this.isAdded();
    }

    public final void loadSummary(final ProgressRange range) {
        final PatientContext pc = getPatientContext();
        // No request is sent when the patient has no assigned tasks point and cannot view
        // patient-created tasks. loadedCount then cannot reach 3 for this batch.
        if (!ToDoHelper.hasAssignedTasksPoint(pc)
                && !ToDoHelper.canViewPatientCreatedTasks(pc)) {
            return;
        }

        // The end date is today in server date format. The range supplies how many days back to
        // cover.
        String endDateStr = DateUtil.getDateString(new Date(),
                DateUtil.DateFormatStyle.SERVER_DATE);

        CompleteListener<ProgressData> completeListener = new CompleteListener<ProgressData>() {
            @Override
            public void onWebServiceComplete(ProgressData response) {
                if (!isStale()) {
                    summaries.put(range, response);
                    loadedCount++;

                    // Failed requests count toward the total, so finishing all three does not mean
                    // all succeeded.
                    final boolean didFinishAll = loadedCount == 3;

                    // All ranges loaded without errors
                    if (didFinishAll && errors.isEmpty()) {
                        reloadPending = true;
                    }

                    // Inform listener
                    SummaryListener listener = ProgressFragment.this.listener;
                    if (listener != null) {
                        listener.onSummaryLoaded(didFinishAll, range);
                    }
                }
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException error) {
                if (!isStale()) {
                    // Store an empty summary for this range
                    summaries.put(range, new ProgressData());

                    // Store error message
                    String msg = getString(R.string.wp_todo_progress_error_loading_task_data);
                    errors.put(range, msg);
                    reloadPending = false;
                    loadedCount++;

                    boolean didFinishAll = loadedCount == 3;

                    // Inform listener
                    SummaryListener listener = ProgressFragment.this.listener;
                    if (listener != null) {
                        listener.onSummaryFailed(didFinishAll, range);
                    }
                }
            }
        };

        ToDoRequestFactory.getInstance().getToDoTaskById(pc, range.getDaysForProgressRange(), endDateStr)
            .setCompleteListener(completeListener)
            .setErrorListener(errorListener)
            .run();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // The parent fragment must implement both SummaryListener and CountsProvider. Attaching
        // fails otherwise.
        if (parent instanceof SummaryListener) {
            listener = (SummaryListener) parent;
        } else {
            throw new IllegalArgumentException(parent.toString() + " must implement "
                    + SummaryListener.class.getName());
        }
        if (parent instanceof CountsProvider) {
            countsProvider = (CountsProvider) parent;
        } else {
            throw new IllegalArgumentException(parent.toString() + " must implement "
                    + CountsProvider.class.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained across configuration changes, so in-flight requests and cached summaries
        // survive. The maps are created only once, here.
        setRetainInstance(true);

        errors = new Hashtable<>();
        summaries = new Hashtable<>();
    }

    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The maps are nulled on destroy. isStale keeps late callbacks from reaching them.
        errors.clear();
        errors = null;

        summaries.clear();
        summaries = null;
    }
}
