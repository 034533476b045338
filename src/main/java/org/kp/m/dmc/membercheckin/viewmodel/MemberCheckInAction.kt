/*
 * Defines the one-shot actions the member check-in view model can emit.
 */
package org.kp.m.dmc.membercheckin.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MemberCheckInAction : ViewModelMarker {
    object UnavailableButtonAction : MemberCheckInAction()
}
