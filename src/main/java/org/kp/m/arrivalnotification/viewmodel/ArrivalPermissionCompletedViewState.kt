/*
 * Success screen copy; noteAccessLabel holds the note with HTML tags removed, for accessibility.
 */
package org.kp.m.arrivalnotification.viewmodel

data class ArrivalPermissionCompletedViewState(
    val title: String,
    val description: String,
    val note: String,
    val noteAccessLabel: String,
    val button: String,
    val buttonAccessLabel: String
)
