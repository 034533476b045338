/*
 * These are the navigation events the category screen's view model emits: open one question and
 * answer together with its category, or open contact member services.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MedicalBillsHelpCategoryNavigation : ViewModelMarker {
    data class NavigateToQuestionAndAnswer(val category: String, val question: String,
                                           val answer: String) : MedicalBillsHelpCategoryNavigation()

    object NavigateToContactMemberServices : MedicalBillsHelpCategoryNavigation()

}
