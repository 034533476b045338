/*
 * Holds the claim number shown on the best-practices screen; it may be null.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

data class BestPracticesViewState(
    val claimNumber: String?
)
