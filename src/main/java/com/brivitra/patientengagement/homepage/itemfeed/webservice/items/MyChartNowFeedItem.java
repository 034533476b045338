/*
 * Holds a current stay's card data exactly as Gson reads it from the annotated keys, and names the
 * MyChart Now layout for its cell; each getter returns its field unchanged, null when the key was
 * absent.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * The MyChart Now card of a patient in a current stay: the stay's dates, department, reason and what is new.
 */
public class MyChartNowFeedItem extends FeedItem {
    /**
     * An identifier string for the stay's context; nothing here reads or checks it.
     */
    @SerializedName("NowContextID")
    private String _nowContextId;

    /**
     * Dates arrive as strings and are handed out as received, so nothing here parses, compares or
     * formats them.
     */
    @SerializedName("StartDateDisplayText")
    private String _startDateDisplayText;

    @SerializedName("EndDateDisplayText")
    private String _endDateDisplayText;

    @SerializedName("DepartmentDisplayText")
    private String _departmentDisplayText;

    @SerializedName("EncounterReasonDisplayText")
    private String _encounterReasonDisplayText;

    @SerializedName("WhatsNewDisplayText")
    private String _whatsNewDisplayText;

    public String getNowContextId() {
        return _nowContextId;
    }

    public String getStartDateDisplayText() {
        return _startDateDisplayText;
    }

    public String getEndDateDisplayText() {
        return _endDateDisplayText;
    }

    public String getDepartmentDisplayText() {
        return _departmentDisplayText;
    }

    public String getEncounterReasonDisplayText() {
        return _encounterReasonDisplayText;
    }

    public String getWhatsNewDisplayText() {
        return _whatsNewDisplayText;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_mychart_now;
    }
}
