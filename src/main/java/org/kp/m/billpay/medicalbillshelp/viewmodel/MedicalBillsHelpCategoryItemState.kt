/*
 * One question-and-answer row for the category screen's list; its view type defaults to
 * MEDICAL_BILLS_HELP_CATEGORY, so callers pass only the text.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpCategoryViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalBillsHelpCategoryItemState(
    val question: String,
    val answer: String,
    override val viewType: MedicalBillsHelpCategoryViewType = MedicalBillsHelpCategoryViewType.MEDICAL_BILLS_HELP_CATEGORY
) : ViewTypeItem
