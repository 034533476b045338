/*
 * Holds the patient and provider details for appointment confirmation as a Serializable value.
 * Every field is nullable, and data-class equality compares all six.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel

import java.io.Serializable

data class AppointmentConfirmationData(val firstName: String?,
                                       val lastName: String?,
                                       val photoUrl: String?,
                                       val associatedSpecialty: String?,
                                       val providerName: String?,
                                       val departmentName: String?) : Serializable
