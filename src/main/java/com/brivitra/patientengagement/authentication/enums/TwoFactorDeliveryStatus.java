package com.brivitra.patientengagement.authentication.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the server could send the two-factor code.
 */
public enum TwoFactorDeliveryStatus {
    @SerializedName("0")
    Unknown,
    @SerializedName("1")
    CodeDelivered,
    @SerializedName("2")
    DeliveryFailed
}
