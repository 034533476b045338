/*
 * Decides which permission banner to show and handles its dismissal. fetchPermissionBanner loads
 * content from the repository and gates it on the entitlement and the dismiss history. It then
 * picks one banner type from live permission and service state plus earlier-denial flags, and maps
 * that type to a content node. Dismissing records the count, and once the threshold is passed the
 * content is fetched again to build a dialog event. shouldShowBanner calls blockingGet on
 * repository Singles, so the map in fetchPermissionBanner does blocking preference reads on
 * whatever thread it runs on.
 */
package org.kp.m.sharedfeatures.permissionbanner.usecase

import android.content.Context
import io.reactivex.Single
import org.kp.m.commons.util.LocationProvider
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.mobile.core.PermissionUtils
import org.kp.mobile.core.aem.PermissionAlertDetailContent
import org.kp.mobile.core.aem.PermissionBannerContent
import org.kp.mobile.core.aem.PermissionBannerDetailContent
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerType
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerType.*
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel
import org.kp.m.sharedfeatures.permissionbanner.repository.PermissionBannerRepository
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.BannerEvent
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.DismissAlertModel
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionDeniedInfoModel

internal class PermissionBannerUseCaseImpl(
    private val locationProvider: LocationProvider,
    private val context: Context,
    private val osVersionUtil: OsVersionUtils,
    private val permissionBannerLocalRepository: PermissionBannerRepository,
    private val entitlementsManager: EntitlementRepository
) : PermissionBannerUseCase {

    /**
     * An empty PermissionContentModel means no banner; because && short-circuits, the blocking
     * dismiss reads run only after a successful fetch and a granted entitlement.
     */
    override fun fetchPermissionBanner(permissionDeniedInfoModel: PermissionDeniedInfoModel?): Single<PermissionContentModel> =
        permissionBannerLocalRepository.fetchPermissionBannerAEMContent(context).map { result ->
            if (result is DataResult.Success && hasDismissEntitlement() && shouldShowBanner()) {
                val bannerType = determineBannerType(permissionDeniedInfoModel)
                buildBanner(result.data, bannerType)
            } else {
                PermissionContentModel()
            }
        }

    private fun determineBannerType(permissionDeniedInfoModel: PermissionDeniedInfoModel?): PermissionBannerType {
        // A null model is treated as nothing having been denied before.
        val wasLocationDenied = permissionDeniedInfoModel?.wasLocationPermissionDenied ?: false
        val wasBluetoothDenied = permissionDeniedInfoModel?.wasBluetoothPermissionDenied ?: false
        val wasNotificationDenied = permissionDeniedInfoModel?.wasNotificationPermissionDenied ?: false
        val location = locationProvider.hasForegroundLocationPermission()
        // This is true when no runtime Bluetooth permission is needed (OS 11 or below) or when it
        // is granted.
        val bluetoothPermission = !needsBluetoothPermission()
        val notificationPermission = hasNotificationPermission()
        val locationService = !locationProvider.isLocationServicesDisabled()
        val bluetoothService = isBluetoothEnabled()
        var notOptedIn = false
        // Counts how many of the five permission and service conditions are missing; for example,
        // missing location permission plus Bluetooth turned off gives 2, which marks the user as
        // not opted in.
        val notOptedCount = arrayOf(!bluetoothPermission, !locationService, !bluetoothService, !location, !notificationPermission).count {
            it
        }
        // check whether the user is not opted in.
        if (notOptedCount > 1) {
            notOptedIn = true
        }
        // The first matching branch wins. With every permission granted but both services off, the
        // count is 2, yet the first branch returns ENABLE_LOCATION_AND_BLUETOOTH_SERVICE before
        // NOT_OPTED_IN is checked.
        return when {
            /*
            * condition to check whether user has give notification,location permission
            * but not enabled location service and bluetooth service
             */
            bluetoothPermission && location && notificationPermission && !locationService && !bluetoothService ->  ENABLE_LOCATION_AND_BLUETOOTH_SERVICE
            // check not opted in
            notOptedIn -> NOT_OPTED_IN
            // check location permission from settings
            wasLocationDenied && !location -> ENABLE_LOCATION_PERMISSION_FROM_SETTINGS
            // check location permission
            !location -> ENABLE_LOCATION_PERMISSION
            // check location service
            !locationService -> ENABLE_LOCATION_SERVICE
            // check whether bluetooth permission from setting
            wasBluetoothDenied && !bluetoothPermission -> ENABLE_BLUETOOTH_PERMISSION_FROM_SETTINGS
            // check bluetooth permission
            !bluetoothPermission -> ENABLE_BLUETOOTH_PERMISSION
            // None of the above, check bluetooth service available if bluetooth permission is already permitted
            !bluetoothService -> ENABLE_BLUETOOTH_SERVICE
            // notification permission was not denied before and the device os version is greater than
            // android 12.1, or notification permission is already granted
            (!wasNotificationDenied && !isOsVersionAtMost12_1()) || notificationPermission -> {
                // Every earlier check has passed here, so notification permission is the only
                // thing that can still be missing. When it was denied before, or the OS is 12.1 or
                // lower and it is not granted, the outer else picks the settings variant instead.
                when {
                    // check the app doesn't have notification permission
                    (!notificationPermission) -> ENABLE_NOTIFICATION_PERMISSION
                    // check background location permission
                    !hasBackgroundLocationPermission() -> ENABLE_BACKGROUND_LOCATION_PERMISSION_FROM_SETTINGS
                    else -> NONE
                }
            }
            // none of the above, check notification permission from setting.
            else -> ENABLE_NOTIFICATION_PERMISSION_FROM_SETTINGS
        }
    }

    /**
     * This is not private because DismissAlertScenarioMapper calls it to turn the alert content
     * into a dialog model.
     */
    fun toAlertModel(alertContent: PermissionAlertDetailContent) = DismissAlertModel(
        alertContent.title,
        alertContent.message,
        alertContent.buttonTitle,
        alertContent.buttonAccessLabel
    )

    /**
     * The when is exhaustive over PermissionBannerType, so a new type needs a branch here.
     * NOT_OPTED_IN and ENABLE_LOCATION_AND_BLUETOOTH_SERVICE share the multiple-permission
     * content.
     */
    private fun buildBanner(permissionBannerContent: PermissionBannerContent, type: PermissionBannerType) = when (type) {
        NONE -> PermissionContentModel()
        NOT_OPTED_IN, ENABLE_LOCATION_AND_BLUETOOTH_SERVICE ->  buildBannerFromContent(permissionBannerContent.multiplePermissionDisabled, type)
        ENABLE_LOCATION_SERVICE -> buildBannerFromContent(permissionBannerContent.locationServiceDisabledAndroid, type)
        ENABLE_LOCATION_PERMISSION -> buildBannerFromContent(permissionBannerContent.locationNotRequested, type)
        // from settings
        ENABLE_LOCATION_PERMISSION_FROM_SETTINGS -> buildBannerFromContent(permissionBannerContent.locationPermissionRevokedAndroid, type)
        ENABLE_NOTIFICATION_PERMISSION -> buildBannerFromContent(permissionBannerContent.notificationNotRequested, type)
        ENABLE_BLUETOOTH_PERMISSION -> buildBannerFromContent(permissionBannerContent.bluetoothNotRequested, type)
        ENABLE_BLUETOOTH_SERVICE -> buildBannerFromContent(permissionBannerContent.bluetoothServiceDisabled, type)
        ENABLE_BACKGROUND_LOCATION_PERMISSION_FROM_SETTINGS -> buildBannerFromContent(permissionBannerContent.locationAlwaysAllowAndroid, type)
        // from settings
        ENABLE_NOTIFICATION_PERMISSION_FROM_SETTINGS -> buildBannerFromContent(permissionBannerContent.notificationPermissionRevokeAndroid, type)
        // From setting
        ENABLE_BLUETOOTH_PERMISSION_FROM_SETTINGS -> buildBannerFromContent(permissionBannerContent.bluetoothPermissionRevoked, type)
    }

    /**
     * The chosen type travels with the message and close label so the model records which banner
     * it holds.
     */
    private fun buildBannerFromContent(bannerDetail: PermissionBannerDetailContent, bannerType: PermissionBannerType) = PermissionContentModel(
        bannerDetail.message,
        bannerType,
        bannerDetail.closeButtonAccessLabel
    )

    // Permission verification methods

    private fun hasBackgroundLocationPermission() = PermissionUtils.hasBackgroundLocation(context)

    private fun isBluetoothEnabled() = PermissionUtils.hasSystemLevelBluetoothGranted(context)

    private fun needsBluetoothPermission(): Boolean {
        // Only OS versions above 11 need the runtime Bluetooth permission; below that, this
        // returns false whatever the grant state.
        val hasTargetAccess = OsVersionUtils.isGreaterThan(OsVersions.R_11)
        return hasTargetAccess && !PermissionUtils.hasBluetoothPermissions(context)
    }

    private fun hasNotificationPermission() = PermissionUtils.hasNotifications(context)

    /**
     * This check is used only to choose between the in-app and settings notification banners.
     */
    private fun isOsVersionAtMost12_1() = OsVersionUtils.isLessThanOrEqual(OsVersions.S_12_1)

    private fun hasDismissEntitlement() =
        entitlementsManager.hasEntitlementForSelf(Entitlement.APPLICATION_FEATURE_MOBILE_PERMISSION_BANNER)

    /**
     * Recording comes first and the dismiss info is re-read afterwards, so the threshold sees the
     * new count. For example, the dismiss that stores 6 yields the dialog path. The Boolean from
     * the commit is ignored, and any error in the chain becomes EmptyBannerEvent.
     */
    override fun recordBannerDismissCountAndCheckDismissThresholdLimit(): Single<BannerEvent> =
        permissionBannerLocalRepository.recordBannerDismissCount()
            .flatMap { getDismissLimitExceeded() }
            .flatMap { shouldShowAlert ->
                /* check if
                *  Banner dismiss count exceeded 5 times
                *  Return DismissBannerAndShowDialog event only if the dismiss scenario
                *  content was fetched successfully.
                */
                if (shouldShowAlert) {
                    // The content is fetched again to get the dismiss scenario text; the mapper
                    // turns a failed fetch into EmptyBannerEvent.
                    permissionBannerLocalRepository.fetchPermissionBannerAEMContent(context)
                        .map(DismissAlertScenarioMapper(this)::invoke)
                } else {
                    Single.just(BannerEvent.EmptyBannerEvent)
                }
            }.onErrorReturn { BannerEvent.EmptyBannerEvent }

    // The banner shows only while the dismiss limit isn't exceeded and more than a day has passed since the last dismiss.
    private fun shouldShowBanner(): Boolean {
        val currentTime = System.currentTimeMillis()
        // This blocks until the stored count has been read and tested against the threshold.
        val shouldSuppressDismiss = getDismissLimitExceeded().blockingGet()
        // For example, a dismiss two hours ago gives 7,200,000 ms, which is below one day, so the
        // banner stays hidden; with no recorded dismiss, the zero timestamp makes this difference
        // exceed a day.
        val timeSinceLastDismiss = currentTime - permissionBannerLocalRepository.getBannerDismissInfo()
            .blockingGet().lastDismissTimestamp
        return !shouldSuppressDismiss && timeSinceLastDismiss > ONE_DAY_IN_MILLIS
    }

    private fun getDismissLimitExceeded() = permissionBannerLocalRepository.getBannerDismissInfo()
        .map(DismissThresholdPredicate::invoke)

    companion object {
        // 24 h × 60 min × 60 s × 1000 ms.
        private const val ONE_DAY_IN_MILLIS = 86400000L
    }
}
