/*
 * Holds the text for permission setup and on-premise onboarding screens, read from JSON by Gson.
 * Each property maps a PascalCase key through @SerializedName. Together they cover close,
 * incomplete and success states, notification and location prompts, a Bluetooth success variant,
 * and onboarding buttons with an accessibility label. currentVersion is the only numeric field.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON leaves its String field
 * null and currentVersion zero despite the non-null types. Code reading a partial payload cannot
 * count on every string being present.
 */
data class LocationPermissions(
    @SerializedName("CurrentVersion")
    var currentVersion: Int,
    @SerializedName("PermissionCloseTitle")
    var permissionCloseTitle: String,
    @SerializedName("PermissionReviewPrivacyStatement")
    var permissionReviewPrivacyStatement: String,
    @SerializedName("PermissionIncompleteTitle")
    var permissionIncompleteTitle: String,
    @SerializedName("PermissionIncompleteMessage")
    var permissionIncompleteMessage: String,
    @SerializedName("PermissionSuccessTitle")
    var permissionSuccessTitle: String,
    @SerializedName("PermissionSuccessMessage")
    var permissionSuccessMessage: String,
    @SerializedName("PermissionSuccessBluetoothMessage")
    var permissionSuccessBluetoothMessage: String,
    @SerializedName("PermissionSuccessCloseButtonTitle")
    var permissionSuccessCloseButtonTitle: String,
    @SerializedName("PermissionNotificationsTitle")
    var permissionNotificationsTitle: String,
    @SerializedName("PermissionNotificationsConditionalSubtitle")
    var permissionNotificationsConditionalSubtitle: String,
    @SerializedName("PermissionLocationWhenInUseTitle")
    var permissionLocationWhenInUseTitle: String,
    @SerializedName("PermissionLocationWhenInUseSubtitle")
    var permissionLocationWhenInUseSubtitle: String,
    @SerializedName("PermissionLocationAllowAlwaysTitle")
    var permissionLocationAllowAlwaysTitle: String,
    @SerializedName("PermissionLocationAllowAlwaysSubtitle")
    var permissionLocationAllowAlwaysSubtitle: String,
    @SerializedName("PermissionCompleteSetup")
    var permissionCompleteSetup: String,
    @SerializedName("PermissionSetupIncompleteMessage")
    var permissionSetupIncompleteMessage: String,
    @SerializedName("OnPremiseOnboardingDefaultWelcomeHeader")
    var onPremiseOnboardingDefaultWelcomeHeader: String,
    @SerializedName("OnPremiseOnboardingDescriptionMessage")
    var onPremiseOnboardingDescriptionMessage: String,
    @SerializedName("OnPremiseOnboardingTurnOnLaterButton")
    var onPremiseOnboardingTurnOnLaterButton: String,
    @SerializedName("OnPremiseOnboardingTurnOnLaterButtonAccessLabel")
    var onPremiseOnboardingTurnOnLaterButtonAccessLabel: String,
    @SerializedName("OnPremiseOnboardingGetStartedButton")
    var onPremiseOnboardingGetStartedButton: String
)
