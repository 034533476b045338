/*
 * Holds everything one pending-claim list row needs: the view type the adapter uses, the raw
 * claim, display strings that may each be null, and whether the response was submitted.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.Claim
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ClaimItemState(
    override val viewType: PendingClaimViewType,
    val claim: Claim,
    val serviceName: String?,
    val serviceNameFirst: String?,
    val dob: String?,
    val firstName: String?,
    val lastName: String?,
    val mrn: String?,
    val rfiLetterDate: String?,
    val isRFIResponseSubmitted: Boolean
) : ViewTypeItem
