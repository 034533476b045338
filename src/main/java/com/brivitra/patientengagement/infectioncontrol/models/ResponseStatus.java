/*
 * Gson-bound success flag, which reads false when the key is absent.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

public class ResponseStatus {

    @SerializedName("Success")
    private boolean success;

    public boolean isSuccess() { return success; }

}
