/*
 * Holds one record's id, facility id, type and status, each of them nullable.
 */
package org.kp.m.locator.repository.local

data class ServiceAtGlanceData(
    val id: Long?,
    val facilityId: Long?,
    val type: String?,
    val status: String?
) {
    companion object
}
