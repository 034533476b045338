/*
 * Holds the text and flags for one prescription row in the auto-refill list. Every parameter has a
 * default, so callers set only the fields that row needs.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import androidx.annotation.ColorRes
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

/**
 * The text fields default to null and both Boolean flags default to false. rxNumber is the only
 * String given a non-null default.
 */
data class PrescriptionItemState(
    val medicationName: String? = null,
    val estimatedTitle: String? = null,
    val autoRefillCycleDays: String? = null,
    val lastCoPayEstimatedOrCost: String? = null,
    val estimatedCostADA: String? = null,
    val proxyNameLabel: String? = null,
    val proxyName: String? = null,
    val daysOfSupplyLabel: String? = null,
    val daysOfSupply: String? = null,
    val daysOfSupplyADA: String? = null,
    val orderShouldArriveByLabel: String? = null,
    val orderShouldArriveByDate: String? = null,
    val removeButton: String? = null,
    val removeButtonADA: String? = null,
    val isSingleItemPresent: Boolean? = false,
    val isDividerRequired: Boolean? = false,
    val rxNumber: String? = "",
    @ColorRes val boldTextColor: Int = R.color.text_inky
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.PRESCRIPTION_ITEMS
}
