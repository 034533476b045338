/*
 * Records whether one schedule, by id, is checked; data-class equality compares both fields.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

data class ScheduleState(val scheduleId: String, val isChecked: Boolean)
