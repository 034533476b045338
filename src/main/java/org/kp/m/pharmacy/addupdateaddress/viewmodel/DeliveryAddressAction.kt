/*
 * Sealed set of events the delivery address view model hands to its screen: the objects signal
 * plain steps such as submit, retry, reset or navigate back, and the data classes carry a payload.
 * Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package org.kp.m.pharmacy.addupdateaddress.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.pharmacy.data.model.ValidatedAddress

/**
 * Actions of the add/update delivery address screen.
 */

sealed class DeliveryAddressAction : ViewModelMarker {
    object ResetAction : DeliveryAddressAction()
    object SubmitAction : DeliveryAddressAction()
    object CancelAction : DeliveryAddressAction()
    object RetryAction : DeliveryAddressAction()
    data class DeliveryAddressStatus(val validatedAddress: ValidatedAddress) :
        DeliveryAddressAction()

    object ShowProgressAction : DeliveryAddressAction()
    /**
     * isEnabled tells the screen whether the Done button should accept presses.
     */
    data class SetDoneButton(val isEnabled: Boolean) : DeliveryAddressAction()
    data class ShowRemoveAddressDialog(
        val removeButtonHeading: String,
        val removeAddressTitle: String,
        val cancel: String,
        val cancelADA: String
    ) : DeliveryAddressAction()

    data class TriggerInvalidCharacter(
        val input: CharSequence,
        val address: Int,
        val maxLength: Boolean
    ) : DeliveryAddressAction()

    object NavigateBackAction : DeliveryAddressAction()
    object ClearFormAction : DeliveryAddressAction()
}
