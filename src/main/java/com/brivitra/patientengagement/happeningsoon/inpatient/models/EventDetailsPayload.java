/*
 * Wraps the JSON object under the "EventDetails" key as an EventComment, which Gson fills and one
 * getter returns.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

public class EventDetailsPayload {

    @SerializedName("EventDetails")
    private EventComment eventDetails;

    public EventDetailsPayload() {}

    public EventComment getEventDetails() {
        return eventDetails;
    }
}
