/*
 * Plain data holder pairing a guid with a list of timestamp strings.
 */
package org.kp.m.dashboard.repository.local.model

data class PastAppointmentTimestampModel(val guid: String, val timeStamp: List<String>) {
    companion object
}
