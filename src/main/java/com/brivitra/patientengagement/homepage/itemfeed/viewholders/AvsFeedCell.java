/*
 * Shows a visit-summary feed item: the feature name as the semibold heading and the visit details
 * in a FeedVisitDetailsControl.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedVisitDetailsControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AvsFeedItem;

public class AvsFeedCell extends FeedCell {

    public FeedVisitDetailsControl visitDetailsControl;

    public AvsFeedCell(@NonNull Context context) {
        super(context);
    }

    public AvsFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvsFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findViews() {
        super.findViews();
        visitDetailsControl = findViewById(R.id.wp_hmp_visit_display);
    }

    /**
     * The base bind runs first. The heading and details are filled only for an AvsFeedItem; other
     * item types get just the base binding.
     */
    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof AvsFeedItem) {
            AvsFeedItem avsFeedItem = (AvsFeedItem) item;

            displayText.setSemiBoldText(avsFeedItem.getFeatureNameDisplayText());
            visitDetailsControl.setDetails(avsFeedItem.getVisitDetails());
        }
    }
}
