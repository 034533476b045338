/*
 * Holds a to-do changes card of the home page item feed, deserialized by Gson from the server's
 * JSON through the serialized names on its fields and read back unchanged through getters by the
 * view holder whose layout getViewHolderLayoutId names.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * Changes to the to-do list: tasks added and whether the clinic or primary care provider was told.
 */
public class ToDoChangesFeedItem extends FeedItem {
    @SerializedName("TitleDisplayText")
    private String _titleDisplayText;

    @SerializedName("AddedTasksText")
    private String _addedTasksText;

    @SerializedName("ContactedText")
    private String _contactedText;

    /**
     * The JSON keys carry an Is prefix that the field names drop; both flags are primitives, so a
     * missing key reads as false.
     */
    @SerializedName("IsClinicNotified")
    private boolean _clinicNotified;

    @SerializedName("IsPcpNotified")
    private boolean _pcpNotified;

    public String getTitleDisplayText() {
        return _titleDisplayText;
    }

    public String getAddedTasksText() {
        return _addedTasksText;
    }

    public String getContactedText() {
        return _contactedText;
    }

    public boolean isClinicNotified() {
        return _clinicNotified;
    }

    public boolean isPcpNotified() {
        return _pcpNotified;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_todo_changes;
    }
}
