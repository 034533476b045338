/*
 * Holds display text for an exception period: start, end and message.
 */
package org.kp.m.commons.usecase.model

import org.kp.m.core.textresource.TextResource

data class ExceptionHours(
  val startDateTime: TextResource,
  val endDateTime: TextResource,
  val message: TextResource
)
