/*
 * Wraps the medication details found under the "EventDetails" JSON key; Gson fills the field
 * through the no-argument constructor.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

public class PatientEventDetails {

    public PatientEventDetails() {
    }

    @SerializedName("EventDetails")
    private MedicationDetails mEventDetails;

    public MedicationDetails getEventDetails() {
        return mEventDetails;
    }
}
