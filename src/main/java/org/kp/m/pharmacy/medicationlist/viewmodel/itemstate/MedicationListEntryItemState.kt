/*
 * Item state for the medication list entry section row: accessibility label, icon, title and
 * subtitle, with viewType fixed by default to ENTRY_SECTION.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

interface MedicationListEntryItemState : ViewTypeItem {
    override val viewType: MedicationSectionType
        get() = MedicationSectionType.ENTRY_SECTION

    val accessLabel: String?

    val icon: Int

    val subTitle: String?

    val title: String?
}
