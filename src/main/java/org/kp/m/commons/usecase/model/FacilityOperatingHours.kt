/*
 * Holds a department's displayable hours and status, with two shifts' start and end times.
 */
package org.kp.m.commons.usecase.model

import org.kp.m.core.textresource.TextResource

/**
 * Every field has a default, so shift times start at zero and isClosed false.
 */
data class FacilityOperatingHours(
  val formattedHours: TextResource? = null,
  val status: TextResource? = null,
  val shiftOneStartTime: Int = 0,
  val shiftOneEndTime: Int = 0,
  val shiftTwoStartTime: Int = 0,
  val shiftTwoEndTime: Int = 0,
  val timeZones: String? = null,
  val departmentName: String? = null,
  val isClosed: Boolean = false,
  val departmentId: Int? = null
)
