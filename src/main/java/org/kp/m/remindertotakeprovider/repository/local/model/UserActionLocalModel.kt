/*
 * Carries one recorded user action for a single Rx number within a reminder schedule.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

data class UserActionLocalModel(
    val id: Int,
    val scheduleId: String,
    val rxNumber: String,
    val action: String,
    val createdOn: String,
    val memberId: String,
    val dayOfWeek: Int?
){
    companion object
}
