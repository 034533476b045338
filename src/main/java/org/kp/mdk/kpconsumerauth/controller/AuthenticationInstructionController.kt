package org.kp.mdk.kpconsumerauth.controller

/**
 * Both strings start with a space so they can be appended directly.
 */
internal const val DYNATRACE_LOGGING_ARROW = " ->"
internal const val DYNATRACE_LAST_INSTRUCTION = " <- After INVALID_ACTION_ID Current State."
internal const val ONE = 1
