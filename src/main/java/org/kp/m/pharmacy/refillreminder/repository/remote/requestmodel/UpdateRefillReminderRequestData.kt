/*
 * JSON body listing prescriptions to enroll and to unenroll, sent under the keys enrollList and
 * unenrollList.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, so a caller can set only one side. Gson then writes the other side
 * as [].
 */
data class UpdateRefillReminderRequestData(
    @SerializedName("enrollList") val enrolledList: List<String> = emptyList(),
    @SerializedName("unenrollList") val unEnrolledList: List<String> = emptyList()
)
