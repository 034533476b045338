package org.kp.m.mmr.recordlist.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.KillSwitch

class EyewearPrescriptionsViewModel(
        private val buildConfiguration: BuildConfiguration,
        private val kpSessionManager: SessionManager,
        private val analyticsManager: AnalyticsManager2,
        private val killswitch: KillSwitch
) : DisposableViewModel() {

    companion object

    var name: String = ""
        private set

    /**
     * Looks the proxy up in the current user session on every call instead of capturing one when
     * the view model is built.
     */
    internal val checkIsSelfProxy: (String) -> Boolean = {
        kpSessionManager.userSession.getProxyByRelId(it).isSelf
    }

    fun getSessionKeepAliveUrl(): String = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    fun getUrl(): String = buildConfiguration.environmentConfiguration.mmrEyewearPrescriptionsDataTileUrl

    /**
     * Determines whether the given link opens "/appointment-center" while the APPCTR feature is disabled.
     * If both are true, we return true, signifying that the app should do nothing.
     * If either is false, we return false, meaning the link should be launched within the app.
     */
    fun isAppointmentURLAndKillSwitchDisabled(currentLink: String?): Boolean =
            (currentLink?.contains("/appointment-center") ?: false) && !(killswitch.areHCOFeaturesEnabled && killswitch.getFeatureEnabled("APPCTR"))

    fun recordScreenViewEventAndSetProxyName(proxyName: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("Medical Record", "Medical Record:Eyewear Prescriptions")
        // name stays empty until this runs; its setter is private, so this method is the only
        // place it changes.
        this.name = proxyName
    }

    /**
     * Same matching rule as getSessionKeepAliveUrl-based checks: a substring match on the
     * keep-alive URL or selected_portlet image is enough.
     */
    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        return url.isNotKpBlank() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) || url.contains("images/selected_portlet.gif"))
    }

}
