/*
 * Three singleton events with no data form a closed set, so a when over them can be exhaustive.
 */
package org.kp.m.coverageandcosts.viewmodel

sealed class CoverageAndCostsEvent {
    object RetryEvent : CoverageAndCostsEvent()
    object DismissEvent : CoverageAndCostsEvent()
    object RefreshEvent : CoverageAndCostsEvent()
}
