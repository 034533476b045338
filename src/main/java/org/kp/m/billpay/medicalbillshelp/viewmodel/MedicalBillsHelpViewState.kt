/*
 * Help screen state: a loading flag, the category rows and an error-layout flag.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalBillsHelpViewState(
    val loading: Boolean = false,
    val faqCategories: List<ViewTypeItem>? = null,
    val showErrorUI: Boolean = false
)
