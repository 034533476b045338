/*
 * Defines the one-off events of the contact info view model; its only event carries the edited
 * contact details back to the previous screen.
 */
package org.kp.m.pharmacy.presentation.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.pharmacy.data.model.PharmacyOrderItem

sealed class PharmacyContactInfoViewEvent : ViewModelMarker {
    data class NavigateToPreviousScreen(
        val pharmacyOrderItem: PharmacyOrderItem
    ): PharmacyContactInfoViewEvent()
}
