/*
 * Holds one upcoming-visit entry of the home feed, filled in by Gson from the JSON keys named in
 * each @SerializedName and read only through getters. It always renders with the
 * upcoming-appointment layout.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

public class UpcomingVisitFeedItem extends FeedItem {

    @SerializedName("ECheckInStatusDisplayText")
    private String _eCheckInStatusDisplayText;

    @SerializedName("VisitBeingMonitoredDisplayText")
    private String _visitBeingMonitoredDisplayText;

    @SerializedName("VisitTypeDisplayText")
    private String _visitTypeDisplayText;

    @SerializedName("Csn")
    private String _csn;

    @SerializedName("VisitDetails")
    private VisitDisplayDetails _visitDetails;

    public String getCsn() { return _csn; }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_upcoming_appointment;
    }

    public String getVisitBeingMonitoredDisplayText() { return _visitBeingMonitoredDisplayText; }

    /**
     * Null when the JSON had no VisitDetails object or held null for it, so callers must check
     * before reading date or provider text.
     */
    @Nullable
    public VisitDisplayDetails getVisitDetails() {
        return _visitDetails;
    }

    public String getVisitTypeDisplayText() { return _visitTypeDisplayText; }

}
