package org.kp.mobile.core.aem

import org.kp.m.domain.isNotKpBlank

// Each field falls back to the default content when this content leaves it blank (or null for the banner).
fun GeolocationPermissions.getGeoLocationPermissionsWithDefaultAEMContent(defaultGeolocationPermissions: GeolocationPermissions): GeolocationPermissions {
    // Fallback is decided field by field, so the result can mix both sources. For example, if this
    // content has only permissionHeader non-blank, the result takes that header and the default's
    // values for the other 36 fields checked with isNotKpBlank. The default's value is taken
    // without any check of its own. permissionBanner is the one field chosen by a null check
    // instead of isNotKpBlank. A non-null banner here is kept whole, whatever it contains, and
    // nothing inside it is merged with the default banner. A field added to GeolocationPermissions
    // needs its own line in this call to get the same fallback. Every argument is named, so their
    // order in this call does not matter.
    val geolocationPermissions = GeolocationPermissions(
        currentVersion = if (isNotKpBlank(this.currentVersion)) this.currentVersion else defaultGeolocationPermissions.currentVersion,
        permissionCloseTitle = if (isNotKpBlank(this.permissionCloseTitle)) this.permissionCloseTitle else defaultGeolocationPermissions.permissionCloseTitle,
        permissionCloseAccessLabel = if (isNotKpBlank(this.permissionCloseAccessLabel)) this.permissionCloseAccessLabel else defaultGeolocationPermissions.permissionCloseAccessLabel,
        permissionHeader = if (isNotKpBlank(this.permissionHeader)) this.permissionHeader else defaultGeolocationPermissions.permissionHeader,
        permissionSubheader = if (isNotKpBlank(this.permissionSubheader)) this.permissionSubheader else defaultGeolocationPermissions.permissionSubheader,
        bluetoothPermissionHeader = if (isNotKpBlank(this.bluetoothPermissionHeader)) this.bluetoothPermissionHeader else defaultGeolocationPermissions.bluetoothPermissionHeader,
        permissionReviewPrivacy = if (isNotKpBlank(this.permissionReviewPrivacy)) this.permissionReviewPrivacy else defaultGeolocationPermissions.permissionReviewPrivacy,
        permissionMessage = if (isNotKpBlank(this.permissionMessage)) this.permissionMessage else defaultGeolocationPermissions.permissionMessage,
        permissionSuccessTitle = if (isNotKpBlank(this.permissionSuccessTitle)) this.permissionSuccessTitle else defaultGeolocationPermissions.permissionSuccessTitle,
        permissionSuccessMessage = if (isNotKpBlank(this.permissionSuccessMessage)) this.permissionSuccessMessage else defaultGeolocationPermissions.permissionSuccessMessage,
        permissionSuccessBluetoothMessage = if (isNotKpBlank(this.permissionSuccessBluetoothMessage)) this.permissionSuccessBluetoothMessage else defaultGeolocationPermissions.permissionSuccessBluetoothMessage,
        permissionSuccessDoneButtonTitle = if (isNotKpBlank(this.permissionSuccessDoneButtonTitle)) this.permissionSuccessDoneButtonTitle else defaultGeolocationPermissions.permissionSuccessDoneButtonTitle,
        permissionNotificationsTitle = if (isNotKpBlank(this.permissionNotificationsTitle)) this.permissionNotificationsTitle else defaultGeolocationPermissions.permissionNotificationsTitle,
        permissionNotificationsSubtitle = if (isNotKpBlank(this.permissionNotificationsSubtitle)) this.permissionNotificationsSubtitle else defaultGeolocationPermissions.permissionNotificationsSubtitle,
        permissionNotificationsAccessLabel = if (isNotKpBlank(this.permissionNotificationsAccessLabel)) this.permissionNotificationsAccessLabel else defaultGeolocationPermissions.permissionNotificationsAccessLabel,
        permissionLocationTitle = if (isNotKpBlank(this.permissionLocationTitle)) this.permissionLocationTitle else defaultGeolocationPermissions.permissionLocationTitle,
        permissionBluetoothTitle = if (isNotKpBlank(this.permissionBluetoothTitle)) this.permissionBluetoothTitle else defaultGeolocationPermissions.permissionBluetoothTitle,
        permissionLocationAndroidSubtitle = if (isNotKpBlank(this.permissionLocationAndroidSubtitle)) this.permissionLocationAndroidSubtitle else defaultGeolocationPermissions.permissionLocationAndroidSubtitle,
        permissionBluetoothSubtitle = if (isNotKpBlank(this.permissionBluetoothSubtitle)) this.permissionBluetoothSubtitle else defaultGeolocationPermissions.permissionBluetoothSubtitle,
        permissionLocationAccessLabel = if (isNotKpBlank(this.permissionLocationAccessLabel)) this.permissionLocationAccessLabel else defaultGeolocationPermissions.permissionLocationAccessLabel,
        permissionBluetoothAccessLabel = if (isNotKpBlank(this.permissionBluetoothAccessLabel)) this.permissionBluetoothAccessLabel else defaultGeolocationPermissions.permissionBluetoothAccessLabel,
        permissionNotificationsEnabledAccessLabel = if (isNotKpBlank(this.permissionNotificationsEnabledAccessLabel)) this.permissionNotificationsEnabledAccessLabel else defaultGeolocationPermissions.permissionNotificationsEnabledAccessLabel,
        permissionLocationsEnabledAccessLabel = if (isNotKpBlank(this.permissionLocationsEnabledAccessLabel)) this.permissionLocationsEnabledAccessLabel else defaultGeolocationPermissions.permissionLocationsEnabledAccessLabel,
        permissionBluetoothEnabledAccessLabel = if (isNotKpBlank(this.permissionBluetoothEnabledAccessLabel)) this.permissionBluetoothEnabledAccessLabel else defaultGeolocationPermissions.permissionBluetoothEnabledAccessLabel,
        permissionNotificationErrorTitle = if (isNotKpBlank(this.permissionNotificationErrorTitle)) this.permissionNotificationErrorTitle else defaultGeolocationPermissions.permissionNotificationErrorTitle,
        permissionBluetoothErrorTitle = if (isNotKpBlank(this.permissionBluetoothErrorTitle)) this.permissionBluetoothErrorTitle else defaultGeolocationPermissions.permissionBluetoothErrorTitle,
        permissionLocationErrorTitle = if (isNotKpBlank(this.permissionLocationErrorTitle)) this.permissionLocationErrorTitle else defaultGeolocationPermissions.permissionLocationErrorTitle,
        permissionLocationDeniedSubtitle = if (isNotKpBlank(this.permissionLocationDeniedSubtitle)) this.permissionLocationDeniedSubtitle else defaultGeolocationPermissions.permissionLocationDeniedSubtitle,
        permissionNotificationDeniedSubtitle = if (isNotKpBlank(this.permissionNotificationDeniedSubtitle)) this.permissionNotificationDeniedSubtitle else defaultGeolocationPermissions.permissionNotificationDeniedSubtitle,
        permissionSuccessNote = if (isNotKpBlank(this.permissionSuccessNote)) this.permissionSuccessNote else defaultGeolocationPermissions.permissionSuccessNote,
        permissionSuccessDoneButtonAccessLabel = if (isNotKpBlank(this.permissionSuccessDoneButtonAccessLabel)) this.permissionSuccessDoneButtonAccessLabel else defaultGeolocationPermissions.permissionSuccessDoneButtonAccessLabel,
        onPremiseOnboardingDefaultWelcomeHeader = if (isNotKpBlank(this.onPremiseOnboardingDefaultWelcomeHeader)) this.onPremiseOnboardingDefaultWelcomeHeader else defaultGeolocationPermissions.onPremiseOnboardingDefaultWelcomeHeader,
        onPremiseOnboardingDescriptionMessage = if (isNotKpBlank(this.onPremiseOnboardingDescriptionMessage)) this.onPremiseOnboardingDescriptionMessage else defaultGeolocationPermissions.onPremiseOnboardingDescriptionMessage,
        onPremiseOnboardingTurnOnLaterButton = if (isNotKpBlank(this.onPremiseOnboardingTurnOnLaterButton)) this.onPremiseOnboardingTurnOnLaterButton else defaultGeolocationPermissions.onPremiseOnboardingTurnOnLaterButton,
        onPremiseOnboardingTurnOnLaterButtonAccessLabel = if (isNotKpBlank(this.onPremiseOnboardingTurnOnLaterButtonAccessLabel)) this.onPremiseOnboardingTurnOnLaterButtonAccessLabel else defaultGeolocationPermissions.onPremiseOnboardingTurnOnLaterButtonAccessLabel,
        onPremiseOnboardingGetStartedButton = if (isNotKpBlank(this.onPremiseOnboardingGetStartedButton)) this.onPremiseOnboardingGetStartedButton else defaultGeolocationPermissions.onPremiseOnboardingGetStartedButton,
        onPremiseOnboardingGetStartedButtonAccessLabel = if (isNotKpBlank(this.onPremiseOnboardingGetStartedButtonAccessLabel)) this.onPremiseOnboardingGetStartedButtonAccessLabel else defaultGeolocationPermissions.onPremiseOnboardingGetStartedButtonAccessLabel,
        permissionBanner = if (this.permissionBanner != null) this.permissionBanner else defaultGeolocationPermissions.permissionBanner
    )
    // Returns a new instance. Neither the receiver nor the default is changed, so the caller can
    // reuse both.
    return geolocationPermissions
}
