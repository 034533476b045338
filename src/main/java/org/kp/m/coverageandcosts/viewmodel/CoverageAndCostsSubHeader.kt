/*
 * Carries whether a sub-header is shown and its text, hidden by default.
 */
package org.kp.m.coverageandcosts.viewmodel

data class CoverageAndCostsSubHeader(
    val shouldDisplayHeader: Boolean = false,
    val headerText: String = ""
)
