package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.UpcomingVisitFeedItem;

/**
 * A feed cell that displays information related to an upcoming visit.
 */
public class UpcomingVisitFeedCell extends FeedCell {

    public FeedVisitDetailsControl visitDetails;
    public ImageView watermark;

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     */
    public UpcomingVisitFeedCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Create a new instance of this {@link FeedCell}
     *
     * @param context The context with which to display this view.
     * @param attrs   An attribute set used to configure this view.
     */
    public UpcomingVisitFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new instance of this {@link FeedCell}
     *
     * @param context      The context with which to display this view.
     * @param attrs        An attribute set used to configure this view.
     * @param defStyleAttr The default style.
     */
    public UpcomingVisitFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        if (item instanceof UpcomingVisitFeedItem) {
            UpcomingVisitFeedItem upcomingVisitFeedItem = (UpcomingVisitFeedItem) item;
            // The title is always set. The monitored icon is added only when there is
            // monitored-visit text.
            displayText.setSemiBoldText(upcomingVisitFeedItem.getVisitTypeDisplayText());

            if (!StringUtils2.isNullOrWhiteSpace(upcomingVisitFeedItem.getVisitBeingMonitoredDisplayText())) {
                // The text is captured as a final local, so the click toast shows the text from
                // this bind, not a later one.
                final String visitBeingMonitoredText = upcomingVisitFeedItem.getVisitBeingMonitoredDisplayText();
                // The drawable must be set before the two steps below, because both act on
                // whatever displayText now holds as its top-right drawable.
                displayText.showTopRightIcon(R.drawable.wp_icon_geo_monitored_active_animated,
                        new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtils.makeText(getContext(), visitBeingMonitoredText, Toast.LENGTH_LONG).show();
                            }
                        });
                // Tints the icon with the organization's branded tint color when the session has
                // an organization with a theme; otherwise the icon keeps its default color.
                if (SessionManager.get().getContext().getOrganization() != null
                        && SessionManager.get().getContext().getOrganization().getTheme() != null) {
                    UiHelpers.colorifyDrawable(displayText.getTopRightDrawable(), SessionManager.get().getContext()
                            .getOrganization().getTheme().getBrandedColor(
                                    getContext(), IPETheme.BrandedColor.TINT_COLOR));
                }
                // Only animated drawables are started. A static drawable is left as it is.
                if (displayText.getTopRightDrawable() instanceof Animatable) {
                    ((Animatable) displayText.getTopRightDrawable()).start();
                }
            }
            visitDetails.setDetails(upcomingVisitFeedItem.getVisitDetails());
            if (!upcomingVisitFeedItem.shouldShowWatermark()) {
                watermark.setVisibility(GONE);
            } else {
                watermark.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        visitDetails = findViewById(R.id.wp_hmp_visit_display);
        watermark = findViewById(R.id.wp_watermark);
    }
}
