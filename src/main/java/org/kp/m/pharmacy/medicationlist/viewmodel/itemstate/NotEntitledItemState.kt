/*
 * Row holding a single non-null label, always rendered with the NOT_ENTITLED view type.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class NotEntitledItemState(val label: String) : ViewTypeItem {
    override val viewType: MedicationSectionType
        get() = MedicationSectionType.NOT_ENTITLED
}
