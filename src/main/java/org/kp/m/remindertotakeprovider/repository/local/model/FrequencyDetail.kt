/*
 * Carries a prescription's repeat rule as parsed from JSON: selected weekdays, a frequency type
 * and count, a monthly date, and an optional start and end date. Equality and hash cover every
 * field, including the private monthlyDate.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

import com.google.gson.annotations.SerializedName

class FrequencyDetail constructor(
  @SerializedName("daysOfWeek")
  val daysOfWeek: List<Int>,

  @SerializedName("frequencyType")
  val frequencyType: Int,

  @SerializedName("frequency")
  val frequency: Int,

  @SerializedName("monthlyDate")
  private val monthlyDate: String,

  @SerializedName("startDate")
  val startDate: String?,

  @SerializedName("endDate")
  val endDate: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FrequencyDetail) return false

    // List equality depends on order, so daysOfWeek [1, 2] and [2, 1] make two details unequal.
    if (daysOfWeek != other.daysOfWeek) return false
    if (frequencyType != other.frequencyType) return false
    if (frequency != other.frequency) return false
    if (monthlyDate != other.monthlyDate) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = daysOfWeek.hashCode()
    result = 31 * result + frequencyType.hashCode()
    result = 31 * result + frequency.hashCode()
    result = 31 * result + monthlyDate.hashCode()
    // An absent date adds 0 before the next multiply by 31.
    result = 31 * result + (startDate?.hashCode() ?: 0)
    result = 31 * result + (endDate?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FrequencyDetail(daysOfWeek=$daysOfWeek, frequencyType=$frequencyType, frequency=$frequency, monthlyDate=$monthlyDate, startDate=$startDate, endDate=$endDate)"
  }
}
