/*
 * Data holder pairing a prescription's rxNumber and rxName with its reminder enrollment flag.
 */
package org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel

public data class PrescriptionRefillReminder(
    val rxNumber: String,
    val rxName: String,
    val enrollmentStatus: Boolean
)
