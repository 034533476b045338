/*
 * Keeps a user's arrival-permission state keyed by guid, with a timestamp and visit count, all
 * printed by toString.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local.model

data class DynamicCareGapsArrivalPermissionUserState(
    val guid: String,
    val timeStamp: Long,
    val noOfVisits: Int
) {
    override fun toString(): String {
        return "DynamicCareGapsArrivalPermissionUserState(guid=$guid, timeStamp=$timeStamp, noOfVisits=$noOfVisits)"
    }

    companion object
}
