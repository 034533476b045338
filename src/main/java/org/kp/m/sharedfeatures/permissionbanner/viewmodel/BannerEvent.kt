/*
 * One-shot actions the banner view model asks its screen to perform, such as opening app settings
 * or requesting a permission. Only the dismiss event carries data: the texts for its dialog.
 */
package org.kp.m.sharedfeatures.permissionbanner.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BannerEvent : ViewModelMarker {

    data class DismissBannerAndShowDialog(val dismissAlertModel: DismissAlertModel) : BannerEvent()

    object EmptyBannerEvent : BannerEvent()

    object TurnOnBluetoothEvent : BannerEvent()

    object OpenAppSettingsEvent : BannerEvent()

    object OpenPermissionAtFacilityEvent : BannerEvent()

    object EnableBluetoothEvent : BannerEvent()

    object EnableLocationPermissionEvent : BannerEvent()

    object EnableLocationServiceEvent : BannerEvent()

    object EnableNotificationPermissionEvent : BannerEvent()
}
