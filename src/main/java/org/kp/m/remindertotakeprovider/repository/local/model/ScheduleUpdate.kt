/*
 * Lists the schedule ids a prescription should join and leave, as parsed from the JSON keys
 * enrollSchedules and unEnrollSchedules. Both lists are required and are compared in order.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

import com.google.gson.annotations.SerializedName

class ScheduleUpdate constructor(
  @SerializedName("enrollSchedules")
  val enrollSchedules: List<String>,
  @SerializedName("unEnrollSchedules")
  val unEnrollSchedules: List<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScheduleUpdate) return false

    if (enrollSchedules != other.enrollSchedules) return false
    if (unEnrollSchedules != other.unEnrollSchedules) return false

    return true
  }

  override fun hashCode(): Int {
    // When both lists are empty, each one hashes to 1, which gives 31 * 1 + 1 = 32.
    var result = enrollSchedules.hashCode()
    result = 31 * result + unEnrollSchedules.hashCode()
    return result
  }

  override fun toString(): String {
    return "ScheduleUpdate(enrollSchedules=$enrollSchedules, unEnrollSchedules=$unEnrollSchedules)"
  }
}
