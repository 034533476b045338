/*
 * Category screen state: the category name and its question rows, which may be null.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalBillsHelpCategoryViewState(
    val category: String,
    val questions: List<ViewTypeItem>?)
