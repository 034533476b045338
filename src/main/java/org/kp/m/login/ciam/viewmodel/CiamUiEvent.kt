/*
 * Closed set of UI outcomes built on LoginModelBase, so a when over CiamUiEvent must cover every
 * variant; the data-carrying variants hold app config, a flag, a destination or a request.
 */
package org.kp.m.login.ciam.viewmodel

import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationRequest
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse

sealed class CiamUiEvent : LoginModelBase() {
    data class ShowAppUpgrade(val result: AppConfigResponse) : CiamUiEvent()
    data class QuantumMetric(val isEnable: Boolean) : CiamUiEvent()
    data class Navigate(val navigateToKey: NavigationDestination) : CiamUiEvent()
    object Completed : CiamUiEvent()
    object Retried : CiamUiEvent()
    object Cancelled : CiamUiEvent()
    object Dismissed : CiamUiEvent()
    /**
     * Navigation data is nullable, so a handler must cope with a deep link that carries no
     * request.
     */
    data class DeepLinkNavigation(val navigationData : NavigationRequest?): CiamUiEvent()
}
