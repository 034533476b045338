/*
 * Builds the list of item states for the back of a member ID card, publishes it as view state, and
 * turns phone and link taps into one-off view events. setContent finds the cached membership card
 * for a relationship id. It then picks that card template's back-card layout and fills in contact,
 * PCP and URL or disclaimer items. The tap handlers are function-typed properties, so the view can
 * take them as callbacks.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
import org.kp.m.dmc.repository.local.DmcLocalDataSource
import org.kp.mdk.log.KaiserDeviceLog

class BackCardViewModel(private val analyticsManager: AnalyticsManager2,
                        private val sessionManager: UserSessionManager,
                        private val buildConfiguration: BuildConfiguration,
                        private val memberIdCardLocalRepository: DmcLocalDataSource,
                        private val kaiserLog: KaiserDeviceLog) : BaseViewModel2<BackCardViewState, BackCardEvent>() {

    fun recordScreenView() {
        kaiserLog.i(DMC_BACK_CARD_VIEW_MODEL, "Recording Screen View.")
        val details = hashMapOf("page_category_primaryCategory" to "DMC")
        analyticsManager.recordScreenView("Back of Card", details)
    }

    /**
     * Posts a request for the view to show a phone dialog for the tapped number.
     */
    val onClickPhoneNumber: (phoneNumber: String) -> Unit = { phoneNumber ->
        kaiserLog.i(DMC_BACK_CARD_VIEW_MODEL, "Phone Number Event Triggered.")
        mutableViewEvents.value = SingleEvent(BackCardEvent.ShowPhoneDialog(phoneNumber))
    }

    val onClickUrl: (spanText: String) -> Unit = { spanText ->
        if (spanText.contains(TRAVEL_CENTER_TAG)) {
            analyticsManager.recordClickEvent("DMC:Back of Card:care while traveling")
            kaiserLog.i(DMC_BACK_CARD_VIEW_MODEL, "Travel Url Event Triggered.")
            mutableViewEvents.value = SingleEvent(BackCardEvent.LaunchCareTravel(buildConfiguration.environmentConfiguration.travelCenterUlPath))
        } else {
            kaiserLog.i(DMC_BACK_CARD_VIEW_MODEL, "Url Event Triggered, Launching Exit App Dialog.")
            mutableViewEvents.value = SingleEvent(BackCardEvent.LaunchExitAppDialog(spanText))
        }
    }

    fun setContent(relId: String, pcpLabel: String, cardIssued: String, historicLogo: Int, isVisible: Boolean) {
        // The signed-in user's own GUID becomes an empty id. Any other id is kept and must equal a
        // card's relationship id exactly.
        val preferredRelId = if (relId == sessionManager.userGUID) "" else relId
        val itemStates = mutableListOf<BackCardItemState>()
        // An empty relationship id selects the card that has no relationship id of its own
        val membershipCardData = memberIdCardLocalRepository.getMembershipCardData()?.find {
            if (preferredRelId.isEmpty()) {
                it.membershipAccountDetails?.relationshipID == null
            } else {
                it.membershipAccountDetails?.relationshipID == preferredRelId
            }
        }
        membershipCardData?.let {
            val userInterface = membershipCardData.configDetails?.userInterface
            // A missing user interface or template id falls back to an empty id for the template
            // lookup.
            val backCard = TemplateDescription.getTemplate(userInterface?.templateId ?: "").backCard
            itemStates.addContactDetails(membershipCardData, backCard)
            itemStates.addPcpInfo(membershipCardData, pcpLabel, backCard, kaiserLog)
            itemStates.addUrlAndDisclaimers(buildConfiguration, membershipCardData,
                    cardIssued, backCard, historicLogo, isVisible)
        }
        kaiserLog.i(DMC_BACK_CARD_VIEW_MODEL, "Back Card Item States sent to View State.")
        // This is published even when no card matched, so the view then gets an empty list that
        // replaces the earlier items.
        mutableViewState.value = BackCardViewState(itemStates)
    }

    companion object {
        /**
         * onClickUrl looks for this as a substring of the tapped text.
         */
        const val TRAVEL_CENTER_TAG = "healthplan.example/travel"
        private const val DMC_BACK_CARD_VIEW_MODEL = "dmc:DmcBackCardViewModel"
    }
}
