/*
 * Validates a PermissionBannerContent in groups: location needs four banners, notification two,
 * bluetooth three, and the multiple-permission group one banner plus an alert-dismiss scenario
 * checked by AemResponseValidator. isValidResponse guards null and then requires every group; the
 * group checks read content with no null check, so they need a non-null argument.
 */
package org.kp.mobile.core.aem;

public abstract class PermissionsValidator {

    public static final boolean checkLocation(PermissionBannerContent content) {
        return PermissionBannerValidator.isValidResponse(content.getLocationServiceDisabledAndroid()) &&
                PermissionBannerValidator.isValidResponse(content.getLocationPermissionRevokedAndroid()) &&
                PermissionBannerValidator.isValidResponse(content.getLocationNotRequested()) &&
                PermissionBannerValidator.isValidResponse(content.getLocationAlwaysAllowAndroid());
    }

    public static final boolean checkNotification(PermissionBannerContent content) {
        return PermissionBannerValidator.isValidResponse(content.getNotificationNotRequested()) &&
                PermissionBannerValidator.isValidResponse(content.getNotificationPermissionRevokeAndroid());
    }

    public static final boolean checkBluetooth(PermissionBannerContent content) {
        return PermissionBannerValidator.isValidResponse(content.getBluetoothNotRequested()) &&
                PermissionBannerValidator.isValidResponse(content.getBluetoothServiceDisabled()) &&
                PermissionBannerValidator.isValidResponse(content.getBluetoothPermissionRevoked());
    }

    public static final boolean checkMultiplePermissions(PermissionBannerContent content) {
        return PermissionBannerValidator.isValidResponse(content.getMultiplePermissionDisabled()) &&
                AemResponseValidator.isValidResponse(content.getMultiplePermissionAlertDismissScenario());
    }

    /**
     * Groups run left to right and stop at the first failure, so a bad location banner means
     * notification and bluetooth are never checked.
     */
    public static final boolean checkAllPermissions(PermissionBannerContent content) {
        return checkLocation(content) && checkNotification(content)
                && checkBluetooth(content) && checkMultiplePermissions(content);
    }

    /**
     * Null content returns false before any getter is called.
     */
    public static final boolean isValidResponse(PermissionBannerContent content) {
        return content != null && checkAllPermissions(content);
    }
}
