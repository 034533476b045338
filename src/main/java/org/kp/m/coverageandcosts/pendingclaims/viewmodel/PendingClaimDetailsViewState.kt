/*
 * State for the claim details screen; the claim may be null.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim

data class PendingClaimDetailsViewState(val rfiClaim: RfiClaim?)
