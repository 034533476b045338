/*
 * These are the navigation events the help screen emits: open a category by name, contact member
 * services, or show the no-internet error.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MedicalBillsHelpNavigation : ViewModelMarker {
    data class NavigateToCategory(
        val category: String
    ) : MedicalBillsHelpNavigation()

    object NavigateToContactMemberServices : MedicalBillsHelpNavigation()

    object NavigateToNoInternetError : MedicalBillsHelpNavigation()
}
