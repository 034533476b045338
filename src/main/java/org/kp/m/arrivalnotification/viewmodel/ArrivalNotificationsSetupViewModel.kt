/*
 * Drives the arrival notification permission setup screen. It combines the permission copy from
 * the use case's AEM stream with the current grant state of each permission. From these it builds
 * a notification card, a location card, a complete-setup button and, while anything is missing, a
 * footer. The state is rebuilt on every emission and again on each resume, so the cards follow
 * permission changes made outside the screen. Click handlers record analytics and then post a
 * one-shot PermissionViewEvent for the observing screen to act on. The location dialog path
 * depends on a use-case flag that setPermissionDialogIsShown sets and
 * canShowLocationPermissionDialog reads.
 */
package org.kp.m.arrivalnotification.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.OsVersions
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.LocationPermissions
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.OsVersionUtils
import org.kp.m.core.textresource.TextResource
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionItem
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionTypes
import org.kp.m.locator.R
import org.kp.mobile.core.R as CoreR

class ArrivalNotificationsSetupViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase
) : DisposableViewModel() {
    /**
     * Backs arrivalNotificationsSetupLiveData and is written only by the content subscription in
     * subscribeToPermissionContent.
     */
    private val arrivalNotificationsSetupData = MutableLiveData<ArrivalNotificationsViewState>()
    /**
     * Backs viewEvents. Each handler writes a new SingleEvent here rather than keeping state, so
     * only the latest event is held.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<PermissionViewEvent>>()

    /**
     * Analytics page and click names. onResume chooses between the two SCREEN values by grant
     * state.
     */
    companion object {
        const val SCREEN_PERMISSION_NOTIF_LOCATION = "homescreen:onprem-permission-setup-notification-location"
        const val SCREEN_PERMISSION_COMPLETE_SETUP = "homescreen:onprem-permission-complete-setup"
        const val CLICK_ONPREM_NOTIF_ALLOW = "homescreen:onprem-permission:set-notification-allow"
        const val CLICK_ONPREM_LOCATION_ALLOW = "homescreen:onprem-permission:set-location-allow"
        const val CLICK_ONPREM_PERMISSION_CLOSE = "homescreen:onprem-permission:close"
        const val CLICK_ONPREM_COMPLETE_SETUP = "homescreen:onprem-permission:complete-setup"
    }

    val arrivalNotificationsSetupLiveData: LiveData<ArrivalNotificationsViewState>
        get() = arrivalNotificationsSetupData

    val viewEvents: LiveData<SingleEvent<PermissionViewEvent>>
        get() = mutableViewEvents

    init {
        subscribeToPermissionContent()
    }

    /**
     * Replaces the view state with a freshly built one on each content emission. The empty error
     * handler drops errors, leaving the previous view state in place. Each call adds its own
     * subscription to disposables, so there is one entry per call from init and onResume.
     */
    fun subscribeToPermissionContent() {
        arrivalNotificationsUseCase.permissionAEMContent
            .iOSubscribeMainThreadObserve()
            .subscribe({
                arrivalNotificationsSetupData.value = buildViewState(it)
            }) {
            }.also {
                disposables.add(it)
            }
    }

    /**
     * Records the complete-setup screen name when every permission is already granted, otherwise
     * the notification-and-location name. It then saves the dropped-by-user status as true and
     * resubscribes, so the cards are rebuilt from the grant state read now, for example after
     * returning from a settings page.
     */
    fun onResume() {
        if (arrivalNotificationsUseCase.areAllPermissionsGranted()) {
            analyticsManager.recordScreenView(
                "",
                SCREEN_PERMISSION_COMPLETE_SETUP
            )
        } else {
            analyticsManager.recordScreenView(
                "",
                SCREEN_PERMISSION_NOTIF_LOCATION
            )
        }
        arrivalNotificationsUseCase.saveSetUpDroppedByUserStatus(true)
        subscribeToPermissionContent()
    }

    /**
     * Reads the permission items anew on every call, so the grant state is current while the copy
     * comes from the emitted content. Items are ordered notification card, location card,
     * complete-setup button, footer. Example: notification granted and location not gives four
     * items, with an inert notification card and the blue button built with false. With both
     * granted, the footer is dropped, leaving three.
     */
    fun buildViewState(permissions: LocationPermissions): ArrivalNotificationsViewState {
        val permissionItems = arrivalNotificationsUseCase.getPermissionItems()
        val buttons = listOfNotNull(
            buildNotificationButton(permissionItems, permissions),
            buildLocationButton(permissionItems, permissions),
            buildAllGrantedButton(permissionItems, permissions),
            buildSetupIncompleteButton(permissionItems, permissions)
        )

        // Title and subtitle always use the incomplete-setup copy, whatever the grant state.
        return ArrivalNotificationsViewState(
            title = TextResource.fromString(permissions.permissionIncompleteTitle),
            subtitle = TextResource.fromString(permissions.permissionIncompleteMessage),
            reviewPrivacyStatement = TextResource.fromString(permissions.permissionReviewPrivacyStatement),
            close = TextResource.fromString(permissions.permissionCloseTitle),
            buttons = buttons
        )
    }

    /**
     * Always present. Its flag is true only when every item is granted, and an empty list also
     * counts as all granted, since all on an empty list is true.
     */
    private fun buildAllGrantedButton(
        permissionItems: List<PermissionItem>,
        permissions: LocationPermissions
    ): ArrivalNotificationListItem.BlueButton {
        val allPermissionItemGranted = permissionItems.all { it.isGranted }
        return ArrivalNotificationListItem.BlueButton(
            TextResource.fromString(permissions.permissionCompleteSetup),
            allPermissionItemGranted
        )
    }

    /**
     * Returns the incomplete-setup footer while any item is ungranted, and null otherwise, which
     * listOfNotNull in buildViewState omits.
     */
    private fun buildSetupIncompleteButton(
        permissionItems: List<PermissionItem>,
        permissions: LocationPermissions
    ): ArrivalNotificationListItem.FooterText? {
        val allPermissionItemGranted = permissionItems.all { it.isGranted }
        val setupIncompleteItem = if (allPermissionItemGranted.not()) {
            ArrivalNotificationListItem.FooterText(TextResource.fromString(permissions.permissionSetupIncompleteMessage))
        } else {
            null
        }
        return setupIncompleteItem
    }

    /**
     * Requires a Location entry, because first throws NoSuchElementException without one. A
     * granted item renders as a finished card: Dolphin style, granted access label, no subtitle or
     * chevron, not clickable, aligned to the left icon, permission-card background. An ungranted
     * item gets BlueLight style, no label, a visible subtitle and chevron, is clickable and uses
     * the itinerary background.
     */
    private fun buildLocationButton(
        permissionItems: List<PermissionItem>,
        permissions: LocationPermissions
    ): ArrivalNotificationListItem.SelectableItem {
        val locationPermissionItem =
            permissionItems.first { it.permissionType == PermissionTypes.Location }
        // Android 9 and lower get the plain allow wording. Later versions, which offer an
        // allow-all-the-time location option, get that wording.
        val title = if (OsVersionUtils.isLessThanOrEqual(OsVersions.PIE_9)) {
            TextResource.fromStringId(R.string.set_location_to_allow)
        } else {
            TextResource.fromStringId(R.string.set_location_to_allow_all_the_time)
        }
        val titleTextStyle = if (locationPermissionItem.isGranted) {
            CoreR.style.Kp_TextAppearance_Display4_Dolphin
        } else {
            CoreR.style.Kp_TextAppearance_Display4_BlueLight
        }
        val permissionGrantedStateAccessLabel = if (locationPermissionItem.isGranted) {
            TextResource.fromStringId(R.string.location_granted_access_label)
        } else null
        val subtitle =
            TextResource.fromString(permissions.permissionNotificationsConditionalSubtitle)
        val isSubtitleVisible = locationPermissionItem.isGranted.not()
        val isChevronVisible = locationPermissionItem.isGranted.not()
        val isClickable = locationPermissionItem.isGranted.not()
        val cardBackground = if (locationPermissionItem.isGranted) {
            R.drawable.background_permission_card
        } else {
            R.drawable.background_itinerary_card
        }
        return ArrivalNotificationListItem.SelectableItem(
            titleText = title,
            subtitleText = subtitle,
            permissionGrantedStateAccessLabel = permissionGrantedStateAccessLabel,
            titleTextStyle = titleTextStyle,
            isSubtitleTextVisible = isSubtitleVisible,
            isChevronVisible = isChevronVisible,
            permissionType = locationPermissionItem.permissionType,
            isClickable = isClickable,
            isAlignedToLeftIcon = locationPermissionItem.isGranted,
            backgroundRes = cardBackground
        )
    }

    /**
     * Follows the same card rules as buildLocationButton, keyed on the Notification item, which
     * must be present. The title comes from the AEM content rather than a string resource.
     */
    private fun buildNotificationButton(
        permissionItems: List<PermissionItem>,
        permissions: LocationPermissions
    ): ArrivalNotificationListItem.SelectableItem {
        val notificationPermissionItem =
            permissionItems.first { it.permissionType == PermissionTypes.Notification }
        val title = TextResource.fromString(permissions.permissionNotificationsTitle)
        val titleTextStyle = if (notificationPermissionItem.isGranted) {
            CoreR.style.Kp_TextAppearance_Display4_Dolphin
        } else {
            CoreR.style.Kp_TextAppearance_Display4_BlueLight
        }
        val permissionGrantedStateAccessLabel = if (notificationPermissionItem.isGranted) {
            TextResource.fromStringId(R.string.notification_granted_access_label)
        } else null
        val subtitle =
            TextResource.fromString(permissions.permissionNotificationsConditionalSubtitle)
        val isSubtitleVisible = notificationPermissionItem.isGranted.not()
        val isChevronVisible = notificationPermissionItem.isGranted.not()
        val isClickable = notificationPermissionItem.isGranted.not()
        val cardBackground = if (notificationPermissionItem.isGranted) {
            R.drawable.background_permission_card
        } else {
            R.drawable.background_itinerary_card
        }
        return ArrivalNotificationListItem.SelectableItem(
            titleText = title,
            subtitleText = subtitle,
            permissionGrantedStateAccessLabel = permissionGrantedStateAccessLabel,
            titleTextStyle = titleTextStyle,
            isSubtitleTextVisible = isSubtitleVisible,
            isChevronVisible = isChevronVisible,
            permissionType = notificationPermissionItem.permissionType,
            isClickable = isClickable,
            isAlignedToLeftIcon = notificationPermissionItem.isGranted,
            backgroundRes = cardBackground
        )
    }

    /**
     * Records the close click and posts OpenNotificationSettings; the observer decides what the
     * screen does with it.
     */
    fun onCloseClicked() {
        analyticsManager.recordClickEvent(CLICK_ONPREM_PERMISSION_CLOSE)
        mutableViewEvents.value = SingleEvent(PermissionViewEvent.OpenNotificationSettings)
    }

    /**
     * Rechecks the grant state at click time and returns silently, with no analytics or event,
     * while any permission is missing. Otherwise the use case is told setup is complete before
     * CompleteSetup is posted.
     */
    fun onCompletedSetupClicked() {
        if (arrivalNotificationsUseCase.areAllPermissionsGranted().not()) return

        analyticsManager.recordClickEvent(CLICK_ONPREM_COMPLETE_SETUP)
        arrivalNotificationsUseCase.onSetupComplete()
        mutableViewEvents.value = SingleEvent(PermissionViewEvent.CompleteSetup)
    }

    /**
     * Location always records the same click. Up to and including Android 10 it sends the user to
     * location settings; later versions post ShowBluetoothPermissionDialog. Notification always
     * records the click but posts the dialog event only while notification permission is missing.
     * Other types are ignored.
     */
    fun onPermissionClicked(permissionType: PermissionTypes) {
        when (permissionType) {
            PermissionTypes.Location -> {
                if (OsVersionUtils.isLessThanOrEqual(OsVersions.Q_10)) {
                    analyticsManager.recordClickEvent(CLICK_ONPREM_LOCATION_ALLOW)
                    mutableViewEvents.value = SingleEvent(PermissionViewEvent.OpenLocationSettings)
                } else {
                    analyticsManager.recordClickEvent(CLICK_ONPREM_LOCATION_ALLOW)
                    mutableViewEvents.value =
                        SingleEvent(PermissionViewEvent.ShowBluetoothPermissionDialog)
                }
            }

            PermissionTypes.Notification -> {
                analyticsManager.recordClickEvent(CLICK_ONPREM_NOTIF_ALLOW)
                if (!arrivalNotificationsUseCase.isNotificationPermissionGranted()) {
                    mutableViewEvents.value =
                        SingleEvent(PermissionViewEvent.ShowBluetoothPermissionDialog)
                }
            }

            else -> Unit
        }
    }

    fun onReviewPrivacyClicked() {
        mutableViewEvents.value = SingleEvent(PermissionViewEvent.ShowPrivacyReview)
    }

    /**
     * Sets the use-case flag read by canShowLocationPermissionDialog. Until it is set, that check
     * returns true regardless of the rationale answer.
     */
    fun setPermissionDialogIsShown() {
        arrivalNotificationsUseCase.setPermissionDialogIsShown()
    }

    /**
     * While canShowLocationPermissionDialog allows it, Android 10 and later get the dialog event
     * and earlier versions the rationale event. Otherwise ShowBluetoothPermissionDialog is posted
     * as the fallback.
     */
    @SuppressLint("InlinedApi")
    fun showLocationPermissionRequestDialog(activity: Activity) {
        if (canShowLocationPermissionDialog(activity)) {
            if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
                mutableViewEvents.value = SingleEvent(PermissionViewEvent.ShowLocationPermissionDialog)
            } else {
                mutableViewEvents.value = SingleEvent(PermissionViewEvent.ShowLocationPermissionRationale)
            }
        } else {
            mutableViewEvents.value = SingleEvent(PermissionViewEvent.ShowBluetoothPermissionDialog)
        }
    }

    /**
     * Returns true when the dialog is not yet recorded as shown, or when the system wants a
     * rationale: for background location on Android 10 and later, for fine location before that.
     * Example: on a first visit the flag is unset, so this returns true. Once the flag is set and
     * the user has denied with don't-ask-again, the rationale call returns false, and so does
     * this. The lint suppression covers the API 29 background-location constant.
     */
    @SuppressLint("InlinedApi")
    fun canShowLocationPermissionDialog(activity: Activity): Boolean {
        val permissionDialogShown = if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.Q_10)) {
            arrivalNotificationsUseCase.isPermissionDialogIsShown().not() ||
                    activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
        } else {
            arrivalNotificationsUseCase.isPermissionDialogIsShown().not() ||
                    activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
        }
        return permissionDialogShown
    }
}
