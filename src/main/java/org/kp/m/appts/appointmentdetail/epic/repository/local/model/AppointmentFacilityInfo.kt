/*
 * Immutable value carrying a facility identifier and two support flags; omitted arguments become
 * null and false.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

data class AppointmentFacilityInfo(val facilityID: String? = null,
                                   val isWayfindingSupported: Boolean = false,
                                   val isWaitTimeSupported: Boolean = false)
