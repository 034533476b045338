/*
 * Immutable header row holding a medicine name and a description, with its viewType fixed to
 * HEADER so it can be told apart from option rows.
 */
package org.kp.m.pharmacy.viewmodel.itemstate

import org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplySectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SelectDaysOfSupplyHeaderItemState(
    val medicineName: String?,
    val description: String?
) : ViewTypeItem {
    override val viewType: PharmacySelectDaysOfSupplySectionType = PharmacySelectDaysOfSupplySectionType.HEADER
}
