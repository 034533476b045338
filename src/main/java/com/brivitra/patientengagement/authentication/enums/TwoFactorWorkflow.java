package com.brivitra.patientengagement.authentication.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Why a two-factor code is being asked for: signing in (with or without choosing where the code
 * goes), enrolling, or turning two-factor on or off for an account already signed in. Sent to the
 * server as the request's "Workflow" parameter.
 */
public enum TwoFactorWorkflow {
    @SerializedName("0")
    UNKNOWN,
    @SerializedName("1")
    LOGIN,
    @SerializedName("2")
    LOGIN_WITHOUT_DELIVERY_SELECTION,
    @SerializedName("3")
    ENROLLMENT,
    @SerializedName("4")
    OPT_IN,
    @SerializedName("5")
    OPT_OUT;

    /**
     * Opting in or out happens after the user has signed in; the other workflows are part of
     * signing in.
     */
    public boolean isPostLoginWorkflow() {
        return this == OPT_IN || this == OPT_OUT;
    }
}
