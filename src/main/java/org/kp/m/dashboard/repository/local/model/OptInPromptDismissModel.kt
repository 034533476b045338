/*
 * Plain data holder pairing a device id with a timestamp and counts of dismissals and logins.
 */
package org.kp.m.dashboard.repository.local.model

data class OptInPromptDismissModel(
    val deviceId: String,
    val timeStamp: Long,
    val noOfDismissal: Int,
    val noOfLogin: Int
) {
    companion object
}
