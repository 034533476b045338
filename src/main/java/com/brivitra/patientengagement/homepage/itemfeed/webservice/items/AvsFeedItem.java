/*
 * Feed item for a visit summary card: it adds optional visit details and a feature name read from
 * JSON, and selects the AVS layout for its view holder.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

public class AvsFeedItem extends FeedItem {

    /**
     * Null when the JSON has no VisitDetails entry.
     */
    @Nullable
    @SerializedName("VisitDetails")
    private VisitDisplayDetails _visitDetails;

    @SerializedName(value = "FeatureNameDisplayText")
    private String _featureNameDisplayText;

    public String getFeatureNameDisplayText() {
        return _featureNameDisplayText;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_avs;
    }

    @Nullable
    public VisitDisplayDetails getVisitDetails() {
        return _visitDetails;
    }

}
