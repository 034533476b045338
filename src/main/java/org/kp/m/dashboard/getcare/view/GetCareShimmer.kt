/*
 * Module-internal enum with three constants in fixed order: FIRST, SECOND, THIRD.
 */
package org.kp.m.dashboard.getcare.view

internal enum class GetCareShimmer {
    FIRST, SECOND, THIRD
}
