/*
 * Sealed set of dialog events, where only the force-upgrade event carries data, the
 * AppConfigResponse that triggered it, and the others are singleton objects matched by identity.
 */
package org.kp.mobile.session

import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse

sealed class SessionDialogEvent {
    object ShowSessionTimeoutDialog : SessionDialogEvent()
    object ShowLogoutDialog : SessionDialogEvent()
    data class ShowForceAppUpgradeAlertDialog(val appUpgradeResult: AppConfigResponse) :
        SessionDialogEvent()

    object ShowNetworkErrorDialog : SessionDialogEvent()
    object ShowMaintenanceDialog : SessionDialogEvent()
}
