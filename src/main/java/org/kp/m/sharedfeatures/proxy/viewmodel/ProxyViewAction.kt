/*
 * One-time picker events: a disclaimer tap, or a confirmation carrying the chosen proxy.
 */
package org.kp.m.sharedfeatures.proxy.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy

sealed class ProxyViewAction : ViewModelMarker {
    object DisclaimerClicked : ProxyViewAction()
    data class ConfirmProxy(val proxy: Proxy) : ProxyViewAction()
}
