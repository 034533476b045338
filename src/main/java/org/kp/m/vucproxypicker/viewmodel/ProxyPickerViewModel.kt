/*
 * Backs the proxy picker screen. onCreate loads the proxies through the use case into a list of
 * row states with the first row checked, and onSelectProxy rebuilds that list so only the tapped
 * proxy is checked. The selected proxy and its relationship id are read back from that list, not
 * stored apart from it. On continue, proxyNavigationOnNextClick records an analytics event and
 * then emits a one-shot navigation event whose target depends on the navigation type. onCreate
 * must run first, because it sets navigationType, which the text style lookup reads.
 */
package org.kp.m.vucproxypicker.viewmodel

import androidx.annotation.StyleRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.R
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.Region
import org.kp.app.navigation.ProxyPickerNavigationType
import org.kp.m.vucproxypicker.usecase.VucProxyPickerUseCase
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerNavigationEvent.CovidRecordNavigation
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerNavigationEvent.DisclaimerNavigation
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerNavigationEvent.WebViewNavigation

class ProxyPickerViewModel(
    private val proxyPickerUseCase: VucProxyPickerUseCase,
    private val analyticsManager: AnalyticsManager,
    private val mobileConfig: MobileConfig,
    private val buildConfiguration: BuildConfiguration,
    private val kpSessionManager: SessionManager
) : DisposableViewModel() {

    private lateinit var navigationType: ProxyPickerNavigationType
    private val viewStateContainer = MutableLiveData<List<ProxyItemState>?>()
    private val viewEventContainer = MutableLiveData<SingleEvent<ProxyPickerNavigationEvent>>()

    fun getViewState(): LiveData<List<ProxyItemState>?> = viewStateContainer
    fun getViewEvent(): LiveData<SingleEvent<ProxyPickerNavigationEvent>> = viewEventContainer

    /**
     * Worked out from the current list on every read; null when the list is null or empty, or when
     * no row is checked.
     */
    val selectedProxy: Proxy?
        get() = viewStateContainer.value?.firstOrNull { it.isChecked }?.proxy

    /**
     * Null when the user's own entry (isSelf) is selected, so a non-null value means a proxy other
     * than self is chosen.
     */
    val selectedProxyRelId: String?
        get() = selectedProxy?.takeIf { !it.isSelf() }?.relationshipId

    /**
     * Null when the config has no virtual urgent care path for the user's region; otherwise that
     * path is appended to the web base URL for the current locale.
     */
    val vucUrlFromContentConfig: String?
        get() = mobileConfig.fetchAEMContentURLForType(AEMContentType.VIRTUAL_URGENT_CARE, getUserRegion().kpContentRegion)?.let { url ->
            buildConfiguration.environmentConfiguration.getWebBaseUrlForCurrentLocale() + url
        }

    @StyleRes
    fun getNavigationTextAppearance(): Int {
        // navigationType is lateinit, so calling this before onCreate throws.
        return when (navigationType) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT -> R.style.body_book_inky
            else -> org.kp.mobile.core.R.style.Kp_TextAppearance_Display4
        }
    }

    fun getUserRegion(): Region = Region.lookupByKpRegionCode(kpSessionManager.user.region)

    fun onClickDisclaimer() {
        viewEventContainer.value = SingleEvent(DisclaimerNavigation)
    }

    fun onClickNext() {
        // A non-null relationship id means someone other than self is selected, which is reported
        // as "self_to_subject".
        val value = if (null != selectedProxyRelId) "self_to_subject" else "self"
        analyticsManager.recordEvent("virtual urgent care:proxy picker:continue", hashMapOf("proxyswitch" to value))
    }

    fun onCreate(navigation: ProxyPickerNavigationType) {
        navigationType = navigation
        analyticsManager.recordScreenView("virtual urgent care", "proxy picker")
        // Any result other than success gives an empty list, so no row is checked and
        // selectedProxy stays null.
        val items = when (val proxyResponse = proxyPickerUseCase.fetchProxies()) {
            is DataResult.Success -> proxyResponse.data.mapIndexed { index, proxy ->
                ProxyItemState(proxy, index == 0, getNavigationTextAppearance())
            }
            else -> emptyList()
        }
        viewStateContainer.value = items
    }

    fun onSelectProxy(proxy: Proxy) {
        // Rows are matched by proxyId, so every row sharing the tapped id becomes checked; if the
        // list is still null, nothing changes.
        viewStateContainer.value = viewStateContainer.value?.map {
            ProxyItemState(it.proxy, it.proxy.proxyId == proxy.proxyId, getNavigationTextAppearance())
        }
    }

    fun emitNavigationEvent(screenTitle: String, type: ProxyPickerNavigationType, webViewUrl: String) {
        // When self is selected, the COVID record falls back to an empty relationship id, while
        // the other two branches fall back to the session's guId.
        if (ProxyPickerNavigationType.REVIEW_COVID_19_VACCINATION_RECORD == type) {
            viewEventContainer.value = SingleEvent(
                CovidRecordNavigation(
                    screenTitle,
                    selectedProxyRelId ?: "",
                    webViewUrl
                )
            )
        } else if (ProxyPickerNavigationType.VIEW_CARE_OPTION == type) {
            viewEventContainer.value = SingleEvent(
                WebViewNavigation(
                    screenTitle,
                    selectedProxyRelId ?: kpSessionManager.guId,
                    webViewUrl,
                    true
                )
            )
        } else {
            viewEventContainer.value = SingleEvent(
                WebViewNavigation(
                    screenTitle,
                    selectedProxyRelId ?: kpSessionManager.guId,
                    webViewUrl
                )
            )
        }
    }

    fun proxyNavigationOnNextClick(screenTitle: String, navigation: ProxyPickerNavigationType, webViewUrl: String) {
        // Records the continue event before the navigation event is emitted.
        onClickNext()
        emitNavigationEvent(screenTitle, navigation, webViewUrl)
    }
}
