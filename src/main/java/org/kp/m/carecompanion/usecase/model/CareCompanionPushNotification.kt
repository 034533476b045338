/*
 * Holds one care companion push notification as read by Gson, with each property mapped to the
 * JSON key of the same name, and gives it value-based equality, hashing and text output over all
 * six fields.
 */
package org.kp.m.carecompanion.usecase.model

import com.google.gson.annotations.SerializedName

class CareCompanionPushNotification(
    @SerializedName("notificationSource")
    val notificationSource: String?,

    @SerializedName("alert")
    val alert: String,

    @SerializedName("customerID")
    private val customerID: String,

    @SerializedName("messageTitle")
    val messageTitle: String,

    @SerializedName("notificationID")
    val notificationID: String,

    @SerializedName("ticklerType")
    private val ticklerType: String?
) {

    /**
     * Two notifications are equal only when every field matches, including the private customerID
     * and ticklerType; nullable fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CareCompanionPushNotification) return false

        if (notificationSource != other.notificationSource) return false
        if (alert != other.alert) return false
        if (customerID != other.customerID) return false
        if (messageTitle != other.messageTitle) return false
        if (notificationID != other.notificationID) return false
        if (ticklerType != other.ticklerType) return false

        return true
    }

    /**
     * Combines the same six fields as equals with the 31-multiplier scheme, a null
     * notificationSource or ticklerType contributing 0, so equal notifications always produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = notificationSource?.hashCode() ?: 0
        result = 31 * result + alert.hashCode()
        result = 31 * result + customerID.hashCode()
        result = 31 * result + messageTitle.hashCode()
        result = 31 * result + notificationID.hashCode()
        result = 31 * result + (ticklerType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CareCompanionPushNotificationResponse(notificationSource=$notificationSource, alert=$alert, customerID=$customerID, messageTitle=$messageTitle, notificationID=$notificationID, ticklerType=$ticklerType)"
    }
}
