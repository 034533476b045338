/*
 * Gson response model holding nullable reason and id string lists and the isCancelReasonRequired
 * flag.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CancelReasonIdDataModel(
  @SerializedName("reason")
  val reason: List<String>?,
  @SerializedName("id")
  val id: List<String>?,
  @SerializedName("isCancelReasonRequired")
  val isCancelReasonRequired: Boolean
)
