/*
 * Top-level update reply. Its rxRmdrEnrollment key maps to rxReminderEnrollment, which may be
 * absent.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

public data class UpdateRefillReminderResponse(
    @SerializedName("rxRefillResponse") var rxRefillResponse: String,
    @SerializedName("rxRmdrEnrollment") var rxReminderEnrollment: RxReminderEnrollment? = null
)
