/*
 * Defines the one-shot signals the confirmation view model sends to its screen. Most carry no data
 * and are singletons. Only the snackbar event holds a value.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel

import kotlin.Pair
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RxConfirmationEvent : ViewModelMarker {
    object CloseScreen : RxConfirmationEvent()
    object NavigateToFindDoctor : RxConfirmationEvent()
    object NavigateToMedicationList : RxConfirmationEvent()
    object NavigateToNotificationSettings : RxConfirmationEvent()
    /**
     * Being a data class, two snackbar events with equal string pairs compare equal.
     */
    data class ShowNotificationSnackBar(val snackBarData: Pair<String, String>): RxConfirmationEvent()
    object TransferAnotherRx : RxConfirmationEvent()
    object ShowErrorDialog : RxConfirmationEvent()

}
