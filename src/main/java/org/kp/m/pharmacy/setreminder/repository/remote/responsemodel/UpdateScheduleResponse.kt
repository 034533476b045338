/*
 * Reply to the PUT request, reduced to its boolean "status" field.
 */
package org.kp.m.pharmacy.setreminder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class UpdateScheduleResponse (
    @SerializedName("status")
    val status:Boolean
)
