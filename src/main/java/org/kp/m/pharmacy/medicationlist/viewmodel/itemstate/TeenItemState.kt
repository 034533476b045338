/*
 * Holds the nullable display and accessibility strings for the teen section of the medication
 * list, tagged with a fixed section view type.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class TeenItemState(
    val label: String?,
    val orderByRxButtonTitle: String?,
    val orderByRxDescription: String?,
    val orderByRxTitleADA: String?,
    val teenWarningMessage: String?,
    val learnMoreHyperLink: String?,
    val teenFooter: String?,
    val attentionADA: String?,
    val learnMoreADA: String?,
    val alternateGuidanceImageADA: String?,
    val teenHintImageADA: String?,
) : ViewTypeItem {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode and copy.
     */
    override val viewType: MedicationSectionType
        get() = MedicationSectionType.TEEN_SUBJECT
}
