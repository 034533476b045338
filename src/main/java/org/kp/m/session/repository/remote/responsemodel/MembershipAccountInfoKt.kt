/*
 * Reads enrollmentUnit as an Int, giving 0 for null or non-numeric text such as "A1".
 */
package org.kp.m.session.repository.remote.responsemodel

fun MembershipAccountInfo.getEnrollmentUnit() =
    this.enrollmentUnit?.toIntOrNull() ?: 0
