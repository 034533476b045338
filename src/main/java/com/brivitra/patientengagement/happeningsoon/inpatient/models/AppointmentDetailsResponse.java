package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper that reads the "EventDetails" object as appointment details.
 */
public class AppointmentDetailsResponse {
    @SerializedName("EventDetails")
    private AppointmentDetails eventDetails;

    public AppointmentDetailsResponse() {
    }

    public AppointmentDetails getEventDetails() {
        return eventDetails;
    }
}
