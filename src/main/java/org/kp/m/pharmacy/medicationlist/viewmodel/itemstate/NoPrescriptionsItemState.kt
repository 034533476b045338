/*
 * Row shown when the medication list has no prescriptions; it is always rendered with the
 * NO_PRESCRIPTIONS view type.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class NoPrescriptionsItemState(val label: String?, val description: String?) : ViewTypeItem {
    override val viewType: MedicationSectionType
        get() = MedicationSectionType.NO_PRESCRIPTIONS
}
