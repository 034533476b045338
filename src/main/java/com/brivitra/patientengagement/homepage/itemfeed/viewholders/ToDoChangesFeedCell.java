package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoChangesFeedItem;

/**
 * A display that tells the user that they have updated their assessment.
 */
public class ToDoChangesFeedCell extends FeedCell {

    /**
     * These fields are null until the first bind calls findViews.
     */
    public LinearLayout addedTasksContainer;
    public LinearLayout contactedContainer;
    public TextView contactedText;
    public TextView addedTasksText;
    public ImageView watermark;

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     */
    public ToDoChangesFeedCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     * @param attrs   An attribute set used to configure this view.
     */
    public ToDoChangesFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context      The context with which to display this view.
     * @param attrs        An attribute set used to configure this view.
     * @param defStyleAttr The default style.
     */
    public ToDoChangesFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds data to views in the feed cell.
     *
     * @param item The feed item containing the data to be shown by this feed cell.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof ToDoChangesFeedItem) {
            ToDoChangesFeedItem toDoChangesFeedItem = (ToDoChangesFeedItem) item;
            // Each optional section below is set to VISIBLE or GONE on every bind, so a recycled
            // cell carries nothing over from its last item.
            displayText.setSemiBoldText(toDoChangesFeedItem.getTitleDisplayText());
            // Null, empty and whitespace-only text all hide the added-tasks section.
            if (!StringUtils2.isNullOrWhiteSpace(toDoChangesFeedItem.getAddedTasksText())) {
                addedTasksContainer.setVisibility(VISIBLE);
                addedTasksText.setText(toDoChangesFeedItem.getAddedTasksText());
            } else {
                addedTasksContainer.setVisibility(GONE);
            }
            // Precedence is explicit contacted text first, then the clinic flag, then the PCP
            // flag. If the clinic and PCP flags are both set, only the clinic string is shown.
            if (!StringUtils2.isNullOrWhiteSpace(toDoChangesFeedItem.getContactedText())) {
                contactedContainer.setVisibility(VISIBLE);
                contactedText.setText(toDoChangesFeedItem.getContactedText());
            } else if (toDoChangesFeedItem.isClinicNotified() || toDoChangesFeedItem.isPcpNotified()) {
                contactedContainer.setVisibility(VISIBLE);
                if (toDoChangesFeedItem.isClinicNotified()) {
                    contactedText.setText(getContext().getResources().getString(R.string.wp_homepage_todo_changes_clinic_contacted));
                } else {
                    contactedText.setText(getContext().getResources().getString(R.string.wp_homepage_todo_changes_pcp_contacted));
                }
            } else {
                // No text and neither flag set means nothing to report, so the section is hidden.
                contactedContainer.setVisibility(GONE);
            }
            if (!toDoChangesFeedItem.shouldShowWatermark()) {
                watermark.setVisibility(GONE);
            } else {
                watermark.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        addedTasksContainer = findViewById(R.id.wp_todo_added_tasks_container);
        contactedContainer = findViewById(R.id.wp_todo_clinician_contacted_container);
        addedTasksText = findViewById(R.id.wp_todo_added_tasks_text);
        contactedText = findViewById(R.id.wp_todo_care_team_contacted_text);
        // Both containers start hidden until bind decides what to show.
        addedTasksContainer.setVisibility(GONE);
        contactedContainer.setVisibility(GONE);
        // The watermark is not hidden here. Its visibility is decided only in bind.
        watermark = findViewById(R.id.wp_watermark);
    }
}
