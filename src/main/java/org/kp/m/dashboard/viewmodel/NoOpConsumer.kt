package org.kp.m.dashboard.viewmodel

import org.kp.mobile.core.DataResult

/**
 * Ignores the result it receives.
 */
internal val NoOpConsumer: (DataResult<*>) -> Unit = { }
