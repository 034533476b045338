/*
 * Holds one stored log entry, with its level and formatted time kept as text.
 */
package org.kp.mdk.log.device.repository.local.model

data class DeviceLogEntity(
    val id: Long,
    val tag: String,
    val timeStamp: String,
    val logLevel: String,
    val message: String
) {
    fun fetchRequestUrlFromMessage(): String? = null
}
