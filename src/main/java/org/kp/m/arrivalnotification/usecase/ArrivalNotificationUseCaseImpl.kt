/*
 * Decides whether on-premise arrival detection may run and acts on that decision. Most permission
 * and setup state is read from and written to a local arrival-notification store, with a separate
 * store method for OS versions above R_11 where one exists. When feature access to
 * permission-based geolocation is granted, permission state drives detection through
 * refreshArrivalDetection; otherwise the stored toggle and the start and stop of the on-prem event
 * stream drive it. saveGuidAndRegion copies the session guid and region into the local store, and
 * cachedGuid and cachedRegion read them back, so the care-gap check returns failure until both
 * have been stored.
 */
package org.kp.m.arrivalnotification.usecase

import androidx.work.ListenableWorker
import io.reactivex.Completable
import io.reactivex.Maybe
import org.kp.mobile.core.aem.LocationPermissions
import org.kp.mobile.core.aem.GeolocationPermissions
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity
import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapsApi
import org.kp.m.arrivalnotification.repository.local.ArrivalAemLocalSource
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSource
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.appConfig.GeolocationConfig

class ArrivalNotificationUseCaseImpl(
    private val arrivalNotificationsLocalRepo: ArrivalNotificationLocalDataSource,
    private val unAuthenticatedCareGapBffRepo: CareGapsApi,
    private val kpsSessionManager: SessionManager,
    private val awarenessManager: AwarenessManager,
    private val onPremEventObserver: ArrivalDetectionStream,
    private val localPermissionAemLocalRepo: ArrivalAemLocalSource,
    private val osVersionUtil: OsVersionUtils,
    private val killSwitch: KillSwitch,
    private val entitlementManager: EntitlementRepository,
    private val analyticsManager: AnalyticsManager2,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val onPremBeaconNotificationLocalRepo: OnPremBeaconSettings
) : ArrivalDetectionUseCase {

    /**
     * Success comes only when both cached guid and region are non-null and the API reports
     * hasCareGaps. A null guid or region, a response without care gaps, or any API error gives
     * failure, so the Single never errors. For example, a stored guid with a null region makes the
     * inner let return null, and the elvis gives failure without any network call.
     */
    override fun verifyCareGapPresent(facilityId: Int): Single<ListenableWorker.Result> {
        return cachedGuid?.let { guid ->
            cachedRegion?.let { region ->
                unAuthenticatedCareGapBffRepo
                    .verifyCareGapPresent(guid, region, facilityId)
                    .flatMap { careGapResponse ->
                        if (careGapResponse.hasCareGaps) {
                            Single.just(ListenableWorker.Result.success())
                        } else {
                            Single.just(ListenableWorker.Result.failure())
                        }
                    }
                    .onErrorReturn { ListenableWorker.Result.failure() }
            }
        } ?: Single.just(ListenableWorker.Result.failure())
    }

    override fun canStartArrivalDetection(): Boolean {
        // In permission-based mode the answer depends on granted permissions, using the store
        // check for the current API level; otherwise it depends only on the stored toggle.
        return if (isPermissionBasedGeolocationFeatureEnabled()) {
            canStartPermissionBasedArrivalDetection()
        } else {
            arrivalNotificationsLocalRepo.isArrivalNotificationToggleIsOn()
        }
    }

    override fun clearOnPremStatus(): Completable {
        return arrivalNotificationsLocalRepo.clearOnPremStatus()
    }

    override fun endArrivalDetection() {
        awarenessManager.endArrivalDetection()
    }

    override fun persistOnPremStatus(onPremStatus: Int): Completable {
        return arrivalNotificationsLocalRepo.persistOnPremStatus(onPremStatus)
    }

    override fun startArrivalDetection() {
        // Starting publishes true on the on-prem event stream, whereas endArrivalDetection calls
        // the awareness manager directly.
        onPremEventObserver.publish(true)
    }

    override fun startObservingArrivalNotificationToggleValue() {
        // The toggle stream is started here and stopped at 93 only in toggle mode; under
        // permission-based geolocation both calls do nothing.
        if (!isPermissionBasedGeolocationFeatureEnabled())
            onPremEventObserver.start()
    }

    override fun endObservingArrivalNotificationToggleValue() {
        if (!isPermissionBasedGeolocationFeatureEnabled())
            onPremEventObserver.stop()
    }

    override fun isUserAtOnPrem(): Maybe<FacilityEntity> {
        // The store is queried only when all four on-prem care-gap gates pass; otherwise the Maybe
        // completes empty.
        return if (isCareGapsOnPremEnabled()) {
            arrivalNotificationsLocalRepo.isUserAtOnPrem()
        } else {
            Maybe.empty()
        }
    }

    override fun isAPIAbove30(): Boolean {
        // True only on OS versions greater than R_11; this threshold picks the store variant at
        // 126 and 309 and adds the Bluetooth checks at 155 and 188.
        return OsVersionUtils.isGreaterThan(OsVersions.R_11)
    }

    fun isCareGapsOnPremEnabled(): Boolean {
        // Both kill-switch flags and both self entitlements must hold; && stops at the first one
        // that fails.
        return killSwitch.getFeatureEnabled("HCO") &&
            killSwitch.getFeatureEnabled("CARE_GAPS_ON_PREM") &&
            entitlementManager.hasEntitlementForSelf(Entitlement.APPLICATION_FEATURES_LOCATIONSERVICES) &&
            entitlementManager.hasEntitlementForSelf(Entitlement.ON_PREM_CARE_GAPS)
    }

    fun setArrivalNotificationSetupComplete(isSetUpComplete: Boolean) {
        arrivalNotificationsLocalRepo.saveArrivalNotificationSetUpCompleteStatus(isSetUpComplete)
    }

    override fun isArrivalNotificationSetupCompleted() = arrivalNotificationsLocalRepo.isArrivalNotificationSetupCompleted()

    override fun saveArrivalNotificationToggleStatus(status: Boolean) =
        arrivalNotificationsLocalRepo.saveArrivalNotificationToggleStatus(status)

    override fun areAllPermissionsGranted(): Boolean {
        return if (isAPIAbove30())
            arrivalNotificationsLocalRepo.areAllPermissionsGrantedForApiAbove30()
        else
            arrivalNotificationsLocalRepo.areAllPermissionsGranted()
    }

    override fun isBackgroundLocationPermissionGranted() = arrivalNotificationsLocalRepo.isBackgroundLocationPermissionGranted()

    override fun isNotificationPermissionGranted() = arrivalNotificationsLocalRepo.isNotificationPermissionGranted()

    override fun isForegroundLocationPermissionGranted() = arrivalNotificationsLocalRepo.isForegroundLocationPermissionGranted()

    override fun isBluetoothPermissionGranted() = arrivalNotificationsLocalRepo.isBluetoothPermissionGranted()

    override fun getPermissionItems() = arrivalNotificationsLocalRepo.getPermissionItems()

    override fun saveDashboardGeoLocationConfigDetails(config: GeolocationConfig) {
        onPremBeaconNotificationLocalRepo.setDashboardGeoLocationConfigDetails(config)
    }

    /**
     * Marks setup complete, sets the toggle on and clears the dropped-by-user flag, then caches
     * guid and region for later care-gap checks. It refreshes detection last, which acts only in
     * permission-based mode.
     */
    override fun onSetupComplete() {
        setArrivalNotificationSetupComplete(true)
        saveArrivalNotificationToggleStatus(true)
        saveSetUpDroppedByUserStatus(false)
        saveGuidAndRegion()
        refreshArrivalDetection()
    }

    override fun isAllMandatoryGeoLocPermissionsGiven(): Boolean {
        // Above R_11 Bluetooth is also mandatory. With Bluetooth denied this returns false on such
        // a device, while on an older device with the other three granted it returns true.
        return if (isAPIAbove30()) {
            isForegroundLocationPermissionGranted() && isBackgroundLocationPermissionGranted() &&
                isNotificationPermissionGranted() && isBluetoothPermissionGranted()
        } else {
            isForegroundLocationPermissionGranted() && isBackgroundLocationPermissionGranted() &&
                isNotificationPermissionGranted()
        }
    }

    override fun setPermissionDialogIsShown() {
        arrivalNotificationsLocalRepo.setPermissionDialogIsShown()
    }

    override fun getGeoLocationPermissionsAEMContent(): Single<GeolocationPermissions> {
        return localPermissionAemLocalRepo.getGeoLocationPermissionsAEMContent()
    }

    override fun getPermissionAEMContent(): Single<LocationPermissions> {
        return localPermissionAemLocalRepo.getPermissionAEMContent()
    }

    override fun getSavedAemTimeStamp(): Int {
        return localPermissionAemLocalRepo.getSavedAemTimeStamp()
    }

    override fun saveAemTimeStamp(): Completable {
        return localPermissionAemLocalRepo.saveAemTimeStamp()
    }

    override fun setIfAllPermissionAllowed() {
        // Only permissions granted now get their allowed-previously flag set, and nothing here
        // clears those flags. The Bluetooth flag is considered only above R_11.
        if (isLocationPermissionGranted()) {
            arrivalNotificationsLocalRepo.setLocationPermissionAllowedPreviously()
        }
        if (OsVersionUtils.isGreaterThan(OsVersions.R_11)) {
            if (isBluetoothPermissionGranted()) {
                arrivalNotificationsLocalRepo.setBluetoothPermissionAllowedPreviously()
            }
        }
    }

    override fun isLocationPermissionAllowedPreviously(): Boolean {
        return arrivalNotificationsLocalRepo.isLocationPermissionAllowedPreviously()
    }

    override fun isBluetoothPermissionAllowedPreviously(): Boolean {
        return arrivalNotificationsLocalRepo.isBluetoothPermissionAllowedPreviously()
    }

    override fun isBluetoothPermissionError(): Boolean {
        return arrivalNotificationsLocalRepo.isBluetoothPermissionError()
    }

    override fun setBluetoothPermissionError() {
        arrivalNotificationsLocalRepo.setBluetoothPermissionError()
    }

    override fun isLocationPermissionGranted(): Boolean {
        return arrivalNotificationsLocalRepo.isLocationPermissionGranted()
    }

    override fun setLocationPermissionError() {
        arrivalNotificationsLocalRepo.setLocationPermissionError()
    }

    override fun isBluetoothPermissionDialogShown(): Boolean {
        return arrivalNotificationsLocalRepo.isBluetoothPermissionDialogShown()
    }

    override fun setBluetoothPermissionDialogIsShown() {
        arrivalNotificationsLocalRepo.setBluetoothPermissionDialogIsShown()
    }

    override fun isLocationPermissionError(): Boolean {
        return arrivalNotificationsLocalRepo.isLocationPermissionError()
    }

    override fun recordGeoLocationOnClickEvent(isLoggedIn: Boolean) {
        // The screen name and linkInfo_name both follow the login state; dnp_params is a fixed
        // string sent unchanged.
        val screenName = if (isLoggedIn) "loggedInPush" else "loggedOutPush"

        val params = HashMap<String, String>().apply {
            put("linkInfo_name", screenName)
            put("linkInfo_tap", "1")
            put("dnp_params", "pu|dnp-m|geo-welcome|pu-t|geo|rc||homescreen||||")
        }

        analyticsManager.recordEvent(screenName, params)
    }

    override fun recordBLENotificationClickEvent() {
        val param = HashMap<String, String>()
        // With both arguments 1, this formats to notifications_displayed-1_total-1.
        val notification_displayed = String.format("notifications_displayed-%1\$s_total-%2\$s", 1, 1)
        // proxyStatus adds the relation of the first proxy in the session, or an empty string when
        // there is none.
        val notification_displayedDetails: String = analyticsManager.getDisplayedDetails(
            "push",
            "click",
            proxyStatus,
            "",
            "home_on_premise", "", 1
        )
        param["notification_displayed"] = notification_displayed
        param["notification_displayedDetails"] = notification_displayedDetails
        param["event_notificationClick"] = 1.toString()
        param["linkInfo_tap"] = "1"
        param["linkInfo_name"] = "notification:push:click"
        analyticsManager.recordEvent("notification:push:click", param)
    }

    override fun recordBLENotificationTriggeredEvent() {
        analyticsManager.recordScreenView("", "notification:on-prem-ble")
    }

    override fun saveSetUpDroppedByUserStatus(status: Boolean) {
        arrivalNotificationsLocalRepo.saveSetUpDroppedByUserStatus(status)
    }

    override fun isPermissionDialogIsShown(): Boolean {
        return arrivalNotificationsLocalRepo.isPermissionDialogIsShown()
    }

    override fun saveNotificationTimestamp() {
        arrivalNotificationsLocalRepo.saveNotificationTimestamp()
    }

    override fun whenWasLastArrivalNotificationShown(): Long {
        return arrivalNotificationsLocalRepo.whenWasLastArrivalNotificationShown()
    }

    override fun hasUserManuallyDisabledLocationNotification(): Boolean {
        return arrivalNotificationsLocalRepo.hasUserManuallyDisabledLocationNotification()
    }

    override fun userManuallyDisabledLocationNotification(isDisabled: Boolean) {
        arrivalNotificationsLocalRepo.userManuallyDisabledLocationNotification(isDisabled)
    }

    override fun userDeniedOnPremOnBoarding() {
        arrivalNotificationsLocalRepo.userDeniedOnPremOnBoarding()
    }

    fun refreshArrivalDetection() {
        // Acts only in permission-based mode: it clears the manual-disable flag, then starts or
        // ends detection according to current permissions. In toggle mode the call does nothing.
        if (isPermissionBasedGeolocationFeatureEnabled()) {
            userManuallyDisabledLocationNotification(false)
            if (canStartArrivalDetection()) {
                startArrivalDetection()
            } else {
                endArrivalDetection()
            }
        }
    }

    override fun isSetUpDroppedByUser(): Boolean {
        return arrivalNotificationsLocalRepo.isSetUpDroppedByUser()
    }

    override fun canStartPermissionBasedArrivalDetection(): Boolean {
        return if (isAPIAbove30())
            arrivalNotificationsLocalRepo.canStartPermissionBasedArrivalDetectionForApiAbove30()
        else
            arrivalNotificationsLocalRepo.canStartPermissionBasedArrivalDetection()
    }

    override fun isPermissionBasedGeolocationFeatureEnabled(): Boolean {
        // Any access level other than GRANTED puts the class in toggle mode.
        return featureAccessManager.getAccessLevel(Feature.PERMISSION_BASED_GEOLOCATION) ==
            FeatureAccessLevel.GRANTED
    }

    /**
     * Read from the local store on every access rather than held in memory.
     */
    val cachedGuid: String?
        get() = arrivalNotificationsLocalRepo.getCachedGuid()

    val cachedRegion: String?
        get() = arrivalNotificationsLocalRepo.getCachedRegion()

    val proxyStatus: String
        get() {
            // Takes the first entry of the session's proxy map in its iteration order. It returns
            // an empty string when the map is null or empty, or when that entry's relation is
            // null.
            val proxyList = kpsSessionManager.getUserSession().proxyList
            return proxyList?.values?.firstOrNull()?.relation ?: ""
        }

    override fun saveGuidAndRegion() {
        // For a user whose session region is national, a previously stored regional code survives.
        // If nothing was stored, the saved region is whatever the store returns, possibly null.
        val storedGuid = arrivalNotificationsLocalRepo.getCachedGuid()
        val storedRegion = arrivalNotificationsLocalRepo.getCachedRegion()
        val sessionGuid = kpsSessionManager.getGuId()
        val sessionRegionCode = kpsSessionManager.getLoggedInUserRegion().kpRegionCode

        // Session values win; the cached ones are kept when the guid is blank or the region is national.
        arrivalNotificationsLocalRepo.saveGuidAndRegion(
            if (sessionGuid.isNullOrBlank()) storedGuid else sessionGuid,
            if (sessionRegionCode != Region.NATIONAL.kpRegionCode) sessionRegionCode else storedRegion
        )
    }
}
