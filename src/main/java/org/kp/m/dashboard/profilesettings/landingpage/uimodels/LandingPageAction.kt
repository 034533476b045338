package org.kp.m.dashboard.profilesettings.landingpage.uimodels

import org.kp.m.core.textresource.TextResource

/**
 * One-shot navigation requests from the landing page. Cases that carry data hold the URL or title
 * the destination needs.
 */
sealed class LandingPageAction {
    data class LaunchDataSharingAndAuth(val url: String) : LandingPageAction()
    data class LaunchNoticesOfPrivacyPractices(val url: String) : LandingPageAction()
    /**
     * title is a TextResource, so the receiver resolves the text, not this model.
     */
    data class LaunchTravelCenter(
        val careWhileTravelingUrl: String,
        val title: TextResource,
        val isGenericUrl: Boolean
    ) : LandingPageAction()

    data class LaunchAFFM(val webviewUrl: String) : LandingPageAction()

    data class LaunchPaperlessWebview(val webviewUrl: String) : LandingPageAction()
    data class LaunchGiveFeedBack(val url: String) : LandingPageAction()

    // Actions that carry no payload
    object LaunchBravo : LandingPageAction()
    /**
     * As singletons, these compare by identity, which is enough for when-matching.
     */
    object LaunchCharlie : LandingPageAction()
    object LaunchDelta : LandingPageAction()
    object LaunchEcho : LandingPageAction()
    object LaunchFoxtrot : LandingPageAction()
    object LaunchGolf : LandingPageAction()
    object LaunchHotel : LandingPageAction()
    object LaunchIndia : LandingPageAction()
    object LaunchJuliett : LandingPageAction()
    object LaunchLima : LandingPageAction()
    object LaunchNovember : LandingPageAction()
    object LaunchOscar : LandingPageAction()
    object LaunchPapa : LandingPageAction()
    object LaunchRomeo : LandingPageAction()
    object LaunchTango : LandingPageAction()
    object LaunchUniform : LandingPageAction()
    object LaunchVictor : LandingPageAction()
    object LaunchXray : LandingPageAction()
    object LaunchYankee : LandingPageAction()
}
