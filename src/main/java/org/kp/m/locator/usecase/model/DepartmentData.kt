/*
 * Holds one integer identifier per department kind, each defaulting to zero.
 */
package org.kp.m.locator.usecase.model

data class DepartmentData(val urgentCareId: Int = 0, val emergencyId: Int = 0, val appointmentId: Int = 0, val pharmacyId: Int = 0, val afterHoursId: Int = 0)
