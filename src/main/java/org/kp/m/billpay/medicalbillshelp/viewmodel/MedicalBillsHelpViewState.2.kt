/*
 * Holds the help screen state, which starts out loading, with an empty category list and no error
 * shown.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalBillsHelpViewState(
    val isLoading: Boolean = true,
    val faqCategories: List<ViewTypeItem>? = emptyList(),
    val showErrorUI: Boolean = false
)
