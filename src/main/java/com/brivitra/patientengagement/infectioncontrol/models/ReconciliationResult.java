/*
 * Gson-bound reply to a reconciliation, pairing the server's success flag with the CovidStatus
 * that replaces the old one.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

public class ReconciliationResult {

    @SerializedName("ReconStatus")
    private ResponseStatus reconStatus;

    @SerializedName("NewCovidStatus")
    private CovidStatus newCovidStatus;

    public ResponseStatus getReconStatus() { return reconStatus; }
    public CovidStatus getNewCovidStatus() { return newCovidStatus; }

}
