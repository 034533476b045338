/*
 * Lists the screens the PEM dashboard can ask to open; the data-class cases carry the value the
 * target screen needs, a progress count or a subscriber proxy ID, while the object cases carry
 * nothing.
 */
package org.kp.m.login.pemdashboard.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

/*
PEM Dashboard Actions
*/
sealed class PemDashboardAction : ViewModelMarker {
    object LaunchPEMAccessScreen : PemDashboardAction()
    object LaunchPEMSetUpScreen : PemDashboardAction()
    data class LaunchGMWHubProfileSetUpScreen(val currentProgress: Int) : PemDashboardAction()
    data class LaunchGMWProfileSetUpScreen(val currentProgress: Int) : PemDashboardAction()
    data class LaunchPEMMedicalRecordScreen(val subscriberProxyID: String) : PemDashboardAction()
    object LaunchPEMOverviewScreen : PemDashboardAction()
    object LaunchPEMDetailScreen : PemDashboardAction()
}
