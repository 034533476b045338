package com.brivitra.patientengagement.education.enums;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * How far the patient has got with a page of education. The server writes each status as its code.
 */
public enum PageStatus {
    @SerializedName("1")
    Unread("1"),
    @SerializedName("2")
    Read("2"),
    @SerializedName("3")
    Done("3"),
    @SerializedName("4")
    Question("4"),
    @SerializedName("5")
    Hidden("5");

    private final String code;

    PageStatus(String code) {
        this.code = code;
    }

    /**
     * @return the server's code for the status, or the code of Unread for none
     */
    public static String getStatusCode(@Nullable PageStatus status) {
        return status == null ? Unread.code : status.code;
    }
}
