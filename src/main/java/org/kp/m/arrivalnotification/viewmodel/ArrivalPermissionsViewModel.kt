/*
 * Drives the arrival-notification permission screen. It loads geolocation permission content and
 * combines it with the current notification, location, background-location and bluetooth grant
 * checks to build an ArrivalPermissionsViewState. User actions become one-shot
 * ArrivalNotificationViewAction events. The state is built when the view model is created and
 * rebuilt on every onResume, so grants changed in system dialogs or settings show up when the
 * screen returns. Click and dialog handlers set error flags in ArrivalDetectionUseCase, which
 * later rebuilds read through shouldShowLocationError and shouldShowBluetoothError.
 */
package org.kp.m.arrivalnotification.viewmodel

import android.annotation.SuppressLint
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase
import org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel
import org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalPermissionNavigationState
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionTypes
import org.kp.m.locator.R
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.GeolocationPermissions
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2

class ArrivalPermissionsViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val arrivalPermissionsUseCase: ArrivalPermissionExperienceUseCase,
    private val kaiserLog: KaiserDeviceLog
) : BaseViewModel2<ArrivalPermissionsViewState, Any>() {

    /**
     * Set after the first completion report, so later rebuilds (each onResume reloads content) do
     * not record the complete-setup click or emit CompleteSetupAction again for this instance.
     */
    private var setupCompleteSent: Boolean = false

    init {
        initViewState()
    }

    /**
     * Builds one step card per permission. Each card's navigation state and enabled or disabled
     * access label come from live grant checks made at call time, so a rebuild picks up grants
     * changed since the last one.
     */
    private fun buildViewState(permissions: GeolocationPermissions): ArrivalPermissionsViewState {
        val notificationStepContentModel = ArrivalNotificationStepContentModel(
            stepTitle = TextResource.Factory.fromStringId(R.string.permission_step1),
            title = permissions.permissionNotificationsTitle,
            description = permissions.permissionNotificationsSubtitle,
            descriptionAccessLabel = if (arrivalNotificationsUseCase.isNotificationPermissionGranted())
                permissions.permissionNotificationsEnabledAccessLabel
            else
                permissions.permissionNotificationsAccessLabel,
            cardActionLabel = permissions.permissionNotificationsSubtitle.removeHtmlTags(),
            errorText = permissions.permissionNotificationErrorTitle,
            errorTextAccessLabel = permissions.permissionNotificationErrorTitle.removeHtmlTags(),
            isError = false,
            permissionTypes = PermissionTypes.Notification,
            arrivalPermissionNavigationState = getNavigationState(arrivalNotificationsUseCase.isNotificationPermissionGranted())
        )

        // The location card is COMPLETE only when both foreground and background location are
        // granted. Foreground alone keeps it INCOMPLETE, and if an error flag or earlier grant
        // exists it also shows the denied subtitle.
        val locationStepContentModel = ArrivalNotificationStepContentModel(
            stepTitle = TextResource.Factory.fromStringId(R.string.permission_step2),
            title = permissions.permissionLocationTitle,
            description = getLocationSubtitle(permissions),
            descriptionAccessLabel = if ((arrivalNotificationsUseCase.isLocationPermissionGranted() && arrivalNotificationsUseCase.isBackgroundLocationPermissionGranted())){
                permissions.permissionLocationsEnabledAccessLabel
            } else{
                permissions.permissionLocationAccessLabel
            },
            cardActionLabel = getLocationSubtitle(permissions).removeHtmlTags(),
            errorText = permissions.permissionLocationErrorTitle,
            errorTextAccessLabel = permissions.permissionLocationErrorTitle.removeHtmlTags(),
            isError = shouldShowLocationError(),
            permissionTypes = PermissionTypes.Location,
            arrivalPermissionNavigationState = getNavigationState(arrivalNotificationsUseCase.isLocationPermissionGranted() && arrivalNotificationsUseCase.isBackgroundLocationPermissionGranted())
        )

        val bluetoothStepContentModel = ArrivalNotificationStepContentModel(
            stepTitle = TextResource.Factory.fromStringId(R.string.permission_step3),
            title = permissions.permissionBluetoothTitle,
            description = permissions.permissionBluetoothSubtitle,
            descriptionAccessLabel = if (arrivalNotificationsUseCase.isBluetoothPermissionGranted()) {
                permissions.permissionBluetoothEnabledAccessLabel
            } else{
                permissions.permissionBluetoothAccessLabel
            },
            cardActionLabel = permissions.permissionBluetoothSubtitle,
            errorText = permissions.permissionBluetoothErrorTitle,
            errorTextAccessLabel = permissions.permissionBluetoothErrorTitle,
            isError = shouldShowBluetoothError(),
            permissionTypes = PermissionTypes.Bluetooth,
            arrivalPermissionNavigationState = getNavigationState(arrivalNotificationsUseCase.isBluetoothPermissionGranted())
        )

        // The title and step-counter string switch on isAPIAbove30, the same check that lets
        // countGrantedPermissions include bluetooth.
        val viewState = ArrivalPermissionsViewState(
            title = if (arrivalPermissionsUseCase.isAPIAbove30()) permissions.bluetoothPermissionHeader else permissions.permissionHeader,
            subtitleOne = permissions.permissionSubheader,
            subtitleTwo = permissions.permissionMessage,
            privacyText = permissions.permissionReviewPrivacy,
            stepCounterText = if (arrivalPermissionsUseCase.isAPIAbove30()) TextResource.StringIdTextResource(R.string.permission_three_steps_completed) else TextResource.StringIdTextResource(
                R.string.permission_steps_completed),
            closeButtonText = permissions.permissionCloseTitle,
            closeButtonAccessLabel = permissions.permissionCloseAccessLabel,
            arrivalNotificationStepNotificationContentModel = notificationStepContentModel,
            arrivalNotificationStepLocationContentModel = locationStepContentModel,
            stepsCompleted = countGrantedPermissions(),
            arrivalNotificationStepBluetoothContentModel = bluetoothStepContentModel,
            isAPIAbove30 = arrivalPermissionsUseCase.isAPIAbove30()
        )

        return viewState
    }

    fun initViewState() {
        // On success the state is replaced and completion is rechecked. On failure only the
        // message is logged, and the view state is left untouched.
        disposables.add(
            arrivalNotificationsUseCase.getGeoLocationPermissionsAEMContent()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    mutableViewState.value = buildViewState(it)
                    completeSetupIfGranted()
                }, {
                    kaiserLog.e("ArrivalNotification:ArrivalPermissionsViewModel", it.message)
                })
        )
    }

    fun completeSetupIfGranted() {
        // Needs both the use case's all-granted check and an explicit background-location grant,
        // and fires only while setupCompleteSent is false.
        if (arrivalNotificationsUseCase.areAllPermissionsGranted()) {
            if (!setupCompleteSent && arrivalNotificationsUseCase.isBackgroundLocationPermissionGranted()) {
                analyticsManager.recordClickEvent("homescreen:onprem-permission:complete-setup")
                arrivalNotificationsUseCase.onSetupComplete()
                setupCompleteSent = true
                mutableViewEvents.value =
                    SingleEvent(ArrivalNotificationViewAction.CompleteSetupAction)
            }
        }
    }

    private fun getNavigationState(isGranted: Boolean): ArrivalPermissionNavigationState {
        return if (isGranted) ArrivalPermissionNavigationState.COMPLETE else ArrivalPermissionNavigationState.INCOMPLETE
    }

    fun onCloseButtonClick() {
        analyticsManager.recordClickEvent("homescreen:onprem-permission:close")
        mutableViewEvents.value = SingleEvent(ArrivalNotificationViewAction.RetryAction)
    }

    /**
     * Records a click for every permission type, but emits a navigation event only when that
     * permission is still missing. An already granted permission leads to analytics only.
     */
    fun onPermissionClicked(permissionType: PermissionTypes) {
        when (permissionType) {
            PermissionTypes.Notification -> {
                analyticsManager.recordClickEvent("homescreen:onprem-permission:set-notification-allow")
                if (!arrivalNotificationsUseCase.isNotificationPermissionGranted())
                    mutableViewEvents.value =
                        SingleEvent(ArrivalNotificationViewAction.CloseAction)
            }

            PermissionTypes.Location -> {
                //Background Location
                analyticsManager.recordClickEvent("homescreen:onprem-permission:set-location-allow")
                // Missing foreground or missing background location both land here. Android 10 and
                // older get OpenLocationSettingsAction and newer versions get CloseAction. The
                // error flag is then set, so the next rebuild shows the denied subtitle if the
                // grant is still missing.
                if (!(arrivalNotificationsUseCase.isLocationPermissionGranted() && arrivalNotificationsUseCase.isBackgroundLocationPermissionGranted())) {
                    if (OsVersionUtils.isLessThanOrEqual(OsVersions.Q_10)) {
                        mutableViewEvents.value =
                            SingleEvent(ArrivalNotificationViewAction.OpenLocationSettingsAction)
                    } else {
                        mutableViewEvents.value =
                            SingleEvent(ArrivalNotificationViewAction.CloseAction)
                    }
                    arrivalNotificationsUseCase.setLocationPermissionError()
                }
            }

            PermissionTypes.Bluetooth -> {
                analyticsManager.recordClickEvent("homescreen:onprem-permission:set-bluetooth-allow")
                if (!arrivalNotificationsUseCase.isBluetoothPermissionGranted()){
                    mutableViewEvents.value =
                        SingleEvent(ArrivalNotificationViewAction.DismissAction)
                    // Setting the error flag makes shouldShowBluetoothError true on the next
                    // rebuild for as long as bluetooth stays ungranted.
                    arrivalNotificationsUseCase.setBluetoothPermissionError()
                }
            }

            else -> {}
        }
    }

    /**
     * The screen-view name reflects the grant state on arrival. The all-allowed flag is refreshed
     * before the content reloads, and the set-up-dropped status is saved as true on every resume.
     */
    fun onResume() {

        if (arrivalNotificationsUseCase.areAllPermissionsGranted())
            analyticsManager.recordScreenView("", "homescreen:onprem-permission-complete-setup")
        else
            analyticsManager.recordScreenView("", "homescreen:onprem-permission-setup-notification-location")

        arrivalNotificationsUseCase.setIfAllPermissionAllowed()
        initViewState()
        arrivalNotificationsUseCase.saveSetUpDroppedByUserStatus(true)
    }

    fun onReviewPrivacyClicked() {
        mutableViewEvents.value = SingleEvent(ArrivalNotificationViewAction.ReviewPrivacyAction)
    }

    private fun getLocationSubtitle(permissions: GeolocationPermissions): String {
        return if (shouldShowLocationError()) {
            permissions.permissionLocationDeniedSubtitle
        } else permissions.permissionLocationAndroidSubtitle
    }

    /**
     * Removes everything from a '<' to the nearest following '>' (a lazy match), so "<b>Allow</b>
     * alerts" becomes "Allow alerts"; text without tags is returned unchanged.
     */
    private fun String.removeHtmlTags() = this.replace("\\<.*?\\>".toRegex(), "")

    /**
     * Counts foreground location alone, unlike the location card, which also needs background.
     * Example: notification, foreground location and bluetooth all granted gives 3 when
     * isAPIAbove30 is true, but 2 when it is false, because bluetooth is then skipped.
     */
    private fun countGrantedPermissions(): Int {
        var granted = 0
        if (arrivalNotificationsUseCase.isNotificationPermissionGranted()) granted += 1
        if (arrivalNotificationsUseCase.isLocationPermissionGranted()) granted += 1
        if (arrivalPermissionsUseCase.isAPIAbove30() && arrivalNotificationsUseCase.isBluetoothPermissionGranted()) granted += 1
        return granted

    }

    /**
     * When the bluetooth dialog is not recorded as shown and no rationale is needed, emits
     * NotificationPermissionAction; every other case emits CloseAction. The bluetooth error flag
     * is set on both paths.
     */
    @SuppressLint("InlinedApi")
    fun showBluetoothPermissionRequestDialog(shouldShowRequestPermissionRationale: Boolean) {
        when {
            !arrivalNotificationsUseCase.isBluetoothPermissionDialogShown() && !shouldShowRequestPermissionRationale -> {
                mutableViewEvents.value =
                    SingleEvent(ArrivalNotificationViewAction.NotificationPermissionAction)
            }
            else -> mutableViewEvents.value = SingleEvent(ArrivalNotificationViewAction.CloseAction)
        }
        arrivalNotificationsUseCase.setBluetoothPermissionError()
    }

    /**
     * A dialog already shown with no rationale needed leads to CloseAction. Otherwise Android 10
     * and newer get BackgroundLocationPermissionAction and older versions
     * LocationPermissionAction. Since Android 10 also passes the settings check in
     * onPermissionClicked, the order of these branches decides its path here.
     */
    @SuppressLint("InlinedApi")
    fun showLocationPermissionRequestDialog(shouldShowRequestPermissionRationale: Boolean) {
        when {
            arrivalNotificationsUseCase.isPermissionDialogIsShown() && !shouldShowRequestPermissionRationale -> {
                mutableViewEvents.value = SingleEvent(ArrivalNotificationViewAction.CloseAction)
            }

            OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10) -> mutableViewEvents.value =
                SingleEvent(ArrivalNotificationViewAction.BackgroundLocationPermissionAction)

            else -> mutableViewEvents.value =
                SingleEvent(ArrivalNotificationViewAction.LocationPermissionAction)
        }
        // Runs after every branch, so any request attempt leaves the location error flag set for
        // the next shouldShowLocationError check.
        arrivalNotificationsUseCase.setLocationPermissionError()
    }

    /**
     * True only when bluetooth is not granted and either the error flag is set or bluetooth was
     * allowed before. A first visit with nothing recorded shows no error.
     */
    fun shouldShowBluetoothError(): Boolean {
        return (!arrivalNotificationsUseCase.isBluetoothPermissionGranted() && (arrivalNotificationsUseCase.isBluetoothPermissionError() ||
                arrivalNotificationsUseCase.isBluetoothPermissionAllowedPreviously()))
    }

    /**
     * Example: foreground granted, background denied and error flag set gives true. Both granted
     * gives false whatever the flags hold.
     */
    fun shouldShowLocationError(): Boolean {
        return ((!arrivalNotificationsUseCase.isLocationPermissionGranted() || !arrivalNotificationsUseCase.isBackgroundLocationPermissionGranted()) && (arrivalNotificationsUseCase.isLocationPermissionError() ||
                arrivalNotificationsUseCase.isLocationPermissionAllowedPreviously()))
    }

    /**
     * Refreshes the all-allowed flag, then records which dialog was shown: a rationale marks the
     * bluetooth dialog as shown, and no rationale marks the permission dialog.
     */
    fun updatePermissionState(shouldShowRequestPermissionRationale: Boolean){

        arrivalNotificationsUseCase.setIfAllPermissionAllowed()
        if(shouldShowRequestPermissionRationale) {
            arrivalNotificationsUseCase.setBluetoothPermissionDialogIsShown()
        }else arrivalNotificationsUseCase.setPermissionDialogIsShown()

    }

}
