package com.brivitra.patientengagement.authentication.models;

import com.brivitra.patientengagement.authentication.enums.TwoFactorAuthenticationStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Model representing the values returned from the AuthenticateTwoFactorCode response.
 */
public class AuthenticateTwoFactorCodeResponse {
    @SerializedName("Status")
    private int _status;

    /**
     * A status value the server sends that matches no constant reads as Unknown.
     */
    public TwoFactorAuthenticationStatus getAuthenticationStatus() {
        TwoFactorAuthenticationStatus status = TwoFactorAuthenticationStatus.fromValue(_status);
        return status == null ? TwoFactorAuthenticationStatus.Unknown : status;
    }
}
