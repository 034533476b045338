/*
 * Events the delivery timing screen sends to its view: apply the edited instructions together with
 * the chosen delivery window, or drop the edits.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow

sealed class DeliveryTimingAction : ViewModelMarker {
    data class UpdateSpecialInstructionWindow(val updatedInstructions: String?, val selectedDeliveryWindow: DeliveryWindow) :
        DeliveryTimingAction()

    object DiscardChanges : DeliveryTimingAction()
}
