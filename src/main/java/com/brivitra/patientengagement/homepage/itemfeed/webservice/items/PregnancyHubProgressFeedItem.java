/*
 * Holds one pregnancy progress card of the home page item feed, filled by Gson from the server's
 * JSON through the serialized names on its fields and read back by the view holder whose layout
 * getViewHolderLayoutId names. The class itself never writes its fields; Gson sets them by
 * reflection.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * Pregnancy progress: gestational age, due date and a size comparison.
 */
public class PregnancyHubProgressFeedItem extends FeedItem {
    @SerializedName("GestationAgeDisplayText")
    private String _gestationAgeDisplayText;

    @SerializedName("DueDateFormattedDisplayText")
    private String _dueDateFormattedDisplayText;

    @SerializedName("SizeComparisonDisplayText")
    private String _sizeComparisonDisplayText;

    /**
     * A primitive, so a reply without this key leaves it false rather than null.
     */
    @SerializedName("HasSelfEnrolledInCarePlan")
    private boolean _hasSelfEnrolledInCarePlan;

    /**
     * Unlike the other strings this is a key rather than display text, and its getter returns it
     * untouched.
     */
    @SerializedName("SizeComparisonIconKey")
    private String _sizeComparisonIconKey;

    public String getSizeComparisonIconKey() {
        return _sizeComparisonIconKey;
    }

    public String getGestationAgeDisplayText() {
        return _gestationAgeDisplayText;
    }

    public String getDueDateFormattedDisplayText() {
        return _dueDateFormattedDisplayText;
    }

    public String getSizeComparisonDisplayText() {
        return _sizeComparisonDisplayText;
    }

    public boolean getHasSelfEnrolledInCarePlan() {
        return _hasSelfEnrolledInCarePlan;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_pregnancy_hub_progress;
    }
}
