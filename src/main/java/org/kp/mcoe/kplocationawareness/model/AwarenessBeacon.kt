package org.kp.mcoe.kplocationawareness.model

/**
 * A beacon placed at a facility.
 */
data class AwarenessBeacon(
    val facilityId: String,
    val beaconUuid: String,
    val beaconDescription: String
)
