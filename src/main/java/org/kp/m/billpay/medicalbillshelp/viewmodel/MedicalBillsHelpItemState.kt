/*
 * One category row on the help screen: the category name, its access label and a default
 * help-screen view type.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalBillsHelpItemState(
    val questionCategory: String,
    val categoryAccessLabel: String,
    override val viewType: MedicalBillsHelpViewType = MedicalBillsHelpViewType.MEDICAL_BILLS_HELP
) : ViewTypeItem
