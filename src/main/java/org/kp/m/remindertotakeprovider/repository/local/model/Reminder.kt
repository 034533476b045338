/*
 * Flattens one prescription's reminder settings into a single record whose frequency type and
 * count may be null.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

data class Reminder(
    val rxNumber: String,
    val startDate: String?,
    val endDate: String?,
    val isRxActive: Boolean,
    val frequencyType: Int?,
    val frequency: Int?,
    val frequencySelected: String
) {

    /**
     * Output is labelled RemindersLocalModel, not Reminder.
     */
    override fun toString(): String {
        return "RemindersLocalModel(rxNumber=$rxNumber, startDate=$startDate, endDate=$endDate, isRxActive=$isRxActive, frequencyType=$frequencyType, frequency=$frequency, frequencySelected=$frequencySelected)"
    }

    companion object
}
