/*
 * Holds one immutable snapshot of everything the prescription details screen renders, with
 * defaults that describe the state before any data arrives; replacing the whole object with a copy
 * is how one field changes while the rest stay the same.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.prescriptiondetails.view.model.PrescriptionDetailsContentModel

/**
 * Defaults: not loading, add/remove button shown, empty item list, banner and floating button
 * hidden, and every nullable text or model field null until filled. Only
 * wantToShowAutoRefillStatusBanner is a var, so it alone can change without copy().
 */
data class PrescriptionDetailsViewState(
    val isLoading: Boolean = false,
    val isAddOrRemoveButtonVisible: Boolean = true,
    val detailList: List<ViewTypeItem> = listOf(),
    val isBannerVisible: Boolean = false,
    val isFlowForOrderDetails: Boolean = false,
    val contentItemState: PrescriptionDetailsContentModel? = null,
    val drugName: String? = null,
    val buttonTextGoToCart: String? = null,
    val buttonTextAddToCartOrRemoveFromCart: PrescriptionDialogEvent? = null,
    val buttonTextGoToCartAda: String? = null,
    val drugImageInfoRequested: Boolean = false,
    val floatingButtonVisibility: Boolean = false,
    val prescriptionRefillReminderData: PrescriptionRefillReminderData? = null,
    val needAutoRefillSectionFocus: Boolean = false,
    var wantToShowAutoRefillStatusBanner: Boolean = false
)
