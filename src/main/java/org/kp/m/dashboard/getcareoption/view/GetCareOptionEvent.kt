package org.kp.m.dashboard.getcareoption.view

import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.m.domain.models.proxy.Proxy

/**
 * What a tap on a get-care option row (the COVID resource list) leads to, written from its callers:
 * CovidResourceViewModel sends these and CovidResourceListActivity handles them.
 */
sealed class GetCareOptionEvent {
    object NavigateToMedicalEmergency : GetCareOptionEvent()

    /** Only isWebInterceptionEnabled has a default, so callers that omit it pass isGenericUrl by name. */
    data class OpenWebUrl(
        val title: String?,
        val url: String?,
        val isWebInterceptionEnabled: Boolean = false,
        val isGenericUrl: Boolean
    ) : GetCareOptionEvent()

    data class CallPhone(val phoneNumber: String) : GetCareOptionEvent()
    object NavigateToProxyAppointment : GetCareOptionEvent()
    object NavigateToEVisit : GetCareOptionEvent()
    data class SetProxy(val proxy: Proxy) : GetCareOptionEvent()
    data class ReviewVaccinationRecord(val title: String?, val webUrl: String?) : GetCareOptionEvent()
    data class ChatWithDoctor(val title: String, val chatWithKPEntryTypes: ChatWithKPEntryTypes) : GetCareOptionEvent()
    data class ChatWithKp(val title: String, val chatWithKPEntryTypes: ChatWithKPEntryTypes) : GetCareOptionEvent()
    object ShowKillSwitch : GetCareOptionEvent()
    object ShowChatSessionActive : GetCareOptionEvent()
    data class NavigateToKey(val key: NavigationDestination) : GetCareOptionEvent()
}
