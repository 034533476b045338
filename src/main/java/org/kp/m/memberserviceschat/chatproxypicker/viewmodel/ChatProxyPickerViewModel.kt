/*
 * Backs the proxy picker screen. onCreate loads the proxy list through the use case and publishes
 * row states with one default or requested selection. Row taps call onSelectProxy, which
 * republishes the list with the new check. Continue calls navigateToChatProxy, which reads the
 * checked proxy from the current state, maps the entry point to a route and emits a
 * LaunchChatWithKp event. Analytics differ for the GetCareNow entry point, which records funnel
 * events rather than the plain region screen and click events.
 */
package org.kp.m.memberserviceschat.chatproxypicker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.memberserviceschat.chatproxypicker.usecase.ProxyPickerUseCase
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting

class ChatProxyPickerViewModel(
    private val proxyPickerUseCase: ProxyPickerUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
) : DisposableViewModel() {
    /**
     * This holds the whole row list. Each selection replaces the list and never changes a row in
     * place.
     */
    private val mutableViewState = MutableLiveData<List<ChatProxyViewState>>()

    /**
     * Actions are wrapped in SingleEvent before they are posted here.
     */
    private val mutableViewEvent = MutableLiveData<SingleEvent<ChatProxyAction>>()

    val viewState: LiveData<List<ChatProxyViewState>>
        get() = mutableViewState

    val viewEvent: LiveData<SingleEvent<ChatProxyAction>>
        get() = mutableViewEvent

    /**
     * This reads the current state, so it is null before onCreate runs or when no row is checked.
     */
    val selectedProxy: Proxy?
        get() = mutableViewState.value?.firstOrNull { it.isChecked }?.proxy

    /**
     * Returns null for no selection and for the self proxy. Otherwise it returns the relationship
     * id, so only another member's chat carries a relId.
     */
    val selectedProxyRelId: String?
        get() = selectedProxy?.let { selectedProxy ->
            if (selectedProxy.isSelf) {
                null
            } else {
                selectedProxy.relationshipId
            }
        }

    private fun trackContinueAnalytics() {
        val analyticsMap: MutableMap<String, String> = LinkedHashMap()
        analyticsMap["linkInfo_name"] = "get care:chat with kp:proxy:select:continue"
        analyticsMap["linkInfo_tap"] = "1"
        analyticsMap["event_chat_proxy_select"] = "1"
        analyticsMap["funnel_name"] = "chat with kp"
        analyticsMap["funnel_step"] = "chat with kp:proxy:select"
        analyticsMap["user_segment_region"] = kpSessionManager.user.region
        analyticsManager.recordEvent(
            "get care:chat with kp:proxy:select:continue", analyticsMap
        )
    }

    /**
     * Emits a launch event only when the use case resolves a destination. When it returns null,
     * nothing is posted and the screen stays.
     */
    fun navigateToChat(
        route: MemberChatRouting,
        chatWithKPEntryType: ChatWithKPEntryTypes,
        relId: String
    ) {
        val navDirections = proxyPickerUseCase.getChatNavigation(route, chatWithKPEntryType, relId)
        if (navDirections != null) {
            mutableViewEvent.value = SingleEvent(ChatProxyAction.LaunchChatWithKp(navDirections))
        }
    }

    fun navigateToChatProxy(entryPoint: ChatWithKPEntryTypes) {
        // GetCareNow records the funnel continue event. Every other entry point records a click
        // event that includes the selected proxy's name.
        if (entryPoint == ChatWithKPEntryTypes.GetCareNow) {
            trackContinueAnalytics()
        } else {
            recordAnalyticClickEventWithRegion("chat with kp:proxy picker:${selectedProxy?.name}")
        }
        // If self is chosen or nothing is chosen, an empty relId is passed on.
        val proxyRelId = selectedProxyRelId ?: ""
        // Entry points with no enum mapping stop here with no navigation, though the analytics
        // above have already been recorded.
        val chatRouteAndEntryType = GetChatRouteAndEntryType.getChatRouteAndEntryType(entryPoint)
        if (chatRouteAndEntryType != null) {
            navigateToChat(
                chatRouteAndEntryType.memberChatRouting, chatRouteAndEntryType.chatWithKPEntryTypes, proxyRelId
            )
        }
    }

    /**
     * GetCareNow records the funnel load event. Other entry points record a plain screen view
     * under "get care".
     */
    fun trackScreenLoad(entryPoint: ChatWithKPEntryTypes) {
        if (entryPoint == ChatWithKPEntryTypes.GetCareNow) {
            trackProxyLoad()
        } else {
            recordAnalyticScreenViewWithRegion("proxy picker")
        }
    }

    fun onClickDisclaimer() {
        recordAnalyticClickEventWithRegion("chat with kp:proxy picker:review emergency & urgent care information")
        mutableViewEvent.value = SingleEvent(ChatProxyAction.ShowDisclaimer)
    }

    /**
     * Call this once when the screen is created. Both the selection and the analytics depend on
     * the entry point and relId passed in.
     */
    fun onCreate(relId: String, entryPoint: ChatWithKPEntryTypes) {
        trackScreenLoad(entryPoint)

        val proxyListResult = proxyPickerUseCase.fetchProxyList()

        val viewStateList: MutableList<ChatProxyViewState> = ArrayList()
        // A failed fetch falls through, so an empty list is published and no row is checked.
        if (proxyListResult is DataResult.Success) {
            proxyListResult.data.forEachIndexed { index, proxy ->
                val isChecked = if (relId.isBlank()) {
                    index == 0 // Default select the first item if relId is blank
                } else {
                    relId == proxy.relationshipId
                }
                viewStateList += ChatProxyViewState(proxy, isChecked)
            }
        }
        mutableViewState.value = viewStateList
    }

    /**
     * Rebuilds every row, checking those whose proxyId equals the tapped one. If no list has been
     * published yet, the value stays null.
     */
    fun onSelectProxy(proxy: Proxy) {
        mutableViewState.value = mutableViewState.value?.map {
            ChatProxyViewState(it.proxy, it.proxy.proxyId == proxy.proxyId)
        }
    }

    /**
     * This uses the call that does not append a category name, so the page name is passed whole.
     */
    private fun trackProxyLoad() {
        val analyticsMap: MutableMap<String, String> = LinkedHashMap()
        analyticsMap["page_category_primaryCategory"] = "get care"
        analyticsMap["event_chat_proxy_load"] = "1"
        analyticsMap["funnel_name"] = "chat with kp"
        analyticsMap["funnel_step"] = "chat with kp:proxy:load"
        analyticsMap["user_segment_region"] = kpSessionManager.user.region
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "get care:chat-with-kp-proxy", analyticsMap
        )
    }

    /**
     * Every click event carries the user's region from the session.
     */
    fun recordAnalyticClickEventWithRegion(eventName: String) {
        analyticsManager.recordClickEventWithRegion(
            kpSessionManager.user.region,
            eventName
        )
    }

    fun recordAnalyticScreenViewWithRegion(screenName: String) {
        analyticsManager.recordScreenViewWithRegion(
            kpSessionManager.user.region,
            "get care",
            screenName
        )
    }
}
