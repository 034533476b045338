/*
 * Defines one-time view events; NavigateToWebView carries the full URL the screen should open.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MedicalBillsHelpViewEvent : ViewModelMarker {
    data class NavigateToWebView(val url: String) : MedicalBillsHelpViewEvent()
}
