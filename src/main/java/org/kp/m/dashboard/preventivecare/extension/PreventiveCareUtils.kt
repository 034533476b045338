/*
 * Turns a tapped preventive care feature into a one-shot dashboard navigation event and records
 * its analytics. handlePreventiveCareEvents picks a destination from the feature id, the
 * relationship id and the deep link, falling back to buildNavigation, which asks getNavigationKey
 * for a destination. recordAnalyticClickEvent reports the tap by feature id, through
 * recordActionsDueEvent or buildLinkInfo. No state is shared between the functions.
 */
package org.kp.m.dashboard.preventivecare.extension

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.dashboard.preventivecare.model.PreventiveCareFeature
import org.kp.m.dashboard.viewmodel.DashboardEvent
import org.kp.m.dashboard.viewmodel.DashboardEvent.LaunchMyChartFeatureForPCG
import org.kp.m.dashboard.viewmodel.DashboardEvent.LaunchPreventiveCareDestinationPage
import org.kp.m.dashboard.viewmodel.DashboardEvent.LaunchPreventiveCareProxyList
import org.kp.m.dashboard.viewmodel.DashboardEvent.NavigateToKeyEvent
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.viewmodel.util.getNavigationKey
import org.kp.app.navigation.NavigationDestination
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The first argument lands under linkInfo_tap and the second under linkInfo_name; callers here
 * pass "1" and reuse the screen name as the event name.
 */
internal fun buildLinkInfo(trackState: String, screenName: String): HashMap<String, String> {
    return hashMapOf(
        "linkInfo_tap" to trackState,
        "linkInfo_name" to screenName
    )
}

/**
 * Expands a partial endpoint into a complete web URL through the environment configuration, so the
 * result depends on the build's environment.
 */
internal fun resolveCompleteWebUrl(buildConfiguration: BuildConfiguration, endPoint: String): String {
    return buildConfiguration.getEnvironmentConfiguration().getCompleteWebUrlFromPartUrl(endPoint)
}

internal fun recordActionsDueEvent(
    analyticsManager: AnalyticsManager2,
    pendingActionCount: Int
) {
    val linkInfo = HashMap<String, String>()
    var analyticsPendingActions = "nopendingactions"
    // Both defaults describe the no-pending-actions case and are replaced together, so the event
    // name and adhoc66 always agree.
    var linkInfoName = "homescreen:preventativecare:view preventive care:click"
    // Any count above zero switches to the "pendingactions" wording. Zero reports
    // "nopendingactions", while adhoc67 always carries the raw count.
    if (pendingActionCount > 0) {
        analyticsPendingActions = "pendingactions"
        linkInfoName = "homescreen:preventativecare:tap to review your tasks:click"
    }
    linkInfo["linkInfo_name"] = linkInfoName
    linkInfo["linkInfo_tap"] = "1"

    // Example: a count of 3 gives adhoc66 ending ":pendingactions" and adhoc67 ending ":3"; a
    // count of 0 gives ":nopendingactions" and ":0", and so does a negative count for adhoc66.
    linkInfo["linkInfo_adhoc66"] =  "homescreen:preventativecare:actionsdue:$analyticsPendingActions"
    linkInfo["linkInfo_adhoc67"] =
        "homescreen:preventativecare:actionsdue:$pendingActionCount"
    analyticsManager.recordEvent(linkInfoName, linkInfo)
}

internal fun buildNavigation(
    sessionManager: SessionManager,
    relId: String,
    id: String,
    title: String,
    endPoint: String,
    immunizationKeys: List<String>,
    analyticsManager: AnalyticsManager2,
    buildConfiguration: BuildConfiguration,
    isGuestKpUser: Boolean,
    isTokenFlowEnabledInOption: Boolean
): SingleEvent<DashboardEvent?>? {

    // The endpoint goes in both raw, as link info, and expanded into a complete web URL.
    val navigationDestination: NavigationDestination? = getNavigationKey(
        kpSessionManager = sessionManager,
        relationshipId = relId,
        medicalRecordItemID = id,
        medicalRecordItemRemoteTitle = title,
        medicalRecordItemLinkInfo = endPoint,
        analyticsManager = analyticsManager,
        medicalRecordItemImmunizationKeys = immunizationKeys,
        completeWebUrlFromPartUrl = resolveCompleteWebUrl(buildConfiguration,endPoint)
    )
    // No destination yields null rather than an event, so callers must treat null as no
    // navigation.
    return navigationDestination?.let {
        SingleEvent<DashboardEvent?>(
            NavigateToKeyEvent(
                navigateToKey = navigationDestination
            )
        )
    }
}

internal fun PreventiveCareFeature.handlePreventiveCareEvents(
    relId: String?,
    kpSessionManager: SessionManager,
    analyticsManager: AnalyticsManager2,
    buildConfiguration: BuildConfiguration,
    isGuestKpUser: Boolean,
    isTokenFlowEnabledInOption: Boolean,
    deepLinkPcg: String?
): SingleEvent<DashboardEvent?>? {
    // Order matters: the native feature id wins even when relId is blank, and a deep link is used
    // only when relId is present.
    val navigationEvent: SingleEvent<DashboardEvent?>?
    if (id == "native_feature") {
        navigationEvent = SingleEvent(
            LaunchPreventiveCareDestinationPage(
                relID = kpSessionManager.getGuId()
            )
        )
    } else if (relId.isKpBlank()) {
        // A blank or null relId opens the proxy list for this feature; like the native branch it
        // takes the session GuId rather than relId.
        navigationEvent = SingleEvent(
            LaunchPreventiveCareProxyList(
                feature = this,
                relId = kpSessionManager.getGuId()
            )
        )
    } else if (deepLinkPcg.isNotKpBlank()) {
        // The deep link value is forwarded with the feature id to the MyChart launch event.
        navigationEvent = SingleEvent<DashboardEvent?>(
            LaunchMyChartFeatureForPCG(
                id, deepLinkPcg.toString()
            )
        )
    } else {
        // Nulls become empty values here; relId cannot be blank at this point because that case
        // was handled above.
        navigationEvent = buildNavigation(
            sessionManager = kpSessionManager,
            relId = relId ?: "",
            id = id,
            title = title,
            endPoint = endPoint ?: "",
            immunizationKeys = immunizationKeys ?: emptyList(),
            analyticsManager = analyticsManager,
            buildConfiguration = buildConfiguration,
            isTokenFlowEnabledInOption = isTokenFlowEnabledInOption,
            isGuestKpUser = isGuestKpUser
        )
    }
    return navigationEvent
}

internal fun PreventiveCareFeature.recordAnalyticClickEvent(
    analyticsManager: AnalyticsManager2,
    logger: KaiserDeviceLog,
    pendingActionCount: Int
) {
    // The native feature reports the actions-due event with the pending count, while other ids
    // report a fixed screen name.
    if (this.id == "native_feature") {
        recordActionsDueEvent(analyticsManager, pendingActionCount)
    } else {
        if (this.id == MedicalRecordItemInfoModel.PERSONAL_ACTION_PLAN.id) {
            val screenName = "homescreen:preventivecare:view your personal action plan"
            analyticsManager.recordEvent(
                screenName,
                buildLinkInfo("1", screenName)
            )
        } else if (this.id == MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id) {
            val screenName = "homescreen:preventivecare:view your healthcare reminders"
            analyticsManager.recordEvent(
                screenName,
                buildLinkInfo("1", screenName)
            )
        } else {
            // Unknown ids send no analytics event and only log the id at debug level.
            logger.d("Core:BitmapUtil", "Analytics not implemented $id")
        }
    }
}
