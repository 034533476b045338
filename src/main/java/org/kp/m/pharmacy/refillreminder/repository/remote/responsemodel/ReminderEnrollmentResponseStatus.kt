/*
 * Status block nested in the update reply. isSuccess compares statusDescription, ignoring case,
 * against "success".
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

public data class ReminderEnrollmentResponseStatus @JvmOverloads constructor(

    @SerializedName("statusCode")
    var statusCode: String,

    @SerializedName("statusDescription")
    var statusDescription: String? = null
)
