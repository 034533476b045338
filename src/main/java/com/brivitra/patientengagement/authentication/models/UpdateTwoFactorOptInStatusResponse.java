package com.brivitra.patientengagement.authentication.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model representing the values returned from the UpdateTwoFactorOptInStatus response.
 */
public class UpdateTwoFactorOptInStatusResponse {
    @SerializedName("Success")
    private boolean _success;

    public boolean isSuccess() {
        return _success;
    }
}
