/*
 * Keeps arrival-notification state in SharedPreferences, reads runtime permissions through
 * PermissionUtils, and tracks the user's on-prem status through a DAO plus a facility lookup.
 * Flags are written with apply(), and boolean keys read back as false when unset. Permission
 * checks build on one another: location and notification make up areAllPermissionsGranted, and the
 * ApiAbove30 variants add Bluetooth. On-prem data goes in through persistOnPremStatus, which
 * stamps a facility id with the current time, and comes out through isUserAtOnPrem, which discards
 * it once it has expired.
 */
package org.kp.m.locationsprovider.arrivalnotification.local

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import org.kp.m.configuration.provideIsApplicationInBackground
import org.kp.m.configuration.provideIsSignInWebViewOpen
import org.kp.mobile.core.PermissionUtils
import org.kp.m.locationsprovider.arrivalnotification.local.model.OnPremPayload
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionItem
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionTypes
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity
import org.kp.mdk.log.KaiserDeviceLog

class ArrivalNotificationLocalDataSourceImpl(
    private val sharedPreferences: SharedPreferences,
    private val appContext: Context,
    private val onPremPayloadDao: OnPremPayloadDao,
    private val facilityDao: FacilityDao,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val onPremBeaconNotificationLocalRepo: OnPremBeaconSettings
) : ArrivalNotificationLocalDataSource {
    /**
     * Only ever writes true, and nothing in this class resets the key, so after the first call
     * isPermissionDialogIsShown stays true until the preferences are cleared.
     */
    override fun setPermissionDialogIsShown() {
        sharedPreferences.edit().putBoolean(HAS_SHOWN_PERMISSION, true).apply()
    }

    override fun isPermissionDialogIsShown(): Boolean {
        return sharedPreferences.getBoolean(HAS_SHOWN_PERMISSION, false)
    }

    override fun saveArrivalNotificationToggleStatus(arrivalNotificationOn: Boolean) {
        sharedPreferences.edit().putBoolean(ON_OFF_ARRIVAL_NOTIFICATION_TOGGLE_STATUS, arrivalNotificationOn).apply()
    }

    override fun isArrivalNotificationToggleIsOn(): Boolean {
        return sharedPreferences.getBoolean(ON_OFF_ARRIVAL_NOTIFICATION_TOGGLE_STATUS, false)
    }

    override fun saveArrivalNotificationSetUpCompleteStatus(setupComplete: Boolean) {
        sharedPreferences.edit().putBoolean(ARRIVAL_NOTIFICATION_SETUP_COMPLETE, setupComplete).apply()
    }

    /**
     * Returns null until saveGuidAndRegion stores a value; saving a null guid removes the key, so
     * this returns null again.
     */
    override fun getCachedGuid(): String? = sharedPreferences.getString(
        ARRIVAL_NOTIFICATION_CACHED_GUID,
        null
    )

    override fun getCachedRegion(): String? = sharedPreferences.getString(
        ARRIVAL_NOTIFICATION_CACHED_REGION,
        null
    )

    /**
     * Both keys go through one editor and one apply(), so the guid and region are committed
     * together.
     */
    override fun saveGuidAndRegion(guid: String?, region: String?) {
        sharedPreferences.edit()
            .putString(ARRIVAL_NOTIFICATION_CACHED_GUID, guid)
            .putString(ARRIVAL_NOTIFICATION_CACHED_REGION, region)
            .apply()
    }

    /**
     * Unlike most flags here, this one takes the caller's value, so it can be switched back to
     * false.
     */
    override fun userManuallyDisabledLocationNotification(isDisabled: Boolean) {
        sharedPreferences.edit().putBoolean(
            USER_DENIED_LOCATION_NOTIFICATION,
            isDisabled
        ).apply()
    }

    override fun userDeniedOnPremOnBoarding() {
        sharedPreferences.edit().putBoolean(
            USER_DENIED_ON_BOARDING,
            true
        ).apply()
    }

    override fun hasUserManuallyDisabledLocationNotification(): Boolean {
        return sharedPreferences.getBoolean(
            USER_DENIED_LOCATION_NOTIFICATION,
            false
        )
    }

    /**
     * This and the other set* permission methods down to setBluetoothPermissionDialogIsShown only
     * write true; their getters return false until the first call and true afterwards.
     */
    override fun setLocationPermissionAllowedPreviously() {
        sharedPreferences.edit().putBoolean(LOCATION_PERMISSION_ALLOWED, true).apply()
    }

    override fun isLocationPermissionAllowedPreviously(): Boolean {
        return sharedPreferences.getBoolean(LOCATION_PERMISSION_ALLOWED, false)
    }

    override fun setBluetoothPermissionAllowedPreviously() {
        sharedPreferences.edit().putBoolean(BLUETOOTH_PERMISSION_ALLOWED, true).apply()
    }

    override fun isBluetoothPermissionAllowedPreviously(): Boolean {
        return sharedPreferences.getBoolean(BLUETOOTH_PERMISSION_ALLOWED, false)
    }

    override fun setLocationPermissionError() {
        sharedPreferences.edit().putBoolean(LOCATION_PERMISSION_ERROR, true).apply()
    }

    override fun isLocationPermissionError(): Boolean {
        return sharedPreferences.getBoolean(LOCATION_PERMISSION_ERROR, false)
    }

    override fun setBluetoothPermissionError() {
        sharedPreferences.edit().putBoolean(BLUETOOTH_PERMISSION_ERROR, true).apply()
    }

    override fun isBluetoothPermissionError(): Boolean {
        return sharedPreferences.getBoolean(BLUETOOTH_PERMISSION_ERROR, false)
    }

    override fun setBluetoothPermissionDialogIsShown() {
        sharedPreferences.edit().putBoolean(HAS_BLUETOOTH_PERMISSION_SHOWN, true).apply()
    }

    override fun isBluetoothPermissionDialogShown(): Boolean {
        return sharedPreferences.getBoolean(HAS_BLUETOOTH_PERMISSION_SHOWN, false)
    }

    /**
     * Reads the key written by saveArrivalNotificationSetUpCompleteStatus, and returns false if
     * that method was never called.
     */
    override fun isArrivalNotificationSetupCompleted(): Boolean {
        return sharedPreferences.getBoolean(ARRIVAL_NOTIFICATION_SETUP_COMPLETE, false)
    }

    override fun saveSetUpDroppedByUserStatus(isDrop: Boolean) {
        sharedPreferences.edit().putBoolean(ON_OFF_ARRIVAL_NOTIFICATION_SETUP_DROP_STATUS, isDrop).apply()
    }

    override fun isSetUpDroppedByUser(): Boolean {
        return sharedPreferences.getBoolean(ON_OFF_ARRIVAL_NOTIFICATION_SETUP_DROP_STATUS, false)
    }

    /**
     * Notification comes first, then location; building the location item calls
     * isLocationPermissionGranted, which may also set the stored toggle flag.
     */
    override fun getPermissionItems(): List<PermissionItem> {
        return listOf(notificationPermissionState(), locationPermissionState())
    }

    fun notificationPermissionState(): PermissionItem {
        val granted = isNotificationPermissionGranted()
        return PermissionItem(PermissionTypes.Notification, granted)
    }

    fun locationPermissionState(): PermissionItem {
        val granted = isLocationPermissionGranted()
        return PermissionItem(PermissionTypes.Location, granted)
    }

    override fun isNotificationPermissionGranted(): Boolean {
        return PermissionUtils.hasNotifications(appContext)
    }

    override fun isForegroundLocationPermissionGranted(): Boolean {
        return PermissionUtils.hasForegroundLocation(appContext)
    }

    override fun isBackgroundLocationPermissionGranted(): Boolean {
        return PermissionUtils.hasBackgroundLocation(appContext)
    }

    /**
     * Refreshes the stored toggle flag before reading it, so a grant of both foreground and
     * background location seen on this very call already counts.
     */
    override fun isLocationPermissionGranted(): Boolean {
        updatePermissionToggleState()
        // In the foreground, once the toggle flag is set, foreground location alone is enough;
        // otherwise both are required. Example: the user granted both, later downgraded to
        // foreground-only, and opens the app, so the flag is true and this returns true. The same
        // downgrade while the app is in the background returns false.
        return if (!provideIsApplicationInBackground(appContext) && getPermissionToggledAfterFirstTime()) {
            PermissionUtils.hasForegroundLocation(appContext)
        } else {
            PermissionUtils.hasForegroundLocation(appContext) && PermissionUtils.hasBackgroundLocation(appContext)
        }
    }

    override fun isBluetoothPermissionGranted(): Boolean {
        return PermissionUtils.hasBluetoothPermissions(appContext)
    }

    override fun clearOnPremStatus(): Completable {
        return onPremPayloadDao.clearOnPremStatus()
    }
    /**
     * Within this class it is only called with true, from updatePermissionToggleState.
     */
    fun putPermissionToggledAfterFirstTime(isToggled: Boolean) {
        sharedPreferences.edit().putBoolean(LOCATION_TOGGLED_SECOND_TIME, isToggled).apply()
    }
    fun getPermissionToggledAfterFirstTime(): Boolean {
        return sharedPreferences.getBoolean(LOCATION_TOGGLED_SECOND_TIME, false)
    }
    /**
     * Sets the flag when both location permissions are held and never clears it, so revoking
     * background location later leaves the flag true.
     */
    fun updatePermissionToggleState() {
        val isUserHavingForegroundLocationPermission = PermissionUtils.hasForegroundLocation(appContext)
        val isUserHavingBackgroundLocationPermission =
            PermissionUtils.hasBackgroundLocation(appContext)
        if (isUserHavingForegroundLocationPermission && isUserHavingBackgroundLocationPermission) {
            putPermissionToggledAfterFirstTime(true)
        }
    }

    /**
     * Short-circuits: Bluetooth is checked only when location and notification both pass.
     */
    override fun areAllPermissionsGrantedForApiAbove30(): Boolean {
        return areAllPermissionsGranted() && isBluetoothPermissionGranted()
    }

    /**
     * Location is checked first, so every call also refreshes the stored toggle flag.
     */
    override fun areAllPermissionsGranted(): Boolean {
        return isLocationPermissionGranted() && isNotificationPermissionGranted()
    }

    /**
     * True only when the app is in the background and the sign-in web view is not open; in every
     * other state the foreground rule applies.
     */
    fun shouldUseBackgroundLocation(): Boolean {
        val isSignInWebViewOpen = provideIsSignInWebViewOpen(appContext)
        return !isSignInWebViewOpen && provideIsApplicationInBackground(appContext)
    }

    /**
     * Unlike isLocationPermissionGranted, this ignores the stored toggle flag. Example: with the
     * app in the background and the web view closed, a foreground-only grant gives false; the same
     * grant with the app in the foreground gives true.
     */
    fun canStartForegroundDetection(): Boolean {
        val areAllPremGranted = if (shouldUseBackgroundLocation()) {
            isForegroundLocationPermissionGranted() && isBackgroundLocationPermissionGranted()
        } else {
            isForegroundLocationPermissionGranted()
        }

        return areAllPremGranted
    }

    /**
     * Uses the same location rule as canStartPermissionBasedArrivalDetection, with Bluetooth also
     * required.
     */
    override fun canStartPermissionBasedArrivalDetectionForApiAbove30(): Boolean {
        return canStartForegroundDetection() && isBluetoothPermissionGranted()
    }

    override fun canStartPermissionBasedArrivalDetection(): Boolean {
        return canStartForegroundDetection()
    }

    /**
     * The timestamp is taken when this method is called, not when the Completable is subscribed.
     * concatWith starts the update only after the clear completes, so the old payload is removed
     * before the new one is written.
     */
    override fun persistOnPremStatus(facilityId: Int): Completable {
        return onPremPayloadDao.clearOnPremStatus().concatWith(
            onPremPayloadDao.updateOnPremStatus(
                OnPremPayload(
                    facilityId,
                    System.currentTimeMillis()
                )
            )
        )
    }

    /**
     * Emits the facility of the cached onPrem payload while it is not expired;
     * expired onPrem data is deleted.
     */
    override fun isUserAtOnPrem(): Maybe<FacilityEntity> =
        (onPremBeaconNotificationLocalRepo.getOnPremBeaconNotificationData().onPremExpAfterSignalDurationMinutes * 1000 * 60)
            .let { onPremExpAfterSignalDurationMinutes ->
                onPremPayloadDao.getOnPremPayload().filter {
                    // The minutes setting is multiplied by 1000 * 60, so the value passed here is
                    // in milliseconds: 30 minutes gives 1,800,000. A payload cached at 1,000,000
                    // is kept while the clock reads up to 2,800,000; at 2,900,000 the filter
                    // empties the Maybe and isWithinWindow starts a clear.
                    isWithinWindow(it.whenItCached, onPremExpAfterSignalDurationMinutes)
                }.flatMap {
                    // The stored facility id is an Int, while facilityDao looks facilities up by
                    // String, hence the conversion.
                    facilityDao.getFacility(it.facilityID.toString())
                }
            }

    /**
     * Returns 0 if saveNotificationTimestamp was never called.
     */
    override fun whenWasLastArrivalNotificationShown(): Long {
        return sharedPreferences.getLong(ARRIVAL_NOTIFICATION_TIMESTAMP, 0)
    }

    /**
     * The elvis operator also turns a null from getString into an empty string, so callers never
     * get null.
     */
    override fun getEnterPriseBookingAbodeFlagExperience(): String {
        return sharedPreferences.getString(ENTERPRISE_BOOKING_ABODE_AB_EXPERIENCE, "") ?: ""
    }

    override fun getFacility(facilityId: String) = facilityDao.getFacility(facilityId)

    /**
     * Stores the current time, which whenWasLastArrivalNotificationShown reads back.
     */
    override fun saveNotificationTimestamp() {
        sharedPreferences.edit().putLong(ARRIVAL_NOTIFICATION_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    /**
     * [whenItCached] cached timestamp
     * [window]   time in millis
     *
     * Compare cached timestamp with param timestamp and clear onPremStatus if condition doesn't satisfy
     */
    fun isWithinWindow(whenItCached: Long, window: Long): Boolean {
        // True while the current time is at or before the cached time plus the window, so a
        // payload exactly at the edge still counts as current; a true value means the payload is
        // kept.
        val shouldDismiss = whenItCached + window >= System.currentTimeMillis()
        if (!shouldDismiss) {
            // Subscribes and returns without waiting, so the result is returned while the clear
            // may still be running.
            clearOnPremStatus().subscribe()
        }
        return shouldDismiss
    }

    /**
     * Holds the stored preference key names; changing a string makes values saved under the old
     * key unreachable, and each getter then falls back to its default.
     */
    companion object {
        const val ON_OFF_ARRIVAL_NOTIFICATION_TOGGLE_STATUS =
            "org.kp.m.arrivalnotifications.toggle.status"
        const val ARRIVAL_NOTIFICATION_SETUP_COMPLETE = "org.kp.m.arrivalnotifications.setup_complete"
        const val ARRIVAL_NOTIFICATION_CACHED_GUID = "org.kp.m.arrivalnotifications.guid"
        const val ARRIVAL_NOTIFICATION_CACHED_REGION = "org.kp.m.arrivalnotifications.region"
        const val ARRIVAL_NOTIFICATION_TIMESTAMP = "org.kp.m.arrivalnotification.caregapsbff.notification_time_stamp"
        const val HAS_SHOWN_PERMISSION = "org.kp.m.arrivalnotifications.HAS_SHOWN_PERMISSION"
        const val HAS_BLUETOOTH_PERMISSION_SHOWN =
            "org.kp.m.arrivalnotifications.HAS_BLUETOOTH_PERMISSION_SHOWN"
        const val USER_DENIED_ON_BOARDING =
            "org.kp.m.arrivalnotifications.USER_DENIED_ON_BOARDING"
        const val USER_DENIED_LOCATION_NOTIFICATION = "org.kp.m.USER_DENIED_LOCATION_NOTIFICATION"
        const val ON_OFF_ARRIVAL_NOTIFICATION_SETUP_DROP_STATUS =
            "org.kp.m.arrivalnotifications.is_set_up_dropped"
        const val LOCATION_PERMISSION_ALLOWED =
            "org.kp.m.arrivalnotification.usecase.location_permission_allowed"
        const val BLUETOOTH_PERMISSION_ALLOWED =
            "org.kp.m.arrivalnotification.usecase.bluetooth_permission_allowed"
        const val LOCATION_PERMISSION_ERROR = "org.kp.m.arrivalnotification.viewmodel.location_permission_error"
        const val LOCATION_TOGGLED_SECOND_TIME = "org.kp.m.arrivalnotifications.toggle.not_first_time"
        const val BLUETOOTH_PERMISSION_ERROR = "org.kp.m.arrivalnotification.viewmodel.bluetooth_permission_error"
        const val ENTERPRISE_BOOKING_ABODE_AB_EXPERIENCE = "enter_prise_booking_abode_experience"
    }
}
