package com.brivitra.patientengagement.authentication.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model representing the values returned from the RemoveRestrictedAccessTokens response.
 */
public class RemoveRestrictedAccessTokensResponse {
    @SerializedName("Success")
    private boolean _success;

    public boolean isSuccess() {
        return _success;
    }
}
