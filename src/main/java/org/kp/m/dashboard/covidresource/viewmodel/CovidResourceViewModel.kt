/*
 * Holds the list state for the resource screen and turns user actions into SingleEvent navigation
 * events and analytics records. init posts a loading state without a footer, and getSectionList
 * replaces it with rows built from a GetCareModel, now with the footer shown. Row taps arrive
 * through covidResourceItemClick, which picks a branch by the item's target. Before posting an
 * event it checks feature flags, active proxies or chat availability.
 */
package org.kp.m.dashboard.covidresource.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.ChatAvailability
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceItemState
import org.kp.m.dashboard.covidresource.viewmodel.util.getLoadingViewState
import org.kp.m.dashboard.covidresource.viewmodel.util.toCovidResourceItemsViewState
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCase
import org.kp.m.dashboard.getcareoption.view.GetCareOptionEvent
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.findurgentcare.GetCareTargets
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination

class CovidResourceViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
    private val getCareActionUseCase: GetCareOptionUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<CovidResourceItemsViewState, Any>() {

    /**
     * A null target, or one that does not match a listed case, falls to the empty else branch and
     * nothing happens.
     */
    fun covidResourceItemClick(covidResourceItemState: CovidResourceItemState) {

        val actionType = covidResourceItemState.target
        val target = if (actionType != null) {
            GetCareTargets.getValueOf(actionType)
        } else {
            null
        }

        when (target) {
            GetCareTargets.IN_APP_WEB -> {
                // A blank endPoint, such as "" or "  ", means the item's linkUrl is used as is.
                // Otherwise the endpoint is completed through the environment configuration, whose
                // result may be null.
                val completeWebUrl = if (covidResourceItemState.endPoint.isBlank()) {
                    covidResourceItemState.linkUrl
                } else {
                    getCompleteWebUrl(covidResourceItemState.endPoint)
                }
                navigateToInAppWeb(covidResourceItemState.title, completeWebUrl)
            }
            GetCareTargets.EVISIT -> {
                // The click is recorded before the kill switch check, so it is counted even when
                // the kill switch event follows.
                recordEVisitClick()
                handleEVisitKillSwitch()
            }
            GetCareTargets.CLICKABLE_PHONE -> {
                recordHomescreenEvent("homescreen:" + covidResourceItemState.title, false)
                // postText is the value handed to CallPhone. When it is null, only the analytics
                // event is recorded.
                covidResourceItemState.postText?.let {
                    showPostText(it)
                }
            }
            GetCareTargets.REVIEW_COVID_CERTIFICATE_PROXY -> {
                // Only the analytics name depends on this substring check. Navigation is the same
                // in both cases and uses linkInfo as the title.
                if (covidResourceItemState.endPoint.contains("acme.example/travel")) {
                    recordHomescreenEvent("get care:gcn:care while traveling", false)
                } else {
                    recordHomescreenEvent("homescreen:" + covidResourceItemState.title, false)
                }
                navigateToProxyPicker(
                    covidResourceItemState.linkInfo,
                    getCompleteWebUrl(covidResourceItemState.endPoint)
                )
            }
            GetCareTargets.CHAT_WITH_DOCTOR -> {
                handleChatWithDoctor(covidResourceItemState.title)
            }
            else -> {}
        }.exhaustive
    }

    fun getSectionList(careModel: GetCareModel) {
        // Builds the rows from the model, then turns the footer on and keeps the model in the
        // state.
        val state = careModel.toCovidResourceItemsViewState()
            .copy(showFooter = true, getCareModel = careModel)
        mutableViewState.value = state
    }

    fun init(careModel: GetCareModel) {
        // Until getSectionList is called, the state stays this loading state with the footer
        // hidden.
        mutableViewState.value =
            getLoadingViewState()
                .copy(showFooter = false, getCareModel = careModel)
    }

    fun postDefaultViewEvent() {
        mutableViewEvents.value = SingleEvent(GetCareOptionEvent.ShowChatSessionActive)
    }

    // Chat
    fun navigateToChat(title: String) {
        val chatKey = ChatWithKPEntryTypes.GetCareNow
        // Only the member service chat flag is checked here. When it is off, the kill switch event
        // is posted and no destination is looked up.
        if (killSwitchAndEntitlementUseCase.isMemberServiceChatEnabled()) {
            navigateToChatWithKey(title, chatKey)
        } else {
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.ShowKillSwitch)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun navigateToChatWithKey(title: String, chatWithKPEntryTypes: ChatWithKPEntryTypes) {

        val destination = getCareActionUseCase.getChatNavigationKey(chatWithKPEntryTypes)
        // A null destination from the use case falls through the elvis operator to
        // postDefaultViewEvent.
        destination?.let {
            // With active proxies, any destination other than ChatRoute.Chat is posted as
            // ChatWithKp with the title and entry type. A Chat destination, or no proxies,
            // navigates straight to the destination.
            if (hasActiveProxies() && it !is NavigationDestination.ChatRoute.Chat) {
                mutableViewEvents.value =
                    SingleEvent(
                        GetCareOptionEvent.ChatWithKp(
                            title,
                            chatWithKPEntryTypes
                        )
                    )
            } else {
                mutableViewEvents.value =
                    SingleEvent(
                        GetCareOptionEvent.NavigateToKey(
                            it
                        )
                    )
            }
        } ?: postDefaultViewEvent()
    }

    fun navigateToChatWithMemberServices(
        chatWithKPEntryTypes: ChatWithKPEntryTypes,
        memberServiceChatWithCurrentConversation: Boolean
    ) {
        // An existing conversation records the return-to-chat click and goes to a new
        // ChatRoute.Chat. Otherwise the use case picks the destination, and a null result posts
        // nothing.
        if (memberServiceChatWithCurrentConversation) {
            recordAnalyticClickEventWithRegion("homescreen:concurrent session:return to chat")
            mutableViewEvents.value =
                SingleEvent(
                    GetCareOptionEvent.NavigateToKey(
                        NavigationDestination.ChatRoute.Chat()
                    )
                )
        } else {
            val destination = getCareActionUseCase.getMemberServiceChatNavigation(chatWithKPEntryTypes)
            destination?.let {
                mutableViewEvents.value =
                    SingleEvent(
                        GetCareOptionEvent.NavigateToKey(
                            it
                        )
                    )
            }
        }
    }

    fun navigateToProxyPicker(title: String?, url: String?) {
        // Without active proxies, the link opens in the in-app browser with the same title and
        // URL.
        if (hasActiveProxies()) {
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.ReviewVaccinationRecord(title, url))
        } else {
            navigateToInAppWeb(title, url)
        }
    }

    /**
     * The result is nullable. covidResourceItemClick passes a null on to the web event, while the
     * footer click turns it into an empty string.
     */
    private fun getCompleteWebUrl(partUrl: String): String? =
        buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(partUrl)

    fun onAboutCovidFooterButtonClick(getCareModel: GetCareModel) {
        // A missing title or link becomes an empty string, and so does a link for which
        // getCompleteWebUrl returns null, so OpenWebUrl receives non-null values here.
        val title = getCareModel.actionButtonTitle ?: ""
        val url = getCareModel.actionButtonLink?.let { getCompleteWebUrl(it) }
            ?: ""
        mutableViewEvents.value = SingleEvent(GetCareOptionEvent.OpenWebUrl(title, url, isGenericUrl = false))
    }

    fun onUrgentCareLinkClick() {
        mutableViewEvents.value = SingleEvent(GetCareOptionEvent.NavigateToMedicalEmergency)
    }

    fun hasActiveProxies(): Boolean {
        // A null list and an empty list both count as no proxies.
        val activeProxies = kpSessionManager.userSession.activeProxyListWithoutSelf
        return !activeProxies.isNullOrEmpty()
    }

    private fun handleMyChartEVisit() {
        // Entitled with proxies goes to the e-visit, and entitled without proxies sets the user's
        // own proxy. When not entitled, the proxy appointment flow follows whatever the proxies
        // are.
        if (killSwitchAndEntitlementUseCase.isMyChartEVisitEntitled() && hasActiveProxies()) {
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.NavigateToEVisit)
        } else if (killSwitchAndEntitlementUseCase.isMyChartEVisitEntitled() && !hasActiveProxies()) {
            mutableViewEvents.value =
                SingleEvent(GetCareOptionEvent.SetProxy(kpSessionManager.userSession.selfProxy))
        } else {
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.NavigateToProxyAppointment)
        }
    }

    private fun handleChatWithDoctor(title: String) {
        val chatKey = ChatWithKPEntryTypes.GetCareNow
        // The triage event is recorded before the flag check, so it is sent even when the kill
        // switch is shown.
        recordTriageChatEvent()
        if (!killSwitchAndEntitlementUseCase.isChatWithDoctorEnabled()) {
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.ShowKillSwitch)
        } else {
            // Availability changes only which analytics event is recorded, and only the available
            // case adds the region. ChatWithDoctor is posted either way.
            if (ChatAvailability.isChatWithDrAvailable()) {
                recordHomescreenEvent("Get Care Menu:Chat with a Doctor", true)
            } else {
                recordHomescreenEvent("Get Care Menu:chat with a doctor closed", false)
            }
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.ChatWithDoctor(title, chatKey))
        }
    }

    fun recordAnalyticClickEventWithRegion(eventName: String) {
        analyticsManager.recordClickEventWithRegion(kpSessionManager.user.region, eventName)
    }

    fun recordAnalyticsForPhone(phoneNumber: String) {
        recordHomescreenEvent(phoneNumber, false)
    }

    private fun navigateToInAppWeb(title: String?, url: String?) {
        // The two positional flags are true then false, whereas the footer click names only
        // isGenericUrl = false.
        mutableViewEvents.value = SingleEvent(GetCareOptionEvent.OpenWebUrl(title, url, true, false))
    }

    fun handleEVisitKillSwitch() {
        // handleMyChartEVisit runs only when isGetCareEvisitKillSwitchEnabled returns true. A
        // false result posts the kill switch event.
        if (killSwitchAndEntitlementUseCase.isGetCareEvisitKillSwitchEnabled()) {
            handleMyChartEVisit()
        } else {
            mutableViewEvents.value = SingleEvent(GetCareOptionEvent.ShowKillSwitch)
        }
    }

    private fun showPostText(postText: String) {
        mutableViewEvents.value = SingleEvent(GetCareOptionEvent.CallPhone(postText))
    }

    private fun recordHomescreenEvent(eventName: String, isChatWithDoc: Boolean) {
        // A HashMap keeps no key order. Every call marks the event as a tap and a click-to-call,
        // and only chat-with-doctor calls add the region.
        val analyticsState: MutableMap<String, String> = HashMap()
        analyticsState["linkInfo_name"] = eventName
        analyticsState["linkInfo_category"] = "homescreen"
        analyticsState["linkInfo_navigation"] = "Get Care Menu"
        analyticsState["linkInfo_tap"] = "1"
        analyticsState["linkEvent_clickToCall"] = "1"

        if (isChatWithDoc) {
            analyticsState["user_segment_region"] = kpSessionManager.user.region
        }

        analyticsManager.recordEvent(eventName, analyticsState)
    }

    fun recordEVisitClick() {
        analyticsManager.recordClickEvent("gcn:on-demand-care-24-7-triage:start an evisit")
    }

    fun recordTriageChatEvent() {
        // A LinkedHashMap keeps the keys in insertion order. Unlike recordHomescreenEvent, this
        // always includes the region.
        val analyticsState: MutableMap<String, String> = LinkedHashMap()
        analyticsState["linkInfo_name"] = "gcn:on-demand-care-24-7-triage:chat with acme"
        analyticsState["linkInfo_tap"] = "1"
        analyticsState["event_chat_select"] = "1"
        analyticsState["funnel_name"] = "virtual urgent care"
        analyticsState["funnel_step"] = "vuc:triage-funnel:chat with acme"
        analyticsState["user_segment_region"] = kpSessionManager.user.region
        analyticsManager.recordEvent("gcn:on-demand-care-24-7-triage:chat with acme", analyticsState)
    }
}
