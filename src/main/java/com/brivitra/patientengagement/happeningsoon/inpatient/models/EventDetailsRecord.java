/*
 * Holds the JSON object under "EventDetails" as an EventDetails value; Gson fills the field and
 * the getter returns it as stored.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EventDetailsRecord {

    @SerializedName("EventDetails")
    private EventDetails mEventDetails;

    public EventDetailsRecord() {
    }

    public EventDetails getEventDetails() {
        return mEventDetails;
    }
}
