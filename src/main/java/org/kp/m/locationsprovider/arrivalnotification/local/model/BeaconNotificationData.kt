package org.kp.m.locationsprovider.arrivalnotification.local.model

/**
 * The on-premises beacon timings, in minutes: how often beacons are ranged, how long a member
 * counts as on site after the last signal, and the pause between two local notifications.
 */
data class BeaconNotificationData(
    val beaconRangingIntervalMinutesAndroid: Long,
    val onPremExpAfterSignalDurationMinutes: Long,
    val localNotificationCooldownPeriodMinutes: Long
)
