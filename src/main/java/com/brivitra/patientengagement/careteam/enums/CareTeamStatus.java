package com.brivitra.patientengagement.careteam.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the patient has hidden a provider from their care team.
 */
public enum CareTeamStatus {
    @SerializedName(value = "0", alternate = {"NoStatus"})
    NoStatus(0),
    @SerializedName(value = "1", alternate = {"Hidden"})
    Hidden(1);

    private final int value;

    CareTeamStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @return the status with the value, or NoStatus for an unknown value
     */
    public static CareTeamStatus fromValue(int value) {
        for (CareTeamStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return NoStatus;
    }
}
