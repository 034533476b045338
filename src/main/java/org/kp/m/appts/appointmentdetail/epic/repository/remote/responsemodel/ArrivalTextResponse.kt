package org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys, so renaming a property alone does not change
 * parsing. imHereEnabledButtonAccess reads "imHereEnabledButtonAccessAos", and the qr fields read
 * "qRCodeText" and "qRCodeButton". pastStartTimeText and pastStartTimeAccess read "pastStartTime"
 * and "pastStartTimeAda".
 */
data class ArrivalTextResponse(
    @SerializedName("checkInDisabledText")
    var checkInDisabledText: String,
    @SerializedName("checkInButton")
    var checkInButton: String,
    @SerializedName("checkInDisabledButtonAccess")
    var checkInDisabledButtonAccess: String,
    @SerializedName("checkInSkipTheLine")
    var checkInSkipTheLine: String,
    @SerializedName("checkInInstructionOne")
    var checkInInstructionOne: String,
    @SerializedName("checkInInstructionTwo")
    var checkInInstructionTwo: String,
    @SerializedName("checkInEnabledButtonAccess")
    var checkInEnabledButtonAccess: String,
    @SerializedName("imHereButton")
    var imHereButton: String,
    @SerializedName("imHereDisabledText")
    var imHereDisabledText: String,
    @SerializedName("imHereDisabledButtonAccess")
    var imHereDisabledButtonAccess: String,
    @SerializedName("imHereEnabledText")
    var imHereEnabledText: String,
    @SerializedName("imHereEnabledInfo")
    var imHereEnabledInfo: String,
    @SerializedName("imHereEnabledButtonAccessAos")
    var imHereEnabledButtonAccess: String,
    @SerializedName("viewOtherWays")
    var viewOtherWays: String,
    @SerializedName("qRCodeText")
    var qrCodeText: String,
    @SerializedName("qRCodeButton")
    var qrCodeButton: String,
    @SerializedName("completeCheckIn")
    var completeCheckIn: String,
    @SerializedName("pastStartTime")
    var pastStartTimeText: String,
    @SerializedName("pastStartTimeAda")
    var pastStartTimeAccess: String,
) {
    // This replaces the data-class default, labels the output EArrival instead of the class name,
    // and lists every property in declaration order.
    override fun toString(): String {
        return "EArrival(checkInDisabledText=$checkInDisabledText, checkInButton=$checkInButton, " +
            "checkInDisabledButtonAccess=$checkInDisabledButtonAccess, " +
            "checkInSkipTheLine=$checkInSkipTheLine, checkInInstructionOne=$checkInInstructionOne, " +
            "checkInInstructionTwo=$checkInInstructionTwo, " +
            "checkInEnabledButtonAccess=$checkInEnabledButtonAccess, " +
            "imHereButton=$imHereButton, imHereDisabledText=$imHereDisabledText, " +
            "imHereDisabledButtonAccess=$imHereDisabledButtonAccess, " +
            "imHereEnabledText=$imHereEnabledText, imHereEnabledInfo=$imHereEnabledInfo, " +
            "imHereEnabledButtonAccess=$imHereEnabledButtonAccess, " +
            "viewOtherWays=$viewOtherWays, qrCodeText=$qrCodeText, " +
            "qrCodeButton=$qrCodeButton, completeCheckIn=$completeCheckIn, " +
            "pastStartTimeText=$pastStartTimeText, " +
            "pastStartTimeAccess=$pastStartTimeAccess)"
    }
}
