/*
 * Holds the "Schedule" JSON object as an InpatientEventList, which Gson fills and the getter
 * returns unchanged.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ScheduleContainer {

    @SerializedName("Schedule")
    private InpatientEventList schedule;

    public InpatientEventList getSchedule() {
        return schedule;
    }
}
