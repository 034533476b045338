/*
 * Holds a schedule in flat form with a non-null id, name, time, description, member id and active
 * flag. All six fields count for data-class equality.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

data class ScheduleLocal(
    val schedule_id: String,
    val name: String,
    val time: String,
    val description: String,
    val member_id: String,
    val isScheduleActive: Boolean
) {
  override fun toString(): String {
    return "SchedulesLocalModel(schedule_id=$schedule_id, name=$name, time=$time, description=$description, member_id=$member_id, isScheduleActive=$isScheduleActive)"
  }

  companion object
}
