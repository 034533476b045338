/*
 * Immutable check-in record whose six properties have no defaults; all are non-null strings except
 * the warnings flag.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

data class CheckInInfo(val barcode: String,
                       val dateAvailable: String,
                       val statusAbbreviation: String,
                       val statusNumber: String,
                       val statusTitle: String,
                       val eCheckInWarnings: Boolean)
