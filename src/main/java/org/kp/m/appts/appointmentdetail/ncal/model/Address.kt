/*
 * Immutable value type holding the four parts of a postal address.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

data class Address(
    val street: String,
    val city: String,
    val state: String,
    val postalCode: String
)
