/*
 * Holds the reminder settings for one rxNumber: frequency count, frequency type, selected days as
 * a bracketed text list, last seen date and last day of week. Equality and hashing use all six
 * fields, so two instances built from the same values match in lists and sets.
 */
package org.kp.m.remindertotakeprovider.repository.local

class Reminders(
    val rxNumber: String,
    val frequency: Int,
    val frequencyType: Int,
    val frequencySelected: String,
    val lastSeenDate: String?,
    val lastDayOfWeek: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reminders) return false

        if (rxNumber != other.rxNumber) return false
        if (frequency != other.frequency) return false
        if (frequencyType != other.frequencyType) return false
        if (frequencySelected != other.frequencySelected) return false
        if (lastSeenDate != other.lastSeenDate) return false
        if (lastDayOfWeek != other.lastDayOfWeek) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the 31 multiplier. Each nullable field adds 0
     * when null, which agrees with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = rxNumber.hashCode()
        result = 31 * result + frequency
        result = 31 * result + frequencyType
        result = 31 * result + frequencySelected.hashCode()
        result = 31 * result + (lastSeenDate?.hashCode() ?: 0)
        result = 31 * result + (lastDayOfWeek?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Reminders(rxNumber=$rxNumber, frequency=$frequency, frequencyType=$frequencyType, " +
            "frequencySelected=$frequencySelected, lastSeenDate=$lastSeenDate," + " lastDayOfWeek=$lastDayOfWeek)"
    }
}
