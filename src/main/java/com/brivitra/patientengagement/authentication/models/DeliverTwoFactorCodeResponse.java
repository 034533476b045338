/*
 * Holds the delivery status that Gson reads from the "Status" field of a DeliverTwoFactorCode
 * reply.
 */
package com.brivitra.patientengagement.authentication.models;

import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryStatus;
import com.google.gson.annotations.SerializedName;

/**
 * Model representing the values returned from the DeliverTwoFactorCode response.
 */
public class DeliverTwoFactorCodeResponse {
    @SerializedName("Status")
    private TwoFactorDeliveryStatus _deliveryStatus;

    /**
     * Null when the reply has no Status field.
     */
    public TwoFactorDeliveryStatus getDeliveryStatus() {
        return _deliveryStatus;
    }
}
