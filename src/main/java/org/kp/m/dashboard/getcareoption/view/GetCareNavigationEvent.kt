/*
 * Defines the closed set of navigation and dialog events for the get-care screens, as a sealed
 * hierarchy that handlers can match with an exhaustive when. Destinations that need no input are
 * singleton objects. Events that need input carry it as data class fields, such as a phone number,
 * a dashboard model, a proxy, web titles and URLs, or dialog texts.
 */
package org.kp.m.dashboard.getcareoption.view

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination

sealed class GetCareNavigationEvent : ViewModelMarker {
    data class NavigateToPhone(
        val phoneNumber: String
    ) : GetCareNavigationEvent()

    object NavigateToImmediateCare : GetCareNavigationEvent()
    object NavigateToFindClinic : GetCareNavigationEvent()
    object CloseBottomSheet : GetCareNavigationEvent()
    object DismissDialog : GetCareNavigationEvent()
    object LaunchHomeScreen : GetCareNavigationEvent()
    object LaunchVirtualCareOptions : GetCareNavigationEvent()
    object OpenAppSettings : GetCareNavigationEvent()
    object RefreshCareOptions : GetCareNavigationEvent()
    object ShowErrorDialog : GetCareNavigationEvent()
    object ShowLoading : GetCareNavigationEvent()
    object ShowOfflineDialog : GetCareNavigationEvent()
    object NavigateToCareOptions : GetCareNavigationEvent()
    object NavigateToNurseAdvice : GetCareNavigationEvent()
    object NavigateToChatWithKP : GetCareNavigationEvent()
    object NavigateToEmergencyCare : GetCareNavigationEvent()
    object NavigateToCovidTesting : GetCareNavigationEvent()
    object NavigateToFindDoctor : GetCareNavigationEvent()

    object NavigateToMessageCenter : GetCareNavigationEvent()
    object NavigateToMyChart : GetCareNavigationEvent()

    /**
     * Carries the whole DashboardUiModel rather than a number, so the handler reads what it needs
     * from that model.
     */
    data class NavigateToDialer(
        val dashboardUiModel: DashboardUiModel
    ) : GetCareNavigationEvent()

    data class NavigateTalkWithDoctor(
        val dashboardUiModel: DashboardUiModel
    ) : GetCareNavigationEvent()

    /**
     * immunizationKeys is nullable, so handlers must accept null as well as an empty list.
     */
    data class NavigationCovidVaccine(
        val immunizationKeys: List<String>?
    ) : GetCareNavigationEvent()

    object NavigateToHealthPlan : GetCareNavigationEvent()
    object NavigateToLocations : GetCareNavigationEvent()

    /**
     * Has the same fields as NavigateChatWithDoctor, so only the event's class tells a handler
     * which chat flow to start.
     */
    data class NavigateToChatProxy(
        val title: String,
        val chatWithKPEntryTypes: ChatWithKPEntryTypes
    ) : GetCareNavigationEvent()

    data class NavigateChatWithDoctor(
        val title: String,
        val chatWithKPEntryTypes: ChatWithKPEntryTypes
    ) : GetCareNavigationEvent()

    data class NavigateToChatKey(
        val key: NavigationDestination
    ) : GetCareNavigationEvent()

    object NavigateToMedicalAdvice : GetCareNavigationEvent()

    /**
     * The Proxy passed here identifies whose visit the handler opens.
     */
    data class NavigateToMyChartEVisit(val proxy: Proxy) : GetCareNavigationEvent()

    /**
     * Dialog texts are passed as TextResource values rather than plain strings.
     */
    data class ShowUnavailableGCNDialog(
        val title: TextResource,
        val description: TextResource,
        val primaryCTA: TextResource
    ) : GetCareNavigationEvent()

    /**
     * isWebInterceptionEnabled defaults to false, but isGenericUrl has no default, so every caller
     * must supply it. A caller that leaves out the defaulted flag has to pass isGenericUrl by
     * name.
     */
    data class NavigateInAppWebView(
        val title: String,
        val url: String,
        val isWebInterceptionEnabled: Boolean = false,
        val isGenericUrl: Boolean
    ) : GetCareNavigationEvent()

    data class NavigateEmbeddedWebView(
        val title: String,
        val url: String
    ) : GetCareNavigationEvent()

    data class NavigateToProxyPicker(
        val title: String,
        val webUrl: String
    ) : GetCareNavigationEvent()

    data class NavigateToMyChartCovidStatus(
        val proxy: Proxy
    ) : GetCareNavigationEvent()

    /**
     * url is nullable here, unlike in the other web view events, so handlers must cope with a
     * missing address.
     */
    data class NavigateToVirtualUrgentCareWebView(
        val title: String,
        val url: String?
    ) : GetCareNavigationEvent()

    data class NavigateToVUCProxyPicker(
        val title: String
    ) : GetCareNavigationEvent()

    /**
     * Carries the GetCareModel for the bottom sheet being launched.
     */
    data class LaunchGetCareBottomSheet(
        val careModel: GetCareModel
    ) : GetCareNavigationEvent()
}
