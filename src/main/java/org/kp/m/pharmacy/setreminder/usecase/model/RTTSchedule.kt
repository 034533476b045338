/*
 * Holds one schedule's id together with whether it is checked.
 */
package org.kp.m.pharmacy.setreminder.usecase.model

data class RTTSchedule(
    val scheduleId: String,
    val isChecked: Boolean
)
