/*
 * Holds one department's status and formatted hours for a single weekday.
 */
package org.kp.m.commons.usecase.model

import org.kp.m.core.textresource.TextResource

/**
 * A null days value gets dayIndex 7, so sortUrgentCareHours puts it last.
 */
data class UrgentCareHours(
  val departmentId: Int = 0,
  val days: DaysOfWeek? = null,
  val status: TextResource? = null,
  val formattedHours: TextResource? = null,
  val departmentName: String? = null
)
