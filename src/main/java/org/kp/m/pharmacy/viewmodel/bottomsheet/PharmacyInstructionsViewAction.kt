/*
 * Defines the actions the instructions bottom sheet view model can emit: one carrying chosen
 * days-of-supply arguments, and a singleton meaning nothing to do.
 */
package org.kp.m.pharmacy.viewmodel.bottomsheet

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments

sealed class PharmacyInstructionsViewAction : ViewModelMarker {
    data class SaveSelectedDaysOfSupply(val daysOfSupplyData: SelectDaysOfSupplyArguments) : PharmacyInstructionsViewAction()
    object NoAction : PharmacyInstructionsViewAction()
}
