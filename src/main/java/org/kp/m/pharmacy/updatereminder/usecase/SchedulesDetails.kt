/*
 * Describes one reminder schedule whose equality and hash use only name, description and time, so
 * the member, id, active flag, medications, rx list and error flag never affect matching.
 */
package org.kp.m.pharmacy.updatereminder.usecase

data class SchedulesDetails(
    val member: String = "",
    val scheduleId: String = "",
    val name: String = "",
    val time: String,
    val description: String,
    val isScheduleActive: Boolean,
    val attachedMedications: String,
    val rxScheduleList: List<String>,
    val isSameTimeError: Boolean = false

) {
    // Two schedules are the same when name, description and time match.
    override fun equals(other: Any?): Boolean =
        other is SchedulesDetails
                && this.name == other.name && this.description == other.description && this.time == other.time

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so matching schedules share a hash.
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }
}
