/*
 * Models a schedule as parsed from JSON. It holds the member, name, id, time text, active flag, an
 * optional note and the rx list strings. Equality and hash span all seven fields, and note is the
 * only nullable one.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key scheduleId fills the property schedulerId, so the payload name and the code name
 * differ by one letter.
 */
class Schedule(
  @SerializedName("member")
  val member: String,
  @SerializedName("scheduleName")
  val scheduleName: String,
  @SerializedName("scheduleId")
  val schedulerId: String,
  @SerializedName("time")
  val time: String,
  @SerializedName("isScheduleActive")
  val isScheduleActive: Boolean,
  @SerializedName("note")
  val note: String?,
  @SerializedName("rxList")
  val scheduleRxList: List<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Schedule) return false

    if (member != other.member) return false
    if (scheduleName != other.scheduleName) return false
    if (schedulerId != other.schedulerId) return false
    if (time != other.time) return false
    if (isScheduleActive != other.isScheduleActive) return false
    if (note != other.note) return false
    // The rx list compares in order, so the same entries in a different order make two schedules
    // unequal.
    if (scheduleRxList != other.scheduleRxList) return false

    return true
  }

  override fun hashCode(): Int {
    var result = member.hashCode()
    result = 31 * result + scheduleName.hashCode()
    result = 31 * result + schedulerId.hashCode()
    result = 31 * result + time.hashCode()
    result = 31 * result + (if (isScheduleActive) 1 else 0)
    result = 31 * result + (note?.hashCode() ?: 0)
    result = 31 * result + scheduleRxList.hashCode()
    return result
  }

  override fun toString(): String {
    return "Schedules(member=$member, scheduleName=$scheduleName, schedulerId=$schedulerId, time=$time, isScheduleActive=$isScheduleActive, note=$note, scheduleRxList=$scheduleRxList)"
  }
}
