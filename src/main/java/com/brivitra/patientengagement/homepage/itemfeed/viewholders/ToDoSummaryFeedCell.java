package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ArcProgress;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedToDoTaskControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.ToDoSummaryProgressView;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ToDoSummaryFeedItem;

/**
 * This {@link FeedCell} shows a summary of to do tasks and their progress.
 */
public class ToDoSummaryFeedCell extends FeedCell {

    public LinearLayout itemListContainer;
    public FeedToDoTaskControl taskList;
    public ToDoSummaryProgressView progressView;
    public ImageView watermark;
    /**
     * Defaults used when the organization has no theme. These fields are overwritten by the first
     * themed bind and keep that value for later binds of this cell.
     */
    @ColorInt
    public int unfinishedColor = packColor(0.27f, 0.67f, 0.95f);
    @ColorInt
    public int finishedColor = packColor(0.05f, 0.41f, 0.67f);

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     */
    public ToDoSummaryFeedCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     * @param attrs   An attribute set used to configure this view.
     */
    public ToDoSummaryFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context      The context with which to display this view.
     * @param attrs        An attribute set used to configure this view.
     * @param defStyleAttr The default style.
     */
    public ToDoSummaryFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Packs 0..1 channel values into an opaque ARGB int, rounding each to the nearest 0..255 step.
     * For example, (0.27, 0.67, 0.95) gives 69, 171, 242, which is 0xFF45ABF2. Values above 1
     * carry into the neighbouring channel, and negative values set high bits, so callers must stay
     * within 0..1.
     */
    public static int packColor(float r, float g, float b) {
        // Adding 0.5 before the int cast rounds to nearest instead of truncating. This is exact
        // only for non-negative inputs.
        return 0xff000000 | ((int) (r * 255 + 0.5f) << 16) | ((int) (g * 255 + 0.5f) << 8) | (int) (b * 255 + 0.5f);
    }

    @Override
    public void findViews() {
        super.findViews();
        this.itemListContainer = findViewById(R.id.wp_todo_summary_card_item_list);
        this.taskList = findViewById(R.id.wp_hmp_todo_summary_list_display);
        this.progressView = findViewById(R.id.wp_todo_progress);
        watermark = findViewById(R.id.wp_watermark);
    }

    /**
     * Binds data to views in the feed cell.
     *
     * @param item The feed item containing the data to be shown by this feed cell.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof ToDoSummaryFeedItem) {
            ToDoSummaryFeedItem toDoSummaryFeedItem = (ToDoSummaryFeedItem) item;
            String titleDisplayText = toDoSummaryFeedItem.getTitleDisplayText();
            // A null title switches the cell from the task list to the progress-arc layout.
            if (titleDisplayText != null) {
                displayText.setSemiBoldText(titleDisplayText);
                itemListContainer.setVisibility(VISIBLE);
                findViewById(R.id.wp_todo_summary_progress_arc).setVisibility(GONE);
                taskList.setItem(toDoSummaryFeedItem);
                progressView.updateSummary(toDoSummaryFeedItem.getDoneTasks(), toDoSummaryFeedItem.getTotalTasks(),
                        toDoSummaryFeedItem.getCompletedText());
            } else {
                itemListContainer.setVisibility(GONE);
                // The arc is looked up on each bind because it is not cached in findViews.
                ArcProgress progressArc = findViewById(R.id.wp_todo_summary_progress_arc);
                progressArc.setVisibility(VISIBLE);
                progressArc.setBottomText(getResources().getString(R.string.wp_homepage_todo_summary_completed));

                OrganizationContext context = SessionManager.get().getContext();
                // Both the organization and its theme are checked before use. Without them, the
                // packed default colors are kept.
                if (context.getOrganization() != null && context.getOrganization().getTheme() != null) {
                    finishedColor = context.getOrganization().getTheme().getBrandedColor(getContext(),
                            IPETheme.BrandedColor.TINT_COLOR);
                    // The unfinished stroke is the tint at 30% opacity: 255 * 0.30 = 76.5, which
                    // truncates to an alpha of 76.
                    unfinishedColor = ColorUtils.setAlphaComponent(finishedColor, (int) (255 * .30));
                }

                progressArc.setTextColor(finishedColor);
                progressArc.setFinishedStrokeColor(finishedColor);
                progressArc.setUnfinishedStrokeColor(unfinishedColor);
                // Rounded to the nearest whole number, for example 66.6 becomes 67.
                progressArc.setProgress(Math.round(toDoSummaryFeedItem.getCompletionPercentage()));
            }
            // The watermark is set on every bind, whichever layout branch ran.
            if (!toDoSummaryFeedItem.shouldShowWatermark()) {
                watermark.setVisibility(GONE);
            } else {
                watermark.setVisibility(VISIBLE);
            }
        }
    }
}
