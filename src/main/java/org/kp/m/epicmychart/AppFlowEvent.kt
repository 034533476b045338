package org.kp.m.epicmychart

/**
 * source -> where the flow came from
 * destination -> where the flow went, or the source again on failure
 * action -> epic myChart's result or the error
 */
data class AppFlowEvent(
  val source: String,
  val destination: String,
  val action: String
)
