package com.brivitra.patientengagement.authentication.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model representing the values returned from the GetRestrictedAccessToken response.
 */
public class GetRestrictedAccessTokenResponse {
    @SerializedName("Token")
    private String _token;

    @SerializedName("UserID")
    private String _userId;

    public String getToken() {
        return _token;
    }

    public String getUserId() {
        return _userId;
    }
}
