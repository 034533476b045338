/*
 * Row for a list that yields no results, carrying a label and description through
 * MedicationDescriptionItemState and always rendered as NO_RESULT_PRESCRIPTIONS.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class NoResultPrescriptionsItemState(override val label: String?, override val description: String?) : MedicationDescriptionItemState, ViewTypeItem {
    override val viewType: MedicationSectionType
        get() = MedicationSectionType.NO_RESULT_PRESCRIPTIONS
}
