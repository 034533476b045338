/*
 * Defines the single event the remaining balance screen emits: going to pay bills.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RemainingBalanceViewEvent : ViewModelMarker {
    internal object NavigateToPayBills : RemainingBalanceViewEvent()
}
