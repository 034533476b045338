/*
 * Events the steps view model sends after allergies submit: pharmacy auto-selected, or open pickup
 * pharmacy with a locator flag.
 */
package org.kp.m.rxtransfer.rxtransfersteps.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RxTransferStepsViewEvent : ViewModelMarker {
    object PharmacyAutoSelected : RxTransferStepsViewEvent()
    data class LaunchPickupPharmacy(val isNewPharmacyLocator: Boolean) : RxTransferStepsViewEvent()
}
