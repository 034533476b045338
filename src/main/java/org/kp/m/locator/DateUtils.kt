package org.kp.m.locator

import java.util.concurrent.TimeUnit

/**
 * Day arithmetic for the effective dates of the arrival experiences.
 */
object DateUtils {
    const val DAYS_90 = 90

    /**
     * Whole days in the given span of milliseconds, rounded down.
     */
    fun getDays(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(millis)
}
