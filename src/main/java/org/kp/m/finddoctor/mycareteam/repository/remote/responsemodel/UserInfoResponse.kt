package org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel

/**
 * The enterprise-booking user info answer; review and book reads only the contact methods, and a
 * missing list is an error to it.
 */
data class UserInfoResponse(
    val contactMethods: List<ContactMethod>? = null
)
