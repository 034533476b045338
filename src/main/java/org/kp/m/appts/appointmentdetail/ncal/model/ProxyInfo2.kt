/*
 * Pairs a patient name with a relationship ID; both are required non-null strings.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

data class ProxyInfo(
    val patientName: String,
    val relationshipID: String
)
