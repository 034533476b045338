/*
 * Events the special instruction screen sends to its view: save the given instruction text, or
 * discard the edits.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class SpecialInstructionAction : ViewModelMarker {
    data class UpdateSpecialInstruction(val updatedInstructions: String) : SpecialInstructionAction()
    object DiscardChanges : SpecialInstructionAction()
}
