/*
 * Sealed ViewModelMarker hierarchy of actions for the care team view model, whose only case
 * carries a Proxy.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy

sealed class EnterpriseBookingCareTeamAction : ViewModelMarker {
    data class GetSelectedProxy(val proxy: Proxy) : EnterpriseBookingCareTeamAction()
}
