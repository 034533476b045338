/*
 * Drives the front side of a membership card screen. The first fetch replaces the whole view state
 * with the template, error state, card data and footer rows. After that it may post a one-time
 * quick-tip event and start a member photo fetch that merges into the same state. Footer rows are
 * built from cached card data and controlled by the template's portrait flags; each contract
 * option becomes a header or spacer row followed by its benefit rows. Later updates copy the
 * current state, so before the first fetch has stored one they leave it null.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.dmc.R
import org.kp.m.dmc.memberidcard.details.usecase.MemberIdCardDetailsUseCase
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.addCmsValue
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.addIssuerInfo
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.addMiscText1
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.addPharmacyInfo
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.addRxMRN
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.ContractOption
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
import org.kp.m.dmc.memberidcard.usecase.models.TemplatePortrait
import org.kp.m.dmc.memberphoto.usecase.MemberPhotoUseCase
import org.kp.m.dmc.usecase.DmcUseCase
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * Screen state is one DmcFrontCardViewState. User actions and fetch outcomes reach the view as
 * one-shot SingleEvent values of BackCardViewEvent, and both Rx subscriptions are kept in
 * disposables.
 */
class DmcFrontCardViewModel(
    val useCase: MemberIdCardDetailsUseCase,
    val sessionManager: UserSessionManager,
    val dmcUtilityUseCase: DmcUseCase,
    val memberPhotoUseCase: MemberPhotoUseCase,
    @VisibleForTesting()
    val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseViewModel2<DmcFrontCardViewState, BackCardViewEvent>() {

    /**
     * Posts a refresh event and then shows the landscape exit button; the copy keeps every other
     * state field unchanged.
     */
    fun enterLandscapeMode() {
        appFlow.recordFlow(
            dmcFeatureName,
            "FrontCard",
            "Show Landscape"
        )
        logger.i(TAG, "Entered Landscape Mode.")
        mutableViewEvents.value =
            SingleEvent(BackCardViewEvent.RefreshEvent)
        mutableViewState.value =
            viewState.value?.copy(isLandscapeExitButtonVisible = true)
    }

    /**
     * Mirror of enterLandscapeMode that hides the exit button again after the refresh event.
     */
    fun exitLandscapeMode() {
        appFlow.recordFlow(
            "FrontCard",
            dmcFeatureName,
            "Exit Landscape"
        )
        logger.i(TAG, "Exit Landscape Mode.")
        mutableViewEvents.value =
            SingleEvent(BackCardViewEvent.RefreshEvent)
        mutableViewState.value =
            viewState.value?.copy(isLandscapeExitButtonVisible = false)
    }

    /**
     * Fetches only when no state exists yet, so repeated calls after the first fetch reuse the
     * stored state instead of hitting the use case again.
     */
    fun getMemberCardData(relId: String, deviceDpi: Int) {
        // if relId equals UserSession Guid we reset relId to blank
        val accRelId = if (relId == sessionManager.userGUID) "" else relId
        if (viewState.value == null) {
            fetchMemberCardData(accRelId, deviceDpi)
        }
    }

    /**
     * A DataResult.Success builds the full state; any other result becomes a fallback state with
     * HAS_ERROR_CURRENT_CARD, no card data and empty lists. An error in the stream itself is only
     * logged and leaves the previous state, null on a first fetch, in place.
     */
    @VisibleForTesting
    fun fetchMemberCardData(relId: String, deviceDpi: Int) {
        logger.i(TAG, "Membership Card Data Fetch Initiated.")
        disposables.add(
            useCase.fetchTemplateIdAndErrorState(relId, deviceDpi)
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewState.value = if (it is DataResult.Success) {
                        logger.i(TAG, "Membership Card Data Fetched Successfully With No Errors.")
                        // Footer rows are built from the cached card for relId, separately from
                        // the data carried in the result.
                        DmcFrontCardViewState(
                            templateDescription = it.data.templateDescription,
                            errorState = it.data.errorState,
                            membershipCardData = it.data.membershipCardData,
                            footerItemStates = buildCardItems(relId),
                            isLandscapeExitButtonVisible = false,
                            kpLogoUrl = it.data.kpLogoUrl,
                            coBrandLogos = it.data.coBrandLogos
                        )
                    } else {
                        logger.e(TAG, "Current Membership Card Has Error When Fetched.")
                        DmcFrontCardViewState(
                            templateDescription = TemplateDescription.UNDEFINED,
                            errorState = MemberIDCardErrorState.HAS_ERROR_CURRENT_CARD,
                            membershipCardData = null,
                            footerItemStates = listOf(),
                            isLandscapeExitButtonVisible = false,
                            kpLogoUrl = null,
                            coBrandLogos = listOf()
                        )
                    }
                    // Both calls run after the state is set because loadMemberPhotoIfSupported
                    // reads membershipCardData from the new state. On the fallback branch that
                    // data is null, so no photo is requested.
                    showQuickTipIfNeeded()
                    loadMemberPhotoIfSupported(relId,deviceDpi)
                }, {
                    logger.e(TAG, "Error While Fetching Membership Card Data.")
                })
        )
    }

    /**
     * The ResetEvent is posted and then the flag is stored, so later fetches skip the tip for as
     * long as shouldDisplayQuickTip reports false.
     */
    private fun showQuickTipIfNeeded() {
        if (dmcUtilityUseCase.shouldDisplayQuickTip()) {
            mutableViewEvents.value = SingleEvent(BackCardViewEvent.ResetEvent)
            dmcUtilityUseCase.setQuickTipDisplayed()
        }
    }

    /**
     * There are three outcomes. A supported photo with display enabled starts a fetch. A supported
     * photo with display disabled posts the plain front-of-card analytics event at once. An
     * unsupported photo is only logged and posts no analytics event. Nothing happens when there is
     * no card data.
     */
    private fun loadMemberPhotoIfSupported(relId: String,deviceDpi: Int) {
        viewState.value?.membershipCardData?.let {
            if (it.photoSupported && dmcUtilityUseCase.isDisplayPhotoEnabled())
                fetchMemberPhoto(relId,deviceDpi)
            else if (it.photoSupported && !dmcUtilityUseCase.isDisplayPhotoEnabled()) {
                //record analytics data for front of card fragment
                mutableViewEvents.value =
                    SingleEvent(BackCardViewEvent.CacheAnalyticsEvent(relId, FRONT_OF_CARD_DATA_ATTRIBUTE))
            } else {
                logger.d(TAG, "Member photo will not be displayed.")
            }
        }
    }

    /**
     * Each fetch posts exactly one CacheAnalyticsEvent. On success it carries "Front of
     * Card:Photo"; a non-success result or a stream error carries "Front of Card". App flow
     * records Started, then Success or Failed; a non-success result records neither Success nor
     * Failed.
     */
    fun fetchMemberPhoto(relId: String, deviceDpi: Int) {
        val actionName = "Api: Get member photo"
        appFlow.recordFlow(
            screenName, dmcFeatureName, "$actionName -> Started"
        )
        logger.i(TAG, "Member Photo Fetch Initiated.")
        disposables.add(
            memberPhotoUseCase.fetchMemberPhoto(relId, deviceDpi)
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewEvents.value = if (it is DataResult.Success) {
                        appFlow.recordFlow(screenName, dmcFeatureName, "$actionName -> Success")
                        logger.i(TAG, "Member Photo Fetched Successfully.")
                        // The photo is copied into the state inside the if expression, before the
                        // expression yields its event, so the state changes before the analytics
                        // event is posted.
                        mutableViewState.value =
                            viewState.value?.copy(
                                memberPhoto = it.data
                            )
                        SingleEvent(BackCardViewEvent.CacheAnalyticsEvent(relId, "$FRONT_OF_CARD_DATA_ATTRIBUTE:Photo"))
                    } else {
                        logger.i(TAG, "Member Photo Could Not Be Fetched.")
                        SingleEvent(BackCardViewEvent.CacheAnalyticsEvent(relId, FRONT_OF_CARD_DATA_ATTRIBUTE))
                    }
                }, {
                    appFlow.recordFlow(screenName, dmcFeatureName, "$actionName -> Failed")
                    // record analytics data for front of card fragment
                    mutableViewEvents.value =
                        SingleEvent(BackCardViewEvent.CacheAnalyticsEvent(relId, FRONT_OF_CARD_DATA_ATTRIBUTE))
                    logger.e(TAG, "Can not display member photo: ${it.message}")
                })
        )
    }

    /**
     * The error action only asks the view to dismiss; it does not retry the fetch.
     */
    fun onErrorActionClicked() {
        logger.i(TAG, "Error Action Clicked.")
        mutableViewEvents.value =
            SingleEvent(BackCardViewEvent.DismissEvent)
    }

    /**
     * Rows whose footerLabel is null ignore the click. Example: the deductible row is recorded as
     * "Digital Membership Card:Deductible Tooltip", and its label is passed to the tooltip event.
     */
    fun onToolTipButtonClick(itemState: FrontCardItemState) {
        itemState.footerLabel?.let {
            logger.i(TAG, "ToolTip Button Clicked.")
            analyticsManager.recordClickEvent(
                (String.format(
                    "Digital Membership Card:%s",
                    itemState.analyticsTag
                ))
            )
            mutableViewEvents.value =
                SingleEvent(BackCardViewEvent.LaunchToolTip(it))
        }
    }

    /**
     * screenName and dmcFeatureName hold the same text, and both are passed to recordFlow.
     */
    companion object {
        private const val TAG = "dmc:DmcFrontCardViewModel"
        private const val FRONT_OF_CARD_DATA_ATTRIBUTE = "Front of Card"
        private const val screenName = "DMC Card"
        private const val dmcFeatureName = "DMC Card"
    }

    /**
     * Spacer row with a zero id, empty texts and the EMPTY view type. It separates blocks and
     * stands in for a contract group that has no label.
     */
    private fun addEmptyItem(items: MutableList<FrontCardItemState>) {
        items.add(
            FrontCardItemState(
                0, "", true, "", "", null,
                viewType = FrontCardItemType.EMPTY
            )
        )
    }

    /**
     * Returns an empty list when relId has no cached card. Otherwise rows follow a fixed order:
     * pharmacy, MRN, issuer, CMS value, a spacer plus misc text, then contract options. Each block
     * is gated by its portrait flag and by its data being present.
     */
    @VisibleForTesting
    fun buildCardItems(relId: String): List<FrontCardItemState> {
        val items: MutableList<FrontCardItemState> =
            mutableListOf()
        useCase.fetchMembershipCachedDataByRelId(relId)?.let { cardData ->
            val templateID = cardData.configDetails?.userInterface?.templateId ?: ""
            val portrait = TemplateDescription.getTemplate(templateID).portrait

            cardData.pharmacyInfo?.let {
                items.addPharmacyInfo(it)
            }

            if (portrait.showFormattedMrnNumber) {
                cardData.membershipAccountDetails?.let {
                    items.addRxMRN(it)
                }
            }
            if (portrait.showIssuerId || portrait.showIssuerIdAsPlan) {
                cardData.miscCardAttributes?.let {
                    items.addIssuerInfo(portrait, it)
                }
            }

            cardData.membershipPlanInfo?.governmentProgramInfo?.medicareProgram?.let {
                items.addCmsValue(portrait, it)
            }

            // Misc text is added only when the portrait allows it and miscText1 is not blank, and
            // a spacer row always comes first.
            if (portrait.showMiscText1 && cardData.miscCardAttributes != null && cardData.miscCardAttributes.miscText1.isNotKpBlank()) {
                addEmptyItem(items)
                items.addMiscText1(cardData.miscCardAttributes)
            }

            if (portrait.showContractOption) {
                cardData.configDetails?.benefitsConfig?.contractOptionList?.contractOption?.let {
                    items.addAll(buildBenefitItems(it, portrait))
                }
            }
        }

        return items
    }

    /**
     * Each group yields a header row when its label is not blank, or a spacer row when it is,
     * followed by its benefit rows. Example: a group labelled "Plan A" with benefits DEDUCTIBLE,
     * an empty label and COPAY yields three rows: HEADER, DEDUCTIBLE and COPAY.
     */
    @VisibleForTesting
    fun buildBenefitItems(contractOption: List<ContractOption>, portrait: TemplatePortrait): List<FrontCardItemState> {
        val groups = mutableListOf<FrontCardItemState>()
        contractOption.forEach { group ->
            if (contractOption.isNotEmpty()) {
                if (group.contractOptionLabel.isNotKpBlank()) {
                    groups.add(
                        FrontCardItemState(
                            0, "", true, group.contractOptionLabel, "", null,
                            viewType = FrontCardItemType.HEADER
                        )
                    )
                } else {
                    addEmptyItem(
                        groups
                    )
                }

                // Benefits with a null or empty label are dropped. Only the exact labels
                // "DEDUCTIBLE" and "OUT-OF-POCKET MAX" get an accessibility string, an analytics
                // tag and a footerLabel, and they use tooltip view types only when
                // portrait.showToolTip is true. Every other label becomes a plain VALUE row with a
                // null footerLabel, so its tooltip clicks are ignored.
                group.benefitOptions?.benefitOption?.let { options ->
                    options.filter { option ->
                        option.benefitLabel?.isNotEmpty() == true
                    }.forEach { benefitOption ->
                        groups.add(
                            when (benefitOption.benefitLabel) {
                                "DEDUCTIBLE" ->
                                    FrontCardItemState(
                                        R.string.dmc_tool_tip_button_deductible_ada,
                                        "Deductible Tooltip",
                                        true,
                                        "",
                                        benefitOption.value,
                                        TextResource.fromString(benefitOption.benefitLabel),
                                        benefitOption.benefitLabel,
                                        if (portrait.showToolTip) FrontCardItemType.DEDUCTIBLE_LABEL else FrontCardItemType.VALUE
                                    )
                                "OUT-OF-POCKET MAX" ->
                                    FrontCardItemState(
                                        R.string.dmc_tool_tip_button_pocket_ada,
                                        "Out of Pocket Max Tooltip",
                                        true,
                                        "",
                                        benefitOption.value,
                                        TextResource.fromString(benefitOption.benefitLabel),
                                        benefitOption.benefitLabel,
                                        if (portrait.showToolTip) FrontCardItemType.POCKET_LABEL else FrontCardItemType.VALUE
                                    )
                                else ->
                                    FrontCardItemState(
                                        0,
                                        "",
                                        false,
                                        "",
                                        benefitOption.value,
                                        TextResource.fromString(benefitOption.benefitLabel.toString()),
                                        null,
                                        FrontCardItemType.VALUE
                                    )
                            }.exhaustive
                        )
                    }
                }
            }
        }

        return groups
    }
}
