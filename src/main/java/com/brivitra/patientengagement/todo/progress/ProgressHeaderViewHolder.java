package com.brivitra.patientengagement.todo.progress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivitra.patientengagement.core.ui.ArcProgress;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.MedicationEvent;
import com.brivitra.patientengagement.todo.models.ProgressCount;
import com.brivitra.patientengagement.todo.shared.SegmentedControl;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

import java.util.ArrayList;

public class ProgressHeaderViewHolder extends ProgressViewHolder {
    public SegmentedControl segmentedControl;
    public ArcProgress arcProgress;
    public ProgressCount summary;

    public ProgressHeaderViewHolder(View view, Context context, ViewGroup parent) {
        super(view);

        segmentedControl = (SegmentedControl) view.findViewById(R.id.wp_header_segmented_control_id);
        setupControls(context);

        arcProgress = (ArcProgress) view.findViewById(R.id.wp_todo_progress_header_arc);
        arcProgress.setTextColor(ToDoThemeHelper.getHeaderTextColor(view.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        arcProgress.setFinishedStrokeColor(ToDoThemeHelper.getHeaderTextColor(view.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        arcProgress.setUnfinishedStrokeColor(ToDoThemeHelper.getHeaderTextTranslucentColor(view.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        arcProgress.setBottomText(view.getContext().getString(R.string.wp_todo_complete));
    }

    /**
     * Segment order must match ProgressRange values 0 to 2, because setRange selects by getValue
     * and the fragment maps the selected index back with fromInt.
     */
    public final void setupControls(Context context) {
        segmentedControl.setTintColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        segmentedControl.setOffColor(ToDoThemeHelper.getBackgroundColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.wp_todo_progress_range_last_week));
        list.add(context.getString(R.string.wp_todo_progress_range_last_month));
        list.add(context.getString(R.string.wp_todo_progress_range_last_three_months));
        segmentedControl.setSegments(list);
    }

    @Override
    public void bind(Object object) {
        bindSummary((ProgressCount)object);
    }

    public void bindSummary(ProgressCount summary) {
        // A non-OVERALL count is ignored, leaving the arc and the stored summary unchanged.
        if (summary.getContentType() == MedicationEvent.TaskCategory.OVERALL) {
            this.summary = summary;
            updateArc(summary);
        }
    }

    public void setRange(ProgressFragment2.ProgressRange range) {
        segmentedControl.setSelection(range.getValue());
    }

    public void setSelectionListener(SegmentedControl.SelectionListener selectionListener) {
        segmentedControl.setHandler(selectionListener);
    }

    /**
     * Loading true turns touch on for the selector. False clears its touch listeners, so the user
     * can't switch ranges.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            segmentedControl.enableTouch();
        } else {
            segmentedControl.clearTouchListeners();
        }
    }

    public final void updateArc(ProgressCount summary) {
        if (summary.getContentType() == MedicationEvent.TaskCategory.OVERALL) {
            this.summary = summary;
            // Converts the fraction to a whole percent, for example 0.456 becomes 45.6 and rounds
            // to 46. The same number goes into the accessibility description.
            int progress = Math.round(summary.getProgressFraction() * 100.0F);
            arcProgress.setProgress(progress);
            String accessibilityText = itemView.getContext().getString(R.string.wp_todo_progressArc_accessibilityText, String.valueOf(progress));
            arcProgress.setContentDescription(accessibilityText);
        } else {
            // bindSummary passes only OVERALL counts, so this branch runs only on direct calls. It
            // swaps in a fresh OVERALL count and passes its fraction to the arc without scaling it
            // to a percent.
            this.summary = new ProgressCount(MedicationEvent.TaskCategory.OVERALL);
            arcProgress.setProgress(this.summary.getProgressFraction());
        }
    }

}
