package com.brivitra.patientengagement.authentication.enums;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

/**
 * The different options for how a code can be sent to a user.
 */
public enum  TwoFactorDeliveryMethod {
    @SerializedName("0")
    None("0"),

    /**
     * Sends the user's code to their email
     */
    @SerializedName("1")
    Email("1"),

    /**
     * Sends the user's code as a text message
     */
    @SerializedName("2")
    SMS("2");

    private String _value;

    TwoFactorDeliveryMethod(String value) {
        _value = value;
    }
    public String getValue() {
        return _value;
    }

    /**
     * Returns null when no constant matches, for example "3".
     */
    public static TwoFactorDeliveryMethod fromValue(String value) {
        for (TwoFactorDeliveryMethod status : values()) {
            if (StringUtils2.isEqual(status.getValue(), value)) {
                return status;
            }
        }
        return null;
    }
}
