/*
 * Sealed set of navigation events; only the snack-bar variant carries data, an
 * isL1TakeOverDismissed flag, while the other two are singletons.
 */
package org.kp.m.dashboard.notificationtakeover.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NotificationTakeOverEvent : ViewModelMarker {
    object NavigateToLandingScreen : NotificationTakeOverEvent()

    data class NavigateToLandingScreenWithSnackBar(val isL1TakeOverDismissed: Boolean) :
        NotificationTakeOverEvent()

    object NavigateBack : NotificationTakeOverEvent()
}
