/*
 * Immutable snapshot of the pending claim items, plus a loading flag.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

data class PendingClaimsViewState(
    val pendingClaimsList: List<ClaimItemState>,
    val loading: Boolean
)
