/*
 * Loads member ID cards once, tracks which card is shown, its error state and which side is up,
 * and turns user actions into view events. State lives in mutableViewState and is replaced by
 * copies, except photoAnalytics, which is changed in place; one-off actions go out through
 * mutableViewEvents wrapped in SingleEvent. getMemberIdCardData must have produced a state before
 * the scroll, flip and photo-analytics calls do anything, since each returns early on a null
 * state. Each network call records its flow steps with appFlow and logs under TAG.
 */
package org.kp.m.dmc.memberidcard.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardDataSource
import org.kp.m.dmc.repository.remote.responsemodels.QrCodeContent
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.mdk.log.KaiserDeviceLog

class MemberIdCardViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val dmcUtilityUseCase: DmcUseCase,
    private val useCase: MemberIdCardDataSource,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseViewModel2<MemberCardIDViewState, MemberIdCardViewEvents>() {

    /**
     * Screen views go out with primary category "DMC" and dmc_view "1"; a null or empty name, such
     * as a relId with nothing cached, sends nothing.
     */
    private fun sendScreenView(analytics: AnalyticsManager2, screenName: String?) {
        if (!screenName.isNullOrEmpty()) {
            val pageCategories = hashMapOf(
                "page_category_primaryCategory" to "DMC"
            )

            pageCategories["dmc_view"] = "1"

            analytics.recordScreenView(screenName, pageCategories)
        }
    }

    /**
     * Sends the screen view only the first time a relId is seen and remembers its event name,
     * which onDmcCardScroll sends again when an error-free card for that relId comes into view.
     * The map changes inside the current state without emitting a new value, and nothing happens
     * before a state exists.
     */
    fun cacheMemberPhotoAnalytics(relId: String, event: String) {
        viewState.value?.apply {
            if (!photoAnalytics.containsKey(relId)) {
                sendScreenView(analyticsManager, event)
                photoAnalytics[relId] = event
            }
        }
    }

    /**
     * Uses the cards of the passed state, not the stored one.
     */
    fun onQrCodeClicked(viewState: MemberCardIDViewState) {
        appFlow.recordFlow(
            "DMC Card",
            "MemberID",
            "Launch QR Code"
        )

        logger.i(TAG, "On Qr code button clicked.")
        mutableViewEvents.value = SingleEvent(MemberIdCardViewEvents.ShowCheckInActivity(viewState.memberIdCards))
    }

    /**
     * scrolledToIndex must lie within memberIdCards, or the lookup throws. The checks run in
     * order, so a card with errorDetails reports HAS_ERROR_CURRENT_CARD even when its member also
     * lacks entitlement.
     */
    fun onDmcCardScroll(scrolledToIndex: Int) {
        // Resolve the error state of the card scrolled to
        viewState.value?.let { viewState ->
            val recentCard = viewState.memberIdCards[scrolledToIndex]
            // A card without account details is checked for entitlement with an empty relId.
            val entitledRelId = recentCard.membershipAccountDetails?.relationshipID ?: ""
            val errorState = when {
                recentCard.errorDetails != null -> MemberIDCardErrorState.HAS_ERROR_CURRENT_CARD
                !dmcUtilityUseCase.hasEntitlementForRelId(entitledRelId) -> MemberIDCardErrorState.MEMBER_NOT_ENTITLED
                recentCard.validTemplate.not() -> MemberIDCardErrorState.TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD
                else -> {
                    // Only a card with no error sends its cached photo screen view again.
                    sendScreenView(analyticsManager, viewState.photoAnalytics[entitledRelId])
                    MemberIDCardErrorState.NONE
                }
            }

            logger.i(
                TAG,
                if (errorState != MemberIDCardErrorState.NONE)
                    "Dmc Card Scrolled With Error: ${errorState.name}."
                else
                    "Dmc Card Scrolled With No Error."
            )

            // Copies the current state, so every field other than the index and error state stays
            // as it was.
            mutableViewState.value = this.viewState.value?.copy(
                currentIndex = scrolledToIndex,
                errorStateCurrentCard = errorState
            )
        }
    }

    fun onErrorActionClicked() {
        logger.i(TAG, "Error Action Clicked.")
        mutableViewEvents.value = SingleEvent(MemberIdCardViewEvents.ErrorAction)
    }

    /**
     * Fetches only when no state exists, so repeated calls reuse the loaded cards; after a stream
     * error the state stays null and the next call fetches again.
     */
    fun getMemberIdCardData(`default`: QrCodeContent) {
        if (viewState.value == null) {
            fetchMemberIdCardData(`default`)
        }
    }

    private fun fetchMemberIdCardData(`default`: QrCodeContent) {
        appFlow.recordFlow(
            "DMC Card",
            "DMC Card",
            "Api: fetchMemberIdCardData-> Started"
        )
        logger.i(TAG, "Fetching Member Id Card Data initiated.")
        useCase.getAllDmcDetails(`default`)
            .iOSubscribeMainThreadObserve()
            .subscribe({
                when (it) {
                    is DataResult.Success -> {
                        appFlow.recordFlow(
                            "DMC Card",
                            "DMC Card",
                            "Api: fetchMemberIdCardData-> Success"
                        )
                        logger.i(TAG, "Member Id Card Data Fetched Successfully.")
                        // Builds a fresh state: qrCodeContent from the response wins over the
                        // passed default, and isQrCodeEnabled comes from dmcUtilityUseCase for the
                        // whole card list.
                        mutableViewState.value = MemberCardIDViewState(
                            cardDataCount = it.data.memberIdCards.size,
                            isLoading = false,
                            isQrCodeEnabled = dmcUtilityUseCase.isMemberCheckInEnabled(it.data.memberIdCards),
                            memberIdCards = it.data.memberIdCards,
                            default = it.data.qrCodeContent ?: `default`,
                            errorState = it.data.errorState
                        )
                    }
                    else -> {
                        appFlow.recordFlow(
                            "DMC Card",
                            "DMC Card",
                            "Api: fetchMemberIdCardData-> Fail"
                        )
                        logger.i(TAG, "Error While Fetching Member Id Card.")
                        // Any non-success result becomes an empty state with isLoading false and
                        // FEATURE_UNAVAILABLE.
                        mutableViewState.value = MemberCardIDViewState(
                            cardDataCount = 0,
                            isLoading = false,
                            default = `default`,
                            errorState = MemberIDCardErrorState.FEATURE_UNAVAILABLE
                        )
                    }
                }
            },
                {
                    // A stream error only records the flow step and logs; no state is set.
                    appFlow.recordFlow(
                        "DMC Card",
                        "DMC Card",
                        "Api: fetchMemberIdCardData-> Fail"
                    )
                    logger.e(TAG, "Error While Fetching Member Id Card: ${it.message}")
                })
            .let(disposables::add)
    }

    /**
     * Every outcome emits exactly one event: ShowConsentDialog with the email details on success,
     * or EmailCardFailed for any other result or a stream error. The view state is never changed.
     */
    fun getEmailCardDetails() {
        appFlow.recordFlow(
            "DMC Card",
            "DMC Card",
            "Api: getEmailCardDetails-> Started"
        )
        logger.i(TAG, "Getting Email Card Details Initiated.")
        useCase.getEmailContent()
            .iOSubscribeMainThreadObserve()
            .subscribe({
                mutableViewEvents.value = when (it) {
                    is DataResult.Success -> {
                        appFlow.recordFlow(
                            "DMC Card",
                            "DMC Card",
                            "Api: getEmailCardDetails-> Success"
                        )
                        logger.i(TAG, "Email Card Details Retrieved Successfully.")
                        SingleEvent<MemberIdCardViewEvents>(MemberIdCardViewEvents.ShowConsentDialog(it.data))
                    }
                    else -> {
                        appFlow.recordFlow(
                            "DMC Card",
                            "DMC Card",
                            "Api: getEmailCardDetails-> Fail"
                        )
                        logger.i(TAG, "Error While Retrieving Email Card Details.")
                        SingleEvent<MemberIdCardViewEvents>(MemberIdCardViewEvents.EmailCardFailed)
                    }
                }.exhaustive
            },
                {
                    appFlow.recordFlow(
                        "DMC Card",
                        "DMC Card",
                        "Api: getEmailCardDetails-> Fail"
                    )
                    logger.i(TAG, "Error While Retrieving Email Card Details: ${it.message}")
                    mutableViewEvents.value = SingleEvent(MemberIdCardViewEvents.EmailCardFailed)
                })
            .let(disposables::add)
    }

    /**
     * Toggles the side stored in the state and emits FlipDmcCard with the new side. Going from
     * front to back stores and sends the passed index; going from back to front ignores the
     * argument and sends the stored currentIndex. Example: front at 2, called with 4, gives back
     * at 4 and an event carrying 4; called again with 7, it gives front, still at 4.
     */
    fun onFlipCardClicked(currentIndex: Int) {
        viewState.value?.let {
            when (it.dmcCardType) {
                DmcCardType.DMC_FRONT_CARD -> {
                    appFlow.recordFlow(
                        "DMC Card",
                        "FrontCard",
                        "Flip Card front"
                    )
                    logger.i(TAG, "Card Flipped to Front Card.")
                    val dmcType = DmcCardType.DMC_BACK_CARD
                    mutableViewState.value = it.copy(currentIndex = currentIndex, dmcCardType = dmcType)
                    mutableViewEvents.value = SingleEvent(
                        MemberIdCardViewEvents.FlipDmcCard(
                            it.memberIdCards,
                            dmcType,
                            currentIndex
                        )
                    )
                }
                DmcCardType.DMC_BACK_CARD -> {
                    appFlow.recordFlow(
                        "DMC Card",
                        "BackCard",
                        "Flip Card Back"
                    )
                    logger.i(TAG, "Card Flipped to Back Card.")
                    val dmcType = DmcCardType.DMC_FRONT_CARD
                    mutableViewState.value = it.copy(dmcCardType = dmcType)
                    mutableViewEvents.value = SingleEvent(
                        MemberIdCardViewEvents.FlipDmcCard(
                            it.memberIdCards,
                            dmcType,
                            it.currentIndex
                        )
                    )
                }
            }
        }
    }

    /**
     * Delegates to onFlipCardClicked, so this flip produces the same flow record, state copy and
     * FlipDmcCard event as a user tap.
     */
    fun flipBackCardBeforeEmailNavigation() {
        viewState.value?.let {
            if (it.isBackCardVisible) {
                onFlipCardClicked(it.currentIndex)
            }
        }
    }

    /**
     * The event name doubles as linkInfo_name; the remaining keys mark a tap and the done step of
     * the gmw member id funnel.
     */
    fun recordGmwHubMemberIDDoneClickEventAnalytics() {
        analyticsManager.recordEvent(
            "gmw:member id card:done",
            mutableMapOf<String, String>().apply {
                put("linkInfo_name", "gmw:member id card:done")
                put("linkInfo_tap", "1")
                put("funnel_name", "gmw member id")
                put("funnel_step", "done")
                put("memberId.done", "1")
            }
        )
    }

    companion object {
        /**
         * Tag passed to every logger call in this view model.
         */
        private const val TAG = "dmc:MemberCardIDViewModel"
    }
}
