/*
 * Lists the one-shot actions the settings landing page can ask its screen to perform. Data-class
 * variants carry the URL or title their destination needs and compare by value. Object variants
 * are singletons that carry nothing and compare by identity. Because the class is sealed, a `when`
 * over it can be exhaustive, so adding a variant makes every exhaustive handler cover it.
 */
package org.kp.m.dashboard.profilesettings.landingpage.uimodels

import org.kp.m.core.textresource.TextResource

sealed class LandingPageAction {
    data class LaunchDataSharingAndAuth(val url: String) : LandingPageAction()
    data class LaunchPrivacyPractices(val url: String) : LandingPageAction()
    /**
     * Unlike the other URL variants, this one also carries a title and a flag; the title is a
     * TextResource, so turning it into text is left to whoever consumes the action.
     */
    data class LaunchTravelCenter(
        val careWhileTravelingUrl: String,
        val title: TextResource,
        val isGenericUrl: Boolean
    ) : LandingPageAction()

    data class LaunchAffm(val webviewUrl: String) : LandingPageAction()

    data class LaunchPaperlessWebview(val webviewUrl: String) : LandingPageAction()
    data class LaunchGiveFeedback(val url: String) : LandingPageAction()

    // Actions that carry no payload
    object FeatureDisabled : LandingPageAction()
    object LaunchContactInformation : LandingPageAction()
    object LaunchMyDocuments : LandingPageAction()
    object FeedbackUnavailable : LandingPageAction()
    object LaunchMyChartDataSharing : LandingPageAction()
    object LaunchPaymentMethods : LandingPageAction()
    object LaunchRegionSwitcher : LandingPageAction()
    object ShowLocationPermissionPrompt : LandingPageAction()
    object LaunchKpAppSettings : LandingPageAction()
    object LaunchContactUs : LandingPageAction()
    object LaunchAbout : LandingPageAction()
    object LaunchTermsAndConditions : LandingPageAction()
    object ShowNotificationsUnavailable : LandingPageAction()
    object LaunchNotifications : LandingPageAction()
    object LaunchDocuments : LandingPageAction()
    object LaunchAccountAndSecurity : LandingPageAction()
    object LaunchDone : LandingPageAction()
    object LaunchPaperlessBlocker : LandingPageAction()
    object LaunchArrivalNotificationsSetup : LandingPageAction()
}
