package org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState

/**
 * buttonValue Label on the apply button
 * buttonADAValue button Accessibility description
 * buttonEnabled Flag to enable or disable button
 */
data class ApplyButtonItemState(
    val buttonValue: String?,
    val buttonADAValue: String?,
    val buttonEnabled: Boolean
)
