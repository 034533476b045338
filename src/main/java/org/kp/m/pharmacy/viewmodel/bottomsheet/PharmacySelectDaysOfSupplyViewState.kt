/*
 * Holds one immutable state of the days-of-supply sheet, which the view model replaces with copy.
 * It keeps both delivery types' day values and the original arguments for saving; sectionsList
 * holds the shown rows and which one is selected.
 */
package org.kp.m.pharmacy.viewmodel.bottomsheet

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.viewmodel.itemstate.EditDaysOfSupplySource

data class PharmacySelectDaysOfSupplyViewState(
    val isLoading: Boolean,
    val rxNumber: String?,
    val selectedDeliveryType: String?,
    val selectedDaysOfSupplyForMailable: String?,
    val selectedDaysOfSupplyForPickUp: String?,
    val screenTitle: String?,
    val closeButton: String?,
    val saveButton: String?,
    val selectDaysOfSupplyArguments: SelectDaysOfSupplyArguments,
    val sectionsList: List<ViewTypeItem>,
    val editDaysOfSupplySource: EditDaysOfSupplySource,
    val isSaveButtonEnable: Boolean
)
