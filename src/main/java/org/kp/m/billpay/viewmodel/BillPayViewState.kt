/*
 * Sealed view-state marker type whose only case is a stateless default.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BillPayViewState : ViewModelMarker {
    object BillPayViewStateDefault : BillPayViewState()
}
