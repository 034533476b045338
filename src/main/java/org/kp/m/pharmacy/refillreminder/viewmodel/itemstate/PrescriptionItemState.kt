/*
 * Holds one prescription row: its name, number, reminder opt-in, and banner and divider
 * visibility. As a data class, its equality, hash and toString come from these five properties,
 * and it reports the PRESCRIPTION section.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate

import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionType
import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionTypeProvider

data class PrescriptionItemState(
    val prescriptionName: String ,
    val rxNumber: String ,
    val isReminderOpted: Boolean ,
    val isBannerVisible: Boolean ,
    val dividerVisibility: Boolean ,
) : RefillReminderSectionTypeProvider {
    override fun getRefillReminderSectionType(): RefillReminderSectionType =
        RefillReminderSectionType.PRESCRIPTION
}
