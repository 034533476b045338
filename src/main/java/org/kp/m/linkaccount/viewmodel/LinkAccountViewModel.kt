/*
 * Drives the link-account screen through one LinkedAccountViewState and one-off LinkAccountEvent
 * values. Construction sets an empty state and subscribes to the unlinked area-of-care observable,
 * and each emission rebuilds the list as a heading followed by one row per response.
 * makeAccountLinkingAPICall shows blocking progress and submits the link request, and a success
 * then runs the role-mapping update, which publishes RoleMappingUpdated. Failures on either path
 * publish Dismiss, or NoInternet for a LinkAccountException carrying NO_INTERNET. Progress is
 * hidden either at once or by a 2000 ms main-thread timer, and every subscription is added to
 * disposables.
 */
package org.kp.m.linkaccount.viewmodel

import androidx.annotation.VisibleForTesting
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.user.Region
import org.kp.m.linkaccount.R
import org.kp.m.linkaccount.linkedaoc.usecase.LinkAccountUseCase
import org.kp.m.linkaccount.repository.remote.LinkAccountException
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse
import org.kp.m.linkaccount.usecase.LinkedAreaOfCareUseCase
import org.kp.m.linkaccount.viewmodel.itemstate.HeadingItemState
import org.kp.m.linkaccount.viewmodel.itemstate.UnlinkItemState
import org.kp.m.network.RemoteApiError
import org.kp.m.session.usecase.RoleMappingUseCase
import org.kp.mobile.core.R as CoreR

