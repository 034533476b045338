/*
 * Handles taps on permission banners. Each tap records an analytics click tag and posts a one-shot
 * BannerEvent telling the screen what to open or request. Both the tag and the event are chosen
 * from the banner type carried by the content model. Closing a banner instead asks the use case to
 * count the dismissal, waits synchronously for its result and posts that result as the event.
 */
package org.kp.m.sharedfeatures.permissionbanner.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerListener
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerType
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel
import org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCase
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class PermissionBannerViewModel(
    private val permissionBannerUseCase: PermissionBannerUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<Any, Any>(), PermissionBannerListener {

    /**
     * Analytics click tags, one for each banner type handled in onBannerClick. Several types share
     * an event but never a tag, so analytics can still tell them apart.
     */
    companion object {
        private const val BANNER_OPEN_APP_SETTINGS_CLICK = "homescreen:appointment-itinerary-card:permisson-allow-while-using:banner"
        private const val BANNER_OPEN_PERMISSION_AT_FACILITY = "homescreen:appointment-itinerary-card:permisson-at-facility:banner"
        private const val BANNER_ENABLE_LOCATION = "homescreen:appointment-itinerary-card:permisson-location-services:banner"
        private const val BANNER_ALLOW_LOCATION_ALWAYS = "homescreen:appointment-itinerary-card:permisson-location-always-allow:banner"
        private const val BANNER_ALLOW_NOTIFICATIONS = "homescreen:appointment-itinerary-card:permisson-notifications-denied:banner"
        private const val BANNER_ENABLE_LOCATION_PERMISSION = "homescreen:appointment-itinerary-card:permisson-enable-location:banner"
        private const val BANNER_ENABLE_NOTIFICATION_PERMISSION = "homescreen:appointment-itinerary-card:permisson-allow-notifications:banner"
        private const val BANNER_ENABLE_BLUETOOTH_PERMISSION = "homescreen:appointment-itinerary-card:permisson-enable-bluetooth:banner"
        private const val BANNER_ENABLE_BLUETOOTH_SERVICE = "homescreen:appointment-itinerary-card:permisson-turn-on-bluetooth:banner-tap"
        private const val BANNER_ENABLE_BLUETOOTH_PERMISSION_FROM_SETTINGS = "homescreen:appointment-itinerary-card:permisson-enable-nearby-device:banner-tap"
    }

    /**
     * Records the tag before posting the event, both on the calling thread. For example, a banner
     * of type ENABLE_BLUETOOTH_SERVICE records BANNER_ENABLE_BLUETOOTH_SERVICE and posts
     * TurnOnBluetoothEvent, while ENABLE_BLUETOOTH_PERMISSION posts EnableBluetoothEvent instead.
     */
    override fun onBannerClick(contentModel: PermissionContentModel) {
        // Any type not listed here falls into the empty else branch, so no tag is recorded, no
        // event is posted, and the tap does nothing.
        when (contentModel.permissionBannerType) {
            PermissionBannerType.NOT_OPTED_IN -> {
                analyticsManager.recordClickEvent(BANNER_OPEN_PERMISSION_AT_FACILITY)
                mutableViewEvents.value = SingleEvent(BannerEvent.OpenPermissionAtFacilityEvent)
            }
            PermissionBannerType.ENABLE_LOCATION_SERVICE -> {
                analyticsManager.recordClickEvent(BANNER_ENABLE_LOCATION)
                mutableViewEvents.value = SingleEvent(BannerEvent.EnableLocationServiceEvent)
            }
            PermissionBannerType.ENABLE_LOCATION_PERMISSION -> {
                analyticsManager.recordClickEvent(BANNER_ENABLE_LOCATION_PERMISSION)
                mutableViewEvents.value = SingleEvent(BannerEvent.EnableLocationPermissionEvent)
            }
            // This type and the three settings types below all lead to OpenAppSettingsEvent; only
            // their tags differ.
            PermissionBannerType.ENABLE_LOCATION_PERMISSION_FROM_SETTINGS -> {
                analyticsManager.recordClickEvent(BANNER_ALLOW_LOCATION_ALWAYS)
                mutableViewEvents.value = SingleEvent(BannerEvent.OpenAppSettingsEvent)
            }
            PermissionBannerType.ENABLE_NOTIFICATION_PERMISSION -> {
                analyticsManager.recordClickEvent(BANNER_ENABLE_NOTIFICATION_PERMISSION)
                mutableViewEvents.value = SingleEvent(BannerEvent.EnableNotificationPermissionEvent)
            }
            PermissionBannerType.ENABLE_BLUETOOTH_PERMISSION -> {
                analyticsManager.recordClickEvent(BANNER_ENABLE_BLUETOOTH_PERMISSION)
                mutableViewEvents.value = SingleEvent(BannerEvent.EnableBluetoothEvent)
            }
            PermissionBannerType.ENABLE_BLUETOOTH_SERVICE -> {
                analyticsManager.recordClickEvent(BANNER_ENABLE_BLUETOOTH_SERVICE)
                mutableViewEvents.value = SingleEvent(BannerEvent.TurnOnBluetoothEvent)
            }
            // Background location uses BANNER_OPEN_APP_SETTINGS_CLICK, whereas the
            // location-from-settings case above uses BANNER_ALLOW_LOCATION_ALWAYS.
            PermissionBannerType.ENABLE_BACKGROUND_LOCATION_PERMISSION_FROM_SETTINGS -> {
                analyticsManager.recordClickEvent(BANNER_OPEN_APP_SETTINGS_CLICK)
                mutableViewEvents.value = SingleEvent(BannerEvent.OpenAppSettingsEvent)
            }
            PermissionBannerType.ENABLE_NOTIFICATION_PERMISSION_FROM_SETTINGS -> {
                analyticsManager.recordClickEvent(BANNER_ALLOW_NOTIFICATIONS)
                mutableViewEvents.value = SingleEvent(BannerEvent.OpenAppSettingsEvent)
            }
            PermissionBannerType.ENABLE_BLUETOOTH_PERMISSION_FROM_SETTINGS -> {
                analyticsManager.recordClickEvent(BANNER_ENABLE_BLUETOOTH_PERMISSION_FROM_SETTINGS)
                mutableViewEvents.value = SingleEvent(BannerEvent.OpenAppSettingsEvent)
            } else -> {}
        }
    }

    /**
     * The content model is ignored, so every banner type shares one dismiss count. blockingGet
     * blocks the caller until the use case's result arrives and rethrows any error, so a failing
     * use case throws out of this click handler.
     */
    override fun onBannerCloseButtonClick(contentModel: PermissionContentModel) {
        mutableViewEvents.value = SingleEvent(permissionBannerUseCase.recordBannerDismissCountAndCheckDismissThresholdLimit().blockingGet())
    }

}
