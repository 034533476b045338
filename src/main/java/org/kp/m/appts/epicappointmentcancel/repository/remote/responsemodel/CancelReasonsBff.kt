/*
 * Gson response model carrying the list of CancelReasonType entries and whether choosing a reason
 * is required.
 */
package org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.appts.epicappointmentcancel.CancelReasonType

data class CancelReasonsBff(
  @SerializedName("cancelReasons")
  val cancelReasons: List<CancelReasonType>,
  @SerializedName("cancelReasonRequired")
  val cancelReasonRequired: Boolean
)
