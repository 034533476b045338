package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

/**
 * One of the member's contact methods from the enterprise-booking user info: its kind ("Phone" or
 * "Email", any case), its value, and whether the member prefers it.
 */
data class ContactMethod(
    val contactMethod: String? = null,
    val value: String? = null,
    val isPreferred: Boolean? = null
)
