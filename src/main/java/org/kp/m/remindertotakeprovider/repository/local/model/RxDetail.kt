/*
 * Models one prescription as read from JSON. It links the prescription's number and active flag to
 * an optional FrequencyDetail and an optional ScheduleUpdate of schedules to join or leave.
 * Equality is deep: it calls the nested types' own equals, so two RxDetail objects match only when
 * their frequency rules and enrollment lists also match.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

import com.google.gson.annotations.SerializedName

class RxDetail constructor(
  @SerializedName("rxNumber")
  val rxNumber: String,
  @SerializedName("rxName")
  private val rxName: String?,
  @SerializedName("instructionToTake")
  private val instructionToTake: String?,
  @SerializedName("isRxActive")
  val isRxActive: Boolean,
  @SerializedName("frequencyDetail")
  val frequencyDetail: FrequencyDetail?,
  @SerializedName("scheduleUpdate")
  val scheduleUpdate: ScheduleUpdate?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RxDetail) return false

    if (rxNumber != other.rxNumber) return false
    // The private name and instruction fields still count for equality, so a changed instruction
    // makes two details unequal.
    if (rxName != other.rxName) return false
    if (instructionToTake != other.instructionToTake) return false
    if (isRxActive != other.isRxActive) return false
    if (frequencyDetail != other.frequencyDetail) return false
    if (scheduleUpdate != other.scheduleUpdate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = rxNumber.hashCode()
    result = 31 * result + (rxName?.hashCode() ?: 0)
    result = 31 * result + (instructionToTake?.hashCode() ?: 0)
    // The flag adds 1 when active and 0 when not.
    result = 31 * result + (if (isRxActive) 1 else 0)
    result = 31 * result + (frequencyDetail?.hashCode() ?: 0)
    result = 31 * result + (scheduleUpdate?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "RxDetailList(rxNumber=$rxNumber, rxName=$rxName, instructionToTake=$instructionToTake, isRxActive=$isRxActive, frequencyDetail=$frequencyDetail, scheduleUpdate=$scheduleUpdate)"
  }
}
