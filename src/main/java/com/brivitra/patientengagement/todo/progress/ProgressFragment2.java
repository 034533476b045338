/*
 * Shows a patient's task-completion progress for a chosen date range in a RecyclerView, taking its
 * data from a parent fragment that must implement ProgressFragmentHost. onAttach binds that host,
 * onCreateView builds the adapter and fills it with the host's data for the current range, and
 * onViewCreated sets up the header animation, footer image and list. onResume refreshes the host
 * and sets the header's loading state. Range changes come in through onSegmentSelected, and the
 * host reports its results through onDataLoaded and onDataError, which touch the list only when
 * the reported range is the one on screen.
 */
package com.brivitra.patientengagement.todo.progress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.GifView;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.service.ProgressData;
import com.brivitra.patientengagement.todo.shared.SegmentedControl;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

public class ProgressFragment2 extends Fragment implements SegmentedControl.SelectionListener, ProgressAdapter.CategoryCountProvider {
    public ProgressAdapter adapter;
    public ProgressFragmentHost host;
    public GifView headerAnimation;

    /**
     * Each constant's value is the index of its segment in the header's segmented control:
     * ProgressHeaderViewHolder.setRange selects by getValue, and onSegmentSelected maps a segment
     * index back through fromInt. UNKNOWN (-1) matches no segment.
     */
    public enum ProgressRange {
        UNKNOWN(-1),
        LAST_WEEK(0),
        LAST_MONTH(1),
        LAST_THREE_MONTHS(2);

        private final int value;

        ProgressRange(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * A linear scan over the constants. An index that matches nothing, such as 3, falls back
         * to LAST_WEEK. Only -1 yields UNKNOWN.
         */
        public static ProgressRange fromInt(int value) {
            for (ProgressRange range : ProgressRange.values()) {
                if (range.getValue() == value) {
                    return range;
                }
            }
            return LAST_WEEK;
        }

        /**
         * Reverse lookup by day count, for example 29 gives LAST_MONTH and 30 gives UNKNOWN. A
         * count of 0 matches UNKNOWN, because its day count comes from the default branch below.
         */
        public static ProgressRange fromNumDays(int numDays) {
            for (ProgressRange range : ProgressRange.values()) {
                if (range.getDaysForProgressRange() == numDays) {
                    return range;
                }
            }
            return UNKNOWN;
        }

        /**
         * Returns 6, 29 and 89 rather than 7, 30 and 90. Any caller that converts a day count back
         * with fromNumDays must use these exact values.
         */
        public int getDaysForProgressRange() {
            switch (this) {
                case LAST_WEEK:
                    return 6;
                case LAST_MONTH:
                    return 29;
                case LAST_THREE_MONTHS:
                    return 89;
                default:
                    return 0;
            }
        }
    }

    /**
     * Contract the parent fragment must meet. It supplies a data set and an optional error message
     * per range, plus per-category counts. The fragment calls refresh before isDataReady in
     * onResume.
     */
    public interface ProgressFragmentHost {
        ProgressData getDataSet(ProgressRange range);
        int countForType(MedicationEvent.TaskCategory type);
        @Nullable String getErrorMessage(ProgressRange range);
        void refresh();
        boolean isDataReady();
    }

    /**
     * Gates only the toasts in onDataError and onDataLoaded. onSegmentSelected shows the host's
     * error message whatever this flag is.
     */
    public boolean showErrors = false;
    /**
     * The range on screen. The host callbacks compare against it by identity to ignore results for
     * other ranges.
     */
    public ProgressRange range;

    @Override
    public int countFor(MedicationEvent.TaskCategory contentType) {
        // GENERIC folds LINK tasks into its count, so 3 generic plus 2 link tasks report 5. Every
        // other category passes straight through to the host.
        if (contentType == MedicationEvent.TaskCategory.GENERIC) {
            return host.countForType(MedicationEvent.TaskCategory.GENERIC) + host.countForType(MedicationEvent.TaskCategory.LINK);
        }
        return host.countForType(contentType);
    }

