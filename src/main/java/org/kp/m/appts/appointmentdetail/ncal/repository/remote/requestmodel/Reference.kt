package org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * The identifiers of the practitioner, the appointment, the department and the facility in the
 * cancel request body (Cancel, Location), written from the repository that builds that body;
 * "identifiers" as the appointment list's reply names a department's identifiers.
 */
data class Reference(@SerializedName("identifiers") private val identifiers: List<Identifier>)

data class Department(@SerializedName("identifiers") private val identifiers: List<Identifier>)

data class Facility(@SerializedName("identifiers") private val identifiers: List<Identifier>)
