/*
 * Maps the "EventDetails" JSON key to a HappeningSoonTask through Gson, which builds the instance
 * with the no-argument constructor and sets the field directly.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EventDetailsSummary {

    @SerializedName("EventDetails")
    private HappeningSoonTask eventDetails;

    public EventDetailsSummary() {}

    public HappeningSoonTask getEventDetails() {
        return eventDetails;
    }
}