    public static ProgressFragment2 newInstance(PatientContext patientContext) {
        ProgressFragment2 fragment = new ProgressFragment2();
        // The range is preset here, but a fragment the system recreates skips this factory, so
        // onCreateView also defaults a null range.
        fragment.range = ProgressRange.LAST_WEEK;
        Bundle args = new Bundle();
        args.putParcelable("ToDo_PatientContext", patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSegmentSelected(int index) {
        // An index outside 0 to 2 resolves to LAST_WEEK, so the list always shows some real range.
        range = ProgressRange.fromInt(index);
        ProgressData summaries = host.getDataSet(range);
        // When the new range has no data set or no summaries, the list is cleared so rows from the
        // previous range don't stay visible.
        if (summaries != null && summaries.getSummaries() != null) {
            adapter.setSummaries(summaries);
        } else {
            adapter.resetItems();
        }

        String error = host.getErrorMessage(range);
        if (error != null) {
            ToastUtils.makeErrorText(getContext(), error, 3).show();
        }
    }

    public void setShowErrors(boolean show) {
        showErrors = show;
    }

    /**
     * The list is cleared only when the failed range is the one shown. The header loading flag is
     * set whenever data is available, whichever range failed.
     */
    public void onDataError(boolean dataIsAvailable, ProgressRange range) {
        if (range == this.range) {
            adapter.resetItems();
            if (showErrors) {
                ToastUtils.makeErrorText(getContext(), this.getString(R.string.wp_todo_progress_error_loading_task_data), 3).show();
            }
        }
        if (dataIsAvailable) {
            adapter.setHeaderLoading(true);
        }
    }

    public void onDataLoaded(boolean dataIsAvailable, ProgressRange range) {
        if (this.range == range) {
            // Precondition: the host must return a non-null data set with a non-null summary list
            // for this range by the time it reports it loaded.
            ProgressData summaries = host.getDataSet(range);
            if (summaries.getSummaries().isEmpty()) {
                adapter.resetItems();
                if (showErrors) {
                    ToastUtils.makeErrorText(getContext(), this.getString(R.string.wp_todo_progress_no_task_data_found), 3).show();
                }
            } else {
                adapter.setSummaries(summaries);
            }
        }
        if (dataIsAvailable) {
            adapter.setHeaderLoading(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // The host must be the parent fragment. A parent without the interface causes an
        // IllegalArgumentException that names the parent.
        if (parentFragment instanceof ProgressFragmentHost) {
            host = (ProgressFragmentHost) parentFragment;
        } else {
            throw new IllegalArgumentException(parentFragment.toString() + " must implement " + ProgressFragmentHost.class.getName());
        }
        System.runFinalization();
        System.gc();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                          @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_todo_progress_fragment, container, false);
        view.setBackgroundColor(ToDoThemeHelper.getBackgroundColor(getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        // A fresh adapter is built on every view creation and filled at once, so a recreated view
        // shows the host's current data for the range.
        adapter = new ProgressAdapter();
        if (range == null) {
            range = ProgressRange.LAST_WEEK;
        }
        if (host == null || host.getDataSet(range) == null) {
            adapter.resetItems();
        } else {
            adapter.setSummaries(host.getDataSet(range));
        }
        // The adapter calls back into countFor through this provider for its per-category counts.
        adapter.setCountProvider(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the GIF resources that onViewCreated loaded, since the view that holds them is
        // being torn down.
        if (headerAnimation != null) {
            headerAnimation.release();
        }
        System.runFinalization();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reset the header
        if (adapter != null && adapter.hasHeader()) {
            adapter.setHeaderRange(range);
        }
        // When the host reports its data ready, the list is refilled for the current range and the
        // header is set to loading true, which enables its range selector. Otherwise the header is
        // set to loading false, which removes its touch listeners.
        host.refresh();
        if (host.isDataReady()) {
            adapter.setSummaries(host.getDataSet(range));
            adapter.setHeaderLoading(true);
        } else if (adapter != null) {
            adapter.setHeaderLoading(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerAnimation = (GifView) view.findViewById(R.id.headerProgressBaseAnimation);
        // The base animation is chosen from the current time of day, and the same resource is
        // preloaded and then played.
        headerAnimation.preloadGifResources(new int[]{ToDoThemeHelper.getHeaderBaseAnimation(ToDoThemeHelper.getCurrentTimeOfDay())});
        headerAnimation.playGifResource(ToDoThemeHelper.getHeaderBaseAnimation(ToDoThemeHelper.getCurrentTimeOfDay()), -1);

        ImageView footer = (ImageView) view.findViewById(R.id.footerProgressImage);

        // A drawable id of 0 means no footer for this time of day, so the image view keeps
        // whatever the layout gave it.
        if (ToDoThemeHelper.getFooterDrawable(ToDoThemeHelper.getCurrentTimeOfDay()) != 0) {
            footer.setImageDrawable(getContext().getDrawable(ToDoThemeHelper.getFooterDrawable(ToDoThemeHelper.getCurrentTimeOfDay())));
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.wp_todo_progress_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 spare progress cells in the pool for that view type, so scrolling can
        // reuse them.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(ProgressAdapter.ViewType2.TO_DO_PROGRESS_CELL.getValue(), 10);
        recyclerView.setAdapter(adapter);
    }
}
