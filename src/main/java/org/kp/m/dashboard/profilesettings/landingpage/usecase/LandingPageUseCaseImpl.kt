/*
 * Gathers the data for the profile settings landing page from a settings list repository, a local
 * settings store, the session's user guid, member chat counts and arrival detection state. Most
 * list methods pass straight through to the repository. The badge count, the device ownership
 * switch and the arrival notification switch combine several of these sources. A subscription
 * opened in the constructor keeps the latest unread chat count in a field, and badge totals read
 * that field. When push notifications are on, device ownership is claimed only after the remote
 * device profile is deleted; otherwise it is claimed at once.
 */
package org.kp.m.dashboard.profilesettings.landingpage.usecase

import io.reactivex.Observable
import io.reactivex.Single
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.extensions.iOSubscribeComputationObserve
import org.kp.m.core.repository.local.CrossRegionRepository
import org.kp.m.dashboard.profilesettings.landingpage.repository.ProfileSettingsRepository
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SwitchType
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.settings.repository.remote.SettingsRemoteDataSource
import org.kp.mdk.log.KaiserDeviceLog

class LandingPageUseCaseImpl(
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val profileSettingsRepository: ProfileSettingsRepository,
    private val smartNotificationRemoteRepository: SettingsRemoteDataSource,
    private val settingsManager: AppSettingsStore,
    private val kpSessionManager: SessionManager,
    private val memberServiceDataChangeNotifier: MemberChatProvider,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val coreDataLocalRepository: CrossRegionRepository,
    private val featureAccessManager: AccessLevelProvider,
    private val logger: KaiserDeviceLog
) : LandingPageUseCase {
    /**
     * Holds the latest unread member chat count. It is zero until the constructor's subscription
     * delivers a value, and getProfileBadgeCount adds it into the total.
     */
    private var unreadMessageCount: Int = 0
    init {
        // Opened once per instance; the subscription only copies each emitted count into
        // unreadMessageCount.
        memberServiceDataChangeNotifier.memberServicesChatUnreadMessagesCountObservable
            .iOSubscribeComputationObserve()
            .doOnNext {
                unreadMessageCount = it
            }.subscribe()
    }
    override fun getMemberServiceSessionActiveObservable(): Observable<Boolean> =
        memberServiceDataChangeNotifier.memberServiceSessionActiveObservable

    override fun getMemberServiceUnReadMessageCountObservable(): Observable<Int> {
        return memberServiceDataChangeNotifier.memberServicesChatUnreadMessagesCountObservable
    }

    override fun getMemberServiceUnReadMessageList(): Observable<MutableList<SettingsUiModel>> {
        // Each count becomes the repository's list with the unread item flagged when the count is
        // positive, so 0 gives false and 4 gives true.
        return memberServiceDataChangeNotifier.memberServicesChatUnreadMessagesCountObservable.map {
            profileSettingsRepository.updateMemberServiceUnReadMessageItem(it > 0)
        }
    }

    override fun getMemberServiceUnReadMessageObservable(): Observable<Int> {
        // The emitted count only triggers a recount; the total comes from getProfileBadgeCount,
        // which reads the cached field instead of this value.
        return memberServiceDataChangeNotifier.memberServicesChatUnreadMessagesCountObservable.map {
            getProfileBadgeCount()
        }
    }

    // An instant MRN badge not yet seen adds one to the count.
    override fun getProfileBadgeCount(): Int {
        // Example: a repository count of 2, an unread count of 3 and no stored instant MRN badge
        // give 2 + 3 + 1 = 6. Once the flag is stored, the same inputs give 5.
        return profileSettingsRepository.getProfileBadgeCount() + unreadMessageCount + if (hasInstantMRNBadge()) 0 else 1
    }

    /**
     * Makes the current user the device owner and wipes every notification preference group and
     * the channel settings. The ownership status is set to true only after the clears.
     */
    fun claimDeviceOwnership() {
        settingsManager.changeDeviceOwnerToCurrentUser()
        settingsManager.clearPushNotificationPreferences()
        settingsManager.clearTextNotificationPreferences()
        settingsManager.clearEmailNotificationPreferences()
        settingsManager.clearSecureMessageNotificationPreferences()
        settingsManager.clearChannelNotificationSettings()
        settingsManager.setDeviceOwnerShipStatus(true)
    }

    override fun hideAccountSecurity(): MutableList<SettingsUiModel> {
        return profileSettingsRepository.hideAccountSecurity()
    }

    override fun hideAreaOfCare(isFeatureFlagOn: Boolean): MutableList<SettingsUiModel> {
        return profileSettingsRepository.hideAreaOfCare(isFeatureFlagOn)
    }

    override fun hideCareWhileTraveling(): MutableList<SettingsUiModel> {
        return profileSettingsRepository.hideCareWhileTraveling()
    }

    override fun hidePaymentMethods(): MutableList<SettingsUiModel> {
        return profileSettingsRepository.hidePaymentMethod()
    }

    fun deleteDeviceToken(): Single<DataResult<Any>> {
        // The remote result is cast to the generic DataResult type so that switchOwnerShip can map
        // it.
        @Suppress("UNCHECKED_CAST")
        val singleDeleteDevice = smartNotificationRemoteRepository.deleteDeviceProfile(
            settingsManager.getPushNotificationDeviceId(),
            settingsManager.getPushRegistrationId(),
            settingsManager.getDeviceOwnerGuid()
        ) as Single<DataResult<Any>>
        // Ownership is claimed only on a Success result; other results and errors pass through
        // with nothing changed here.
        return singleDeleteDevice.doOnSuccess {
            if (it is DataResult.Success<*>) {
                claimDeviceOwnership()
            }
        }
    }

    override fun isArrivalNotificationSetupNotCompleted(): Boolean {
        return !arrivalNotificationsUseCase.isArrivalNotificationSetupCompleted()
    }

    override fun isMyChartDataSharingEnabled(): Boolean {
        return profileSettingsRepository.isMyChartDataSharingEnabled()
    }

    /**
     * Reads the flag stored under the session's current guid, which is the same key
     * updateInstantMRNBadgeStatus writes.
     */
    fun hasInstantMRNBadge(): Boolean {
        val currentUserGuid = kpSessionManager.getGuId()
        return settingsManager.getInstantMRNBadge(currentUserGuid)
    }

    fun isArrivalNotificationEnabled(): Boolean {
        // With the permission based geolocation feature on, the switch is on when the mandatory
        // permissions are given and the user has not turned it off. Otherwise setup must be
        // complete, all permissions granted and detection able to start.
        return if (arrivalNotificationsUseCase.isPermissionBasedGeolocationFeatureEnabled()) {
            arrivalNotificationsUseCase.isAllMandatoryGeoLocPermissionsGiven() &&
                    !arrivalNotificationsUseCase.hasUserManuallyDisabledLocationNotification()
        } else {
            (
                    arrivalNotificationsUseCase.isArrivalNotificationSetupCompleted() &&
                            arrivalNotificationsUseCase.areAllPermissionsGranted() &&
                            arrivalNotificationsUseCase.canStartArrivalDetection()
                    )
        }
    }

    fun resetLoginRecordCount() {
        val currentUserGuid = kpSessionManager.getGuId()
        settingsManager.resetLoginRecordCount(currentUserGuid)
    }

    override fun saveArrivalNotificationToggleStatus(isToggleChecked: Boolean) {
        arrivalNotificationsUseCase.saveArrivalNotificationToggleStatus(isToggleChecked)
    }

    override fun setBadgeStatusInAreaOfCare(): MutableList<SettingsUiModel> {
        return profileSettingsRepository.setBadgeStatusInAreaOfCare(hasInstantMRNBadge())
    }

    override fun startObservingArrivalNotificationToggleValue() {
        arrivalNotificationsUseCase.startObservingArrivalNotificationToggleValue()
    }

    override fun endObservingArrivalNotificationToggleValue() {
        arrivalNotificationsUseCase.endObservingArrivalNotificationToggleValue()
    }

    override fun areAllPermissionsNotGranted(): Boolean {
        return !arrivalNotificationsUseCase.areAllPermissionsGranted()
    }

    override fun fetchPreferences() =
        notificationSettingsProviderUseCase.fetchPreferences(true)

    override fun getArrivalNotificationSwitch(): MutableList<SettingsUiModel> {
        val arrivalModels = profileSettingsRepository.getArrivalNotificationSwitch()
        // Only the first check mark item of the arrival notification type is updated. If there is
        // none, the index is -1 and the list is returned as the repository gave it.
        val index = arrivalModels.indexOfFirst {
            it is SettingsUiModel.CheckMarkItemUiModel && it.switchType == SwitchType.ARRIVAL_NOTIFICATION
        }
        if (index != -1) {
            val arrivalSwitch = arrivalModels[index]
            arrivalSwitch as SettingsUiModel.CheckMarkItemUiModel
            // Replaces the item in the same list with a copy whose checked state is worked out
            // live.
            arrivalModels[index] = arrivalSwitch.copy(isChecked = isArrivalNotificationEnabled())
        }
        return arrivalModels
    }

    override fun switchOwnerShip(): Single<DataResult<Any>> {
        // With push notifications on, the remote device profile is deleted first. With them off,
        // ownership is claimed locally and a Success carrying the badge count is returned at once.
        return if (settingsManager.isPushNotificationEnabled()) {
            // A Success result becomes a Success carrying the recomputed badge count; any other
            // result is recorded as a denial and passed on.
            deleteDeviceToken().map<DataResult<Any>> {
                if (it is DataResult.Success<*>) {
                    // deleteDeviceToken's doOnSuccess has already claimed ownership before this
                    // map runs, so the count reflects the cleared preferences.
                    DataResult.Success(getProfileBadgeCount())
                } else {
                    resetLoginRecordCount()
                    updateDeviceOwnerShipDeniedStatus()
                    it
                }
            }
                .onErrorReturn {
                    // A thrown failure is handled like a non-Success result, but the throwable is
                    // wrapped in an Error value rather than ending the stream with an error.
                    resetLoginRecordCount()
                    updateDeviceOwnerShipDeniedStatus()
                    DataResult.Error(it)
                }
        } else {
            claimDeviceOwnership()
            Single.just(DataResult.Success(getProfileBadgeCount()))
        }
    }

    override fun updateCurrentRegion(): MutableList<SettingsUiModel> {
        return profileSettingsRepository.updateCurrentRegion()
    }

    /**
     * Runs on each denial path of switchOwnerShip, after the login record count is reset for the
     * current guid.
     */
    override fun updateDeviceOwnerShipDeniedStatus() {
        settingsManager.setDeviceOwnerShipStatus(false)
        settingsManager.setNotificationBadgeIconVisibility(false)
    }

    override fun updateFeedBackItem(): MutableList<SettingsUiModel> {
        return profileSettingsRepository.updateFeedBackItem()
    }

    override fun updateInstantMRNBadgeStatus() {
        val currentUserGuid = kpSessionManager.getGuId()
        // Once stored, hasInstantMRNBadge reads true for this user, and getProfileBadgeCount stops
        // adding its extra one.
        settingsManager.setInstantMRNBadgeStatus(currentUserGuid, true)
    }

    override fun updateNotificationsItem(): MutableList<SettingsUiModel> {
        // Whether the user is a teen and whether appointment notifications are available decide
        // how the repository rebuilds the notifications item.
        val isPwa = notificationSettingsProviderUseCase.isLoggedInUserATeen()
        val isAvailable = notificationSettingsProviderUseCase.isAppointmentNotificationsAvailable()
        return profileSettingsRepository.updateNotificationsItem(isPwa, isAvailable)
    }

    override fun getHippaUrl(): String? {
        return profileSettingsRepository.getHippaUrl()
    }

    companion object
}
