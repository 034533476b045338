/*
 * A label and its description for the medication list; either may be null.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

interface MedicationDescriptionItemState {
    val description: String?

    val label: String?
}
