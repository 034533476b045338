/*
 * Loads the member's pending claims, turns them into list items and answers taps on those items.
 * getPendingClaims records a screen view, shows a loading state, then subscribes to the use case.
 * Each result goes through handleClaimsResponse, which either fills the list or posts an error
 * event through emitViewEvent. A tap on an item records a click and posts an event to open the
 * details screen with an RfiClaim built from that item. View state and view events are separate
 * streams, so an error posts an event without replacing the list already held.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.Patient
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimViewType
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

class PendingClaimsViewModel2(
    private val pendingClaimsUseCase: PendingClaimsUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<PendingClaimsViewState, PendingClaimsViewAction>() {

    // Builds the list items for the first patient's claims that still have an open RFI
    private fun buildPendingClaimItems(patientsList: List<Patient>): List<ClaimItemState> {
        // An empty patient list gives no items, and only the first patient's claims are ever
        // shown.
        val patient = patientsList.firstOrNull() ?: return emptyList()
        // Claims whose isRFIOpen is false are dropped; each kept claim gets the patient's name,
        // birth date and mrn copied onto its item.
        return patient.claims.filter { it.isRFIOpen }
            .mapIndexed { _, claim ->
                ClaimItemState(
                    viewType = PendingClaimViewType.PENDING_CLAIM_ITEM,
                    claim = claim,
                    serviceName = claim.top3TransDescrip,
                    serviceNameFirst = claim.top3TransDescrip.substringBefore(",", claim.top3TransDescrip),
                    dob = patient.dob,
                    firstName = patient.firstName,
                    lastName = patient.lastName,
                    mrn = patient.mrn,
                    rfiLetterDate = claim.rfiLetterSendDate,
                    isRFIResponseSubmitted = claim.isRFIResponseSubmitted
                )
            }
    }

    fun getPendingClaims() {
        analyticsManager.recordScreenView("billing & claims", "Pending Claims")
        // Clears the list and sets loading first, so the later copy() calls in the result and
        // error paths start from this state.
        mutableViewState.value = PendingClaimsViewState(emptyList(), loading = true)
        val subscription = pendingClaimsUseCase.getPendingClaims()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {}
            .subscribe(
                {
                    handleClaimsResponse(it)
                }, {
                    // A failure raised by the stream itself, rather than a DataResult.Error, also
                    // ends as GenericError.
                    emitViewEvent(SingleEvent(PendingClaimsViewAction.GenericError))
                })
        // Stored in the base class's disposables collection.
        disposables.add(subscription)
    }

    /**
     * Posts the event, then turns loading off while keeping the rest of the state; a null state
     * stays null.
     */
    private fun emitViewEvent(event: SingleEvent<PendingClaimsViewAction>) {
        mutableViewEvents.value = event
        mutableViewState.value = viewState.value?.copy(loading = false)
    }

    private fun handleClaimsResponse(result: DataResult<PendingClaimSummaryResponse>) {
        when (result) {
            is DataResult.Success -> {
                mutableViewState.value = viewState.value?.copy(
                    pendingClaimsList = buildPendingClaimItems(result.data.patient),
                    loading = false
                )
            }

            is DataResult.Error -> {
                when {
                    // Only a RemoteApiException with NO_INTERNET gives InternetError; every other
                    // exception falls to GenericError.
                    result.exception is RemoteApiException && (result.exception as RemoteApiException).remoteApiError == RemoteApiError.NO_INTERNET -> {
                        emitViewEvent(SingleEvent(PendingClaimsViewAction.InternetError))
                    }

                    else -> {
                        emitViewEvent(SingleEvent(PendingClaimsViewAction.GenericError))
                    }
                }
            }
            else -> {
                // Any other DataResult subtype is treated as a generic failure.
                emitViewEvent(SingleEvent(PendingClaimsViewAction.GenericError))
            }
        }.exhaustive
    }

    /**
     * Leaves the view state untouched: it only records the click and posts the launch event.
     */
    fun onPendingClaimItemClicked(claimItemState: ClaimItemState) {
        analyticsManager.recordClickEvent("billing & claims:Pending Claims:Pending Claims Details")
        val rfiClaim = claimItemState.run {
            // The first six arguments are positional, so their order must match the
            // RfiClaim constructor.
            RfiClaim(
                claim.claimId,
                claim.claimdisplayStatus,
                claim.vendor,
                claim.vendorId,
                claim.vendorTIN,
                claim.serviceFromDate,
                serviceName = serviceName,
                serviceNameFirst = serviceNameFirst,
                availableServices = claim.top3TransDescrip,
                dob = dob,
                firstName = firstName,
                lastName = lastName,
                mrn = mrn,
                rfiLetterDate = rfiLetterDate
            )
        }
        mutableViewEvents.value = SingleEvent(PendingClaimsViewAction.LaunchPendingClaimDetailsScreen(rfiClaim))
    }

}
