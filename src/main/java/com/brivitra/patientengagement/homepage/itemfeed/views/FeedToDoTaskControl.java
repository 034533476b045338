/*
 * Fills a to-do summary made of six task rows, each a container holding one text view. On the
 * first setItem call the child views are looked up and every row is hidden. After that, each call
 * reads a count and an optional label for each task type from the item, falls back to a plural
 * resource when the label is blank, and passes both to setTaskRow, which shows the row only for a
 * positive count. The view fields are shared state filled by initViews, so the layout's children
 * must exist before setItem runs.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoSummaryFeedItem;

/**
 * Interact with the layout component for displaying task summaries on Feed items
 */
public class FeedToDoTaskControl extends LinearLayout {
    public LinearLayout taskLayout;
    public LinearLayout progress;
    public LinearLayout genPatContainer;
    public LinearLayout medContainer;
    public LinearLayout questContainer;
    public LinearLayout eduContainer;
    public LinearLayout flowsheetContainer;
    public LinearLayout apptContainer;
    public TextView genPatText;
    public TextView medText;
    public TextView questText;
    public TextView eduText;
    public TextView flowsheetText;
    public TextView apptText;


    public FeedToDoTaskControl(Context context) {
        super(context);
    }

    public FeedToDoTaskControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedToDoTaskControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets up the the counts and displayed text for each task type based on the given information
     *
     * @param todoItem Individual counts and display information for each task type to be set in the ToDo summary layout
     */
    public void setItem(@Nullable ToDoSummaryFeedItem todoItem) {
        // genPatContainer serves as the marker for all the view fields: null means initViews has
        // not run yet, so the lookups happen once and later calls reuse the cached references.
        if (genPatContainer == null) {
            initViews();
        }
        // A null item leaves every row as it was; on the first call that means all rows stay
        // hidden by initViews.
        if (todoItem != null) {
            int numGenPatTasks = todoItem.getNumGenPatTasks();
            int numMedTasks = todoItem.getNumMedTasks();
            int numQuestTasks = todoItem.getNumQuestTasks();
            int numEduTasks = todoItem.getNumEduTasks();
            int numFlowsheetTasks = todoItem.getNumFlowsheetTasks();
            int numAppointmentTasks = todoItem.getNumAppointmentTasks();

            String genPatTextString = todoItem.getGenPatTaskText();
            // A label from the item is kept unless it is null or whitespace. Otherwise the count
            // does two jobs: it picks the plural form and fills the format argument, so with
            // numGenPatTasks of 3 the resource's form for 3 is chosen and 3 is written into it.
            // The other five task types follow the same rule.
            genPatTextString = StringUtils2.isNullOrWhiteSpace(genPatTextString) ? getContext().getResources()
                    .getQuantityString(R.plurals.wp_home_feed_todo_genpattask_label,
                    numGenPatTasks, numGenPatTasks) : genPatTextString;

            String medTextString = todoItem.getMedTaskText();
            medTextString = StringUtils2.isNullOrWhiteSpace(medTextString) ? getContext().getResources()
                    .getQuantityString(R.plurals.wp_home_feed_todo_medicationtask_label,
                    numMedTasks, numMedTasks) : medTextString;

            String questTextString = todoItem.getQuestTaskText();
            questTextString = StringUtils2.isNullOrWhiteSpace(questTextString) ? getContext().getResources()
                    .getQuantityString(R.plurals.wp_home_feed_todo_questionnairetask_label,
                    numQuestTasks, numQuestTasks) : questTextString;


            String eduTextString = todoItem.getEduTaskText();
            eduTextString = StringUtils2.isNullOrWhiteSpace(eduTextString) ? getContext().getResources()
                    .getQuantityString(R.plurals.wp_home_feed_todo_educationtask_label,
                            numEduTasks, numEduTasks) : eduTextString;

            String flowsheetTextString = todoItem.getFlowsheetTaskText();
            flowsheetTextString = StringUtils2.isNullOrWhiteSpace(flowsheetTextString) ? getContext().getResources()
                    .getQuantityString(R.plurals.wp_home_feed_todo_flowsheettask_label,
                            numFlowsheetTasks, numFlowsheetTasks) : flowsheetTextString;

            String apptTextString = todoItem.getAppointmentTaskText();
            apptTextString = StringUtils2.isNullOrWhiteSpace(apptTextString) ? getContext().getResources()
                    .getQuantityString(R.plurals.wp_home_feed_todo_appointmenttask_label,
                            numAppointmentTasks, numAppointmentTasks) : apptTextString;

            // Every row is set, even for a zero count, so a row shown for an earlier item is
            // hidden again when its count drops to 0.
            setTaskRow(numGenPatTasks, genPatTextString, genPatContainer, genPatText);
            setTaskRow(numMedTasks, medTextString, medContainer, medText);
            setTaskRow(numQuestTasks, questTextString, questContainer, questText);
            setTaskRow(numEduTasks, eduTextString, eduContainer, eduText);
            setTaskRow(numFlowsheetTasks, flowsheetTextString, flowsheetContainer, flowsheetText);
            setTaskRow(numAppointmentTasks, apptTextString, apptContainer, apptText);

        }
    }

    /**
     * Shows the task row with the given label if the count is positive, otherwise hides it
     */
    public final void setTaskRow(int count, String label, LinearLayout container, TextView textView) {
        // A count of 0 or below hides the row without touching its text, so the old label stays in
        // the hidden TextView until a positive count replaces it.
        if (count > 0) {
            container.setVisibility(View.VISIBLE);
            textView.setText(label);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes the layouts for the ToDo tasks summary
     */
    public final void initViews() {
        // findViewById searches this view's children, so this must run after the layout has been
        // inflated into the control. A missing id gives null here and a NullPointerException at
        // the setVisibility calls below.
        taskLayout = (LinearLayout) findViewById(R.id.wp_todo_summary_task_layout);
        progress = (LinearLayout) findViewById(R.id.wp_todo_progress);
        genPatContainer = (LinearLayout) findViewById(R.id.wp_task_genpat_container);
        medContainer = (LinearLayout) findViewById(R.id.wp_task_med_container);
        questContainer = (LinearLayout) findViewById(R.id.wp_task_quest_container);
        eduContainer = (LinearLayout) findViewById(R.id.wp_task_edu_container);
        flowsheetContainer = (LinearLayout) findViewById(R.id.wp_task_flowsheet_container);
        apptContainer =
                (LinearLayout) findViewById(R.id.wp_task_appt_container);
        genPatText = (TextView) findViewById(R.id.wp_task_genpat_text);
        medText = (TextView) findViewById(R.id.wp_task_med_text);
        questText = (TextView) findViewById(R.id.wp_task_quest_text);
        eduText = (TextView) findViewById(R.id.wp_task_edu_text);
        flowsheetText = (TextView) findViewById(R.id.wp_task_flowsheet_text);
        apptText = (TextView) findViewById(R.id.wp_task_appt_text);
        // All rows start hidden, so only rows that setTaskRow later gives a positive count become
        // visible.
        genPatContainer.setVisibility(GONE);
        medContainer.setVisibility(GONE);
        questContainer.setVisibility(GONE);
        eduContainer.setVisibility(GONE);
        flowsheetContainer.setVisibility(GONE);
        apptContainer.setVisibility(GONE);
    }
}
