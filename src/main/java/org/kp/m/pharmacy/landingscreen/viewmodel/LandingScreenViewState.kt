/*
 * An immutable snapshot of the pharmacy landing screen. It holds the loading flag, the selected
 * proxy and the ordered section items, plus feature flags, analytics-sent flags and optional
 * content. Every property except the first three has a default, so a state can be built from those
 * three alone. Three theme colors are then derived from isBlueTheme.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import org.kp.m.core.R.color
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent
import org.kp.m.pharmacy.data.model.aem.PharmacyLandingScreen
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenContent
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.widget.R

/**
 * As a data class, it is updated through copy(). Equality compares every constructor property.
 */
data class LandingScreenViewState(
    val isLoading: Boolean,
    val selectedProxy: Proxy,
    val landingScreenSections: List<ViewTypeItem>,
    val isBlueTheme: Boolean = false,
    val orderStatusAemContent: OrderStatusContent? = null,
    val pharmacyLandingScreen: PharmacyLandingScreen? = null,
    val actionItemCount: Int = 0,
    val showRefillReminderBanner: Boolean = false,
    val isOrderStatusApiFailed: Boolean = false,
    val hasPrescriptions: Boolean = false,
    val pharmacyNotificationBannerAnalyticsEventTriggered: Boolean = false,
    val reminderToTakeBannerAnalyticsEventTriggered: Boolean = false,
    val isChatSessionActive: Boolean = false,
    val showUnReadMessageIcon: Boolean = false,
    val middleSectionViewed: Boolean = false,
    val bottomSectionViewed: Boolean = false,
    val skipLandingScreen: Boolean = false,
    val prescriptionApiStatus: PrescriptionApiStatus? = null,
    val landingScreenData: LandingScreenContent? = null,
    val isApplicationInBackground: Boolean = false,
    val pharmacyNotificationsBannerContent: PharmacyNotificationsBanner? = null,
    val isPharmacyNotificationsBannerDismissed: Boolean = false,
    val isGMWFlow: Boolean = false,
    val isMedListDeeplinkFlow: Boolean = false,
    val defaultStateUpdated: Boolean = false,
) {
    /**
     * These three colors are computed once per instance, so each copy() that changes isBlueTheme
     * picks new values. When isBlueTheme is true, the screen gets a blue_deep status bar with a
     * white back arrow and white title. When it is false, it gets pebble, blue_mild_kp and inky.
     */
    val statusBarColor = if (isBlueTheme) color.blue_deep else color.pebble
    val backArrowTintColor = if (isBlueTheme) R.color.white else color.blue_mild_kp
    val screenTitleTextColor = if (isBlueTheme) R.color.white else R.color.inky
}
