/*
 * Merges two GeolocationPermissions objects into a new one. Each value comes from the receiver
 * when the receiver has it, and from the supplied default when it does not. The receiver is the
 * primary content and the argument is the fallback, so the order of the two matters: swapping them
 * lets the default win. Every other field is tested with isNotKpBlank. permissionBanner is tested
 * only against null, so a non-null banner is kept as it is, without looking inside it. Neither
 * input is changed. The result is built with one constructor call that uses named arguments.
 */
package org.kp.mobile.core.aem

import org.kp.m.domain.isNotKpBlank

// Each field falls back to the default content when this content leaves it blank (or null for the banner).
fun GeolocationPermissions.getGeoLocationPermissionsWithDefaultAEMContent(defaultGeolocationPermissions: GeolocationPermissions): GeolocationPermissions {
    // Each argument picks its value on its own, so the result can mix the two objects. For
    // example, if the receiver's permissionHeader passes isNotKpBlank and its permissionMessage
    // fails, the result has the receiver's header and the default's message. The default's value
    // is taken without any check, so a field that fails in both objects ends up with whatever the
    // default holds. The arguments are named, so their order here does not matter. Any
    // GeolocationPermissions constructor parameter left out of this list takes its declared
    // default value instead of either object's value.
    val geolocationPermissions = GeolocationPermissions(
        currentVersion = if (this.currentVersion.isNotKpBlank()) this.currentVersion else defaultGeolocationPermissions.currentVersion,
        permissionCloseTitle = if (this.permissionCloseTitle.isNotKpBlank()) this.permissionCloseTitle else defaultGeolocationPermissions.permissionCloseTitle,
        permissionCloseAccessLabel = if (this.permissionCloseAccessLabel.isNotKpBlank()) this.permissionCloseAccessLabel else defaultGeolocationPermissions.permissionCloseAccessLabel,
        permissionHeader = if (this.permissionHeader.isNotKpBlank()) this.permissionHeader else defaultGeolocationPermissions.permissionHeader,
        permissionSubheader = if (this.permissionSubheader.isNotKpBlank()) this.permissionSubheader else defaultGeolocationPermissions.permissionSubheader,
        bluetoothPermissionHeader = if (this.bluetoothPermissionHeader.isNotKpBlank()) this.bluetoothPermissionHeader else defaultGeolocationPermissions.bluetoothPermissionHeader,
        permissionReviewPrivacy = if (this.permissionReviewPrivacy.isNotKpBlank()) this.permissionReviewPrivacy else defaultGeolocationPermissions.permissionReviewPrivacy,
        permissionMessage = if (this.permissionMessage.isNotKpBlank()) this.permissionMessage else defaultGeolocationPermissions.permissionMessage,
        permissionSuccessTitle = if (this.permissionSuccessTitle.isNotKpBlank()) this.permissionSuccessTitle else defaultGeolocationPermissions.permissionSuccessTitle,
        permissionSuccessMessage = if (this.permissionSuccessMessage.isNotKpBlank()) this.permissionSuccessMessage else defaultGeolocationPermissions.permissionSuccessMessage,
        permissionSuccessBluetoothMessage = if (this.permissionSuccessBluetoothMessage.isNotKpBlank()) this.permissionSuccessBluetoothMessage else defaultGeolocationPermissions.permissionSuccessBluetoothMessage,
        permissionSuccessDoneButtonTitle = if (this.permissionSuccessDoneButtonTitle.isNotKpBlank()) this.permissionSuccessDoneButtonTitle else defaultGeolocationPermissions.permissionSuccessDoneButtonTitle,
        permissionNotificationsTitle = if (this.permissionNotificationsTitle.isNotKpBlank()) this.permissionNotificationsTitle else defaultGeolocationPermissions.permissionNotificationsTitle,
        permissionNotificationsSubtitle = if (this.permissionNotificationsSubtitle.isNotKpBlank()) this.permissionNotificationsSubtitle else defaultGeolocationPermissions.permissionNotificationsSubtitle,
        permissionNotificationsAccessLabel = if (this.permissionNotificationsAccessLabel.isNotKpBlank()) this.permissionNotificationsAccessLabel else defaultGeolocationPermissions.permissionNotificationsAccessLabel,
        permissionLocationTitle = if (this.permissionLocationTitle.isNotKpBlank()) this.permissionLocationTitle else defaultGeolocationPermissions.permissionLocationTitle,
        permissionBluetoothTitle = if (this.permissionBluetoothTitle.isNotKpBlank()) this.permissionBluetoothTitle else defaultGeolocationPermissions.permissionBluetoothTitle,
        permissionLocationAndroidSubtitle = if (this.permissionLocationAndroidSubtitle.isNotKpBlank()) this.permissionLocationAndroidSubtitle else defaultGeolocationPermissions.permissionLocationAndroidSubtitle,
        permissionBluetoothSubtitle = if (this.permissionBluetoothSubtitle.isNotKpBlank()) this.permissionBluetoothSubtitle else defaultGeolocationPermissions.permissionBluetoothSubtitle,
        permissionLocationAccessLabel = if (this.permissionLocationAccessLabel.isNotKpBlank()) this.permissionLocationAccessLabel else defaultGeolocationPermissions.permissionLocationAccessLabel,
        permissionBluetoothAccessLabel = if (this.permissionBluetoothAccessLabel.isNotKpBlank()) this.permissionBluetoothAccessLabel else defaultGeolocationPermissions.permissionBluetoothAccessLabel,
        permissionNotificationsEnabledAccessLabel = if (this.permissionNotificationsEnabledAccessLabel.isNotKpBlank()) this.permissionNotificationsEnabledAccessLabel else defaultGeolocationPermissions.permissionNotificationsEnabledAccessLabel,
        permissionLocationsEnabledAccessLabel = if (this.permissionLocationsEnabledAccessLabel.isNotKpBlank()) this.permissionLocationsEnabledAccessLabel else defaultGeolocationPermissions.permissionLocationsEnabledAccessLabel,
        permissionBluetoothEnabledAccessLabel = if (this.permissionBluetoothEnabledAccessLabel.isNotKpBlank()) this.permissionBluetoothEnabledAccessLabel else defaultGeolocationPermissions.permissionBluetoothEnabledAccessLabel,
        permissionNotificationErrorTitle = if (this.permissionNotificationErrorTitle.isNotKpBlank()) this.permissionNotificationErrorTitle else defaultGeolocationPermissions.permissionNotificationErrorTitle,
        permissionBluetoothErrorTitle = if (this.permissionBluetoothErrorTitle.isNotKpBlank()) this.permissionBluetoothErrorTitle else defaultGeolocationPermissions.permissionBluetoothErrorTitle,
        permissionLocationErrorTitle = if (this.permissionLocationErrorTitle.isNotKpBlank()) this.permissionLocationErrorTitle else defaultGeolocationPermissions.permissionLocationErrorTitle,
        permissionLocationDeniedSubtitle = if (this.permissionLocationDeniedSubtitle.isNotKpBlank()) this.permissionLocationDeniedSubtitle else defaultGeolocationPermissions.permissionLocationDeniedSubtitle,
        permissionNotificationDeniedSubtitle = if (this.permissionNotificationDeniedSubtitle.isNotKpBlank()) this.permissionNotificationDeniedSubtitle else defaultGeolocationPermissions.permissionNotificationDeniedSubtitle,
        permissionSuccessNote = if (this.permissionSuccessNote.isNotKpBlank()) this.permissionSuccessNote else defaultGeolocationPermissions.permissionSuccessNote,
        permissionSuccessDoneButtonAccessLabel = if (this.permissionSuccessDoneButtonAccessLabel.isNotKpBlank()) this.permissionSuccessDoneButtonAccessLabel else defaultGeolocationPermissions.permissionSuccessDoneButtonAccessLabel,
        onPremiseOnboardingDefaultWelcomeHeader = if (this.onPremiseOnboardingDefaultWelcomeHeader.isNotKpBlank()) this.onPremiseOnboardingDefaultWelcomeHeader else defaultGeolocationPermissions.onPremiseOnboardingDefaultWelcomeHeader,
        onPremiseOnboardingDescriptionMessage = if (this.onPremiseOnboardingDescriptionMessage.isNotKpBlank()) this.onPremiseOnboardingDescriptionMessage else defaultGeolocationPermissions.onPremiseOnboardingDescriptionMessage,
        onPremiseOnboardingTurnOnLaterButton = if (this.onPremiseOnboardingTurnOnLaterButton.isNotKpBlank()) this.onPremiseOnboardingTurnOnLaterButton else defaultGeolocationPermissions.onPremiseOnboardingTurnOnLaterButton,
        onPremiseOnboardingTurnOnLaterButtonAccessLabel = if (this.onPremiseOnboardingTurnOnLaterButtonAccessLabel.isNotKpBlank()) this.onPremiseOnboardingTurnOnLaterButtonAccessLabel else defaultGeolocationPermissions.onPremiseOnboardingTurnOnLaterButtonAccessLabel,
        onPremiseOnboardingGetStartedButton = if (this.onPremiseOnboardingGetStartedButton.isNotKpBlank()) this.onPremiseOnboardingGetStartedButton else defaultGeolocationPermissions.onPremiseOnboardingGetStartedButton,
        onPremiseOnboardingGetStartedButtonAccessLabel = if (this.onPremiseOnboardingGetStartedButtonAccessLabel.isNotKpBlank()) this.onPremiseOnboardingGetStartedButtonAccessLabel else defaultGeolocationPermissions.onPremiseOnboardingGetStartedButtonAccessLabel,
        permissionBanner = if (this.permissionBanner != null) this.permissionBanner else defaultGeolocationPermissions.permissionBanner
    )
    // A new instance is returned on every call, even when every field came from the receiver. A
    // reference comparison against the receiver or the default therefore never matches.
    return geolocationPermissions
}
