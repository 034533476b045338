/*
 * Holds the views of the day-progress row in the to-do summary and fills them from a
 * DayCompleteItem's counts. bindProgress picks one of three states: an arc showing the rounded
 * completion percentage when some of today's tasks remain, a thumbs-up message when all are
 * completed, or a no-tasks text when there are none. Colours come from the time-of-day theme, set
 * once in the constructor for the arc and again on each bind for the texts and the thumb icon.
 */
package com.brivitra.patientengagement.todo.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.patientengagement.core.ui.ArcProgress;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.todo.R;
import com.brivitra.patientengagement.todo.models.ListItem;
import com.brivitra.patientengagement.todo.utilities.ToDoThemeHelper;

public class ToDoSummaryViewHolder extends BaseTaskViewHolder {
    public LinearLayout thumbContainer;
    public TextView headerText;
    public TextView detailsText;
    public TextView noTasksText;
    public ImageView thumbsUp;

    public LinearLayout progressContainer;
    public ArcProgress progressArc;
    /**
     * The counts choose the state, but the arc's percentage comes from the summary's completion
     * percent, not from completed and total.
     */
    public void bindProgress(DayCompleteItem data, ListItem summary) {
        final String accessibilityContent;
        int total = data.getTotal();
        int completed = data.getCompleted();
        int overdue = data.getOverdue();
        if(total > 0) {
            noTasksText.setVisibility(View.GONE);
            // Example: total 3 and completed 2 take this branch; if the summary's completion
            // percent is 66.7, it is rounded to 67, drawn on the arc and read out as 67 in the
            // content description.
            if(completed != total){
                progressContainer.setVisibility(View.VISIBLE);
                float progress = Math.round(summary.getCompletionPercent());
                progressArc.setProgress(progress);
                thumbContainer.setVisibility(View.GONE);
                accessibilityContent =  itemView.getContext().getString(R.string.wp_todo_progressArc_accessibilityText,String.valueOf((int)progress));
                progressArc.setContentDescription(accessibilityContent);
            }
            else{
                progressContainer.setVisibility(View.GONE);
                thumbContainer.setVisibility(View.VISIBLE);
                thumbsUp.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.VISIBLE);
                detailsText.setVisibility(View.VISIBLE);
                // With everything complete, any overdue count switches the message from the
                // nice-work pair to the thanks and no-more-tasks pair.
                if(overdue == 0) {
                    headerText.setText(R.string.wp_todo_nice_work);
                    detailsText.setText(R.string.wp_todo_tasks_completed);
                } else {
                    headerText.setText(R.string.wp_todo_thanks);
                    detailsText.setText(R.string.wp_todo_no_more_tasks);
                }
            }
        } else {
            // No tasks today: the arc and thumb areas are hidden and only the no-tasks text is
            // shown.
            progressContainer.setVisibility(View.GONE);
            thumbContainer.setVisibility(View.GONE);
            noTasksText.setVisibility(View.VISIBLE);
            noTasksText.setText(R.string.wp_todo_no_tasks_today);
        }

        // Colours are reapplied on each bind so a recycled holder follows the current time of day.
        headerText.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        detailsText.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        noTasksText.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        UiHelpers.colorifyDrawable(thumbsUp.getDrawable(), ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
    }

    /**
     * Child views are looked up once; the arc's strokes, its text and the progress title get their
     * colours here, for the time of day when the holder is created.
     */
    public ToDoSummaryViewHolder(final View itemView) {
        super(itemView);
        thumbContainer = itemView.findViewById(R.id.thumbContainer);
        headerText = itemView.findViewById(R.id.wp_header_text);

        detailsText = itemView.findViewById(R.id.wp_details_text);

        noTasksText = itemView.findViewById(R.id.wp_no_tasks_text);

        thumbsUp = itemView.findViewById(R.id.wp_thumbs_up);

        progressContainer = itemView.findViewById(R.id.progressContainer);
        TextView progressCircleTitle = itemView.findViewById(R.id.progressTitle);
        progressCircleTitle.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        progressArc = itemView.findViewById(R.id.progressArc);
        progressArc.setTextColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        progressArc.setFinishedStrokeColor(ToDoThemeHelper.getHeaderTextColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        progressArc.setUnfinishedStrokeColor(ToDoThemeHelper.getHeaderTextTranslucentColor(itemView.getContext(), ToDoThemeHelper.getCurrentTimeOfDay()));
        progressArc.setBottomText(itemView.getContext().getString(R.string.wp_todo_complete));
    }

    @Override
    public void bind(Object data, ListItem summary) {
        // data must be a DayCompleteItem; anything else throws ClassCastException.
        bindProgress((DayCompleteItem) data, summary);
    }
}