@Suppress("TooManyFunctions")
class LinkAccountViewModel(
    private val accountLinkingLocalCacheUseCase: LinkedAreaOfCareUseCase,
    private val linkAccountUseCase: LinkAccountUseCase,
    private val roleMappingUseCase: RoleMappingUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<LinkedAccountViewState, LinkAccountEvent>() {
    init {
        // Initialize the view state.
        mutableViewState.value = LinkedAccountViewState(
            sections = emptyList(),
            showBlockingProgress = false
        )
        // This must run after the state is set, because the subscribe and load steps copy the
        // current value, and ?.copy on a null value would leave the state null.
        fetchUnlinkedAOC()
    }

    /**
     * Emits the dismiss event when loading the unlinked areas of care fails.
     */
    fun emitFetchErrorEvent() {
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.Dismiss)
    }

    /**
     * Emits the dismiss event when submitting the link account request fails.
     */
    fun emitSubmitErrorEvent() {
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.Dismiss)
    }

    fun fetchUnlinkedAOC() {
        // An error from the observable ends this subscription and becomes a Dismiss event, and the
        // sections stay as they were last set.
        disposables.add(
            accountLinkingLocalCacheUseCase.getLinkedAreaOfCareDataChangeObservable()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Empties the list until the first emission arrives, since only
                    // setSectionsState adds the heading.
                    mutableViewState.value = mutableViewState.value?.copy(sections = listOf())
                }
                .subscribe(::onSectionsLoaded) { _ ->
                    emitFetchErrorEvent()
                }
        )
    }

    /**
     * A null state counts as not showing progress.
     */
    fun isShowingBlockingProgress(): Boolean = mutableViewState.value?.showBlockingProgress == true

    private fun onSectionsLoaded(unLinkedAccountResponseList: List<UnLinkedAccountResponse>) =
        setSectionsState(unLinkedAccountResponseList)

    private fun setSectionsState(unLinkedAccountResponseList: List<UnLinkedAccountResponse>) {
        mutableViewState.value = mutableViewState.value?.copy(
            sections = mutableListOf<ViewTypeItem>().apply {
                add(HeadingItemState())
                buildItemStates(unLinkedAccountResponseList).let { addAll(it) }
            }
        )
    }

    /**
     * This function is used to submit the LINK account API request to the server
     */
    fun makeAccountLinkingAPICall() {
        // The loading screen view is recorded before the request is subscribed.
        recordLinkAccountLoadingScreenView()
        disposables.add(
            linkAccountUseCase.submitLinkAccountRequest()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Progress is shown on subscribe, before any result, and handleError or the
                    // delayed timer hides it again.
                    mutableViewState.value = mutableViewState.value?.copy(showBlockingProgress = true)
                }
                .subscribe(::handleLinkAccountResult) {
                    emitSubmitErrorEvent()
                }
        )
    }

    /**
     * This function handles the link account API response data
     */
    private fun handleLinkAccountResult(linkAccountRequestResult: DataResult<Any>) {
        // A Partial result goes straight to handleError. Any other non-success result schedules
        // the delayed hide and passes the exception only if the result is a DataResult.Error, and
        // null otherwise.
        when (linkAccountRequestResult) {
            is DataResult.Success -> updateRoleMappingDB()
            is DataResult.Partial -> handleError(linkAccountRequestResult.exception)
            else -> {
                updateViewStateWithBlockingError()
                // A null or non-LinkAccountException value publishes no event and only hides the
                // progress.
                handleError((linkAccountRequestResult as? DataResult.Error)?.exception)
            }
        }
    }

    /**
     * Hides the blocking progress view after a 2 second delay.
     */
    private fun updateViewStateWithBlockingError() {
        // This only schedules hiding the progress and sets no error state.
        disposables.add(
            Completable.timer(
                LINK_ACCOUNT_RETRY_TIMEOUT_IN_MILLS,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            )
                .subscribe {
                    mutableViewState.value = mutableViewState.value?.copy(showBlockingProgress = false)
                }
        )
    }

    private fun handleError(e: Throwable?) {
        // Only a LinkAccountException leads to an event. Null or any other throwable falls through
        // to the hide below.
        if (e is LinkAccountException) {
            e.remoteApiError?.let {
                when (it) {
                    // NO_INTERNET is the only case that maps to NoInternet. Every other
                    // RemoteApiError ends in Dismiss.
                    RemoteApiError.NO_INTERNET -> emitNoInternetEvent()
                    RemoteApiError.SYSTEM_ERROR -> emitGenericErrorEvent()
                    else -> emitGenericErrorEvent()
                }
            } ?: run {
                // A LinkAccountException without a remoteApiError also ends in Dismiss.
                emitApiErrorEvent()
            }
        }
        // Runs for every input, so the progress is hidden at once, whether or not an event was
        // published.
        mutableViewState.value = mutableViewState.value?.copy(showBlockingProgress = false)
    }

    /**
     * This, emitGenericErrorEvent and both public error emitters all publish the same Dismiss
     * event.
     */
    private fun emitApiErrorEvent() {
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.Dismiss)
    }

    private fun emitGenericErrorEvent() {
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.Dismiss)
    }

    private fun emitNoInternetEvent() { mutableViewEvents.value = SingleEvent(LinkAccountEvent.NoInternet) }

    fun trackLinkAccountClick() {
        analyticsManager.recordEvent(
            "homescreen:choose area of care:link my account",
            hashMapOf(
                "linkInfo_name" to "homescreen:choose area of care:link my account",
                "linkInfo_tap" to "1",
                "funnel_name" to "link MRN Accounts",
                "funnel_step" to "link Accounts"
            )
        )
    }

    /**
     * Example with three responses: lastIndex is 2, so row 0 gets the top-rounded background, row
     * 1 the plain rectangle, and row 2 the bottom-rounded one with isLastIndexItem true. An empty
     * list gives lastIndex -1 and no rows.
     */
    private fun buildItemStates(unLinkedAccountResponseList: List<UnLinkedAccountResponse>): List<UnlinkItemState> {
        val lastIndex = unLinkedAccountResponseList.lastIndex
        return unLinkedAccountResponseList.mapIndexed { index, unLinkedAccountResponse ->
            UnlinkItemState(
                guid = unLinkedAccountResponse.guid,
                unlinkedAOCCode = unLinkedAccountResponse.unlinkedAOC,
                unlinkedAOCName = Region.lookupByKpRegionCode(unLinkedAccountResponse.unlinkedAOC)?.regionName ?: 0,
                unlinkedAOCBackground = getBackgroundDrawable(index, lastIndex),
                isLastIndexItem = shouldShowGreyLine(index, lastIndex)
            )
        }
    }

    private fun getBackgroundDrawable(index: Int, lastIndex: Int): Int {
        return when {
            // This is checked first, because otherwise a single row would match index == 0 and get
            // only its top corners rounded.
            lastIndex == 0 -> CoreR.drawable.background_rounded_corner_white
            index == 0 -> R.drawable.background_top_rounded_corner_white
            index == lastIndex -> R.drawable.background_bottom_rounded_corner_white
            else -> R.drawable.background_rectangle_white_no_rounded_corners
        }
    }

    private fun shouldShowGreyLine(index: Int, lastIndex: Int): Boolean {
        // True only for the final row, including a lone row.
        return index == lastIndex
    }

    /**
     * Runs after a successful link request. Its result decides between RoleMappingUpdated and
     * Dismiss.
     */
    fun updateRoleMappingDB() {
        disposables.add(
            roleMappingUseCase.updateRoleMapping()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    when (it) {
                        is DataResult.Success<*> -> {
                            mutableViewEvents.value = SingleEvent(LinkAccountEvent.RoleMappingUpdated)
                            // On Success this timer and the one below are both scheduled, and each
                            // sets showBlockingProgress to false after 2000 ms.
                            updateViewStateWithBlockingError()
                        }
                        is DataResult.Error -> emitGenericErrorEvent()
                        else -> emitGenericErrorEvent()
                    }
                    // Runs after every result, so the progress is always hidden 2000 ms after the
                    // update finishes.
                    updateViewStateWithBlockingError()
                }, {
                    // A stream error is handled like a failed result: Dismiss, then the delayed
                    // hide.
                    emitGenericErrorEvent()
                    updateViewStateWithBlockingError()
                })
        )
    }

    fun onLinkAccountClick() {
        // Analytics is recorded before the event is published to the view.
        trackLinkAccountClick()
        mutableViewEvents.value = SingleEvent(LinkAccountEvent.LinkAccountClick)
    }

    fun recordLinkAccountCancelEvent() {
        analyticsManager.recordEvent(
            "homescreen:choose area of care:cancel",
            hashMapOf(
                "linkInfo_name" to "homescreen:choose area of care:cancel",
                "linkInfo_tap" to "1"
            )
        )
    }

    /**
     * Public only for tests; in normal use makeAccountLinkingAPICall calls it.
     */
    @VisibleForTesting
    fun recordLinkAccountLoadingScreenView() {
        analyticsManager.recordScreenView(
            "loading",
            hashMapOf(
                "page_category_primaryCategory" to "homescreen",
                "funnel_name" to "link MRN Accounts",
                "funnel_step" to "Loading"
            )
        )
    }

    companion object {
        /**
         * The delay in milliseconds used by updateViewStateWithBlockingError before it hides the
         * progress.
         */
        private const val LINK_ACCOUNT_RETRY_TIMEOUT_IN_MILLS = 2000L
    }
}
