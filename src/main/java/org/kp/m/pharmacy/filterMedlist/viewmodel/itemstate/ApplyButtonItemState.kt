/*
 * Pairs the apply button's text with its ADA text; both may be null.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate

data class ApplyButtonItemState(
    val buttonValue: String?,
    val buttonADAValue: String?
)
