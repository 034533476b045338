/*
 * Holds one prescription's number, name and auto-refill enrollment flag.
 */
package org.kp.m.pharmacy.usecase.model

data class RxAutoRefillStatus(
    val rxNumber: String,
    val rxName: String,
    val isEnrolled: Boolean
)
