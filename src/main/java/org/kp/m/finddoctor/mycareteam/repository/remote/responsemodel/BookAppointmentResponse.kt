package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

/**
 * The enterprise-booking answer to a booking: whether the slot was confirmed (false when it was
 * taken meanwhile), the patient's name and instructions, and the booked slot's provider and
 * department address, which the confirmation screen shows.
 */
data class BookAppointmentResponse(
    val appointmentConfirmed: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val patientInstructions: List<String>? = null,
    val slot: Slot? = null
) {
    data class Slot(val provider: Provider? = null)

    data class Provider(
        val name: String? = null,
        val specialty: String? = null,
        val photoUrl: String? = null,
        val department: Department? = null
    )

    data class Department(val name: String? = null, val address: Address? = null)

    data class Address(
        val street: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipcode: String? = null
    )
}
