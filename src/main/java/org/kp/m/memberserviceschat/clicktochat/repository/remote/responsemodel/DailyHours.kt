/*
 * One time interval of a day, with start and end kept as strings, either of which may be absent.
 */
package org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DailyHours(
    @SerializedName("end")
    val end: String?,
    @SerializedName("start")
    val start: String?,
)
