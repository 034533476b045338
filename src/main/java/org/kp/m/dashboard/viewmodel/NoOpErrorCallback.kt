package org.kp.m.dashboard.viewmodel

/**
 * Ignores the error it receives.
 */
internal val NoOpErrorCallback: (Throwable) -> Unit = { }
