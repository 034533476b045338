/*
 * Describes the fingerprint login switch row: isChecked is the state from the use case,
 * uiCheckedState the position the screen is told to show, title a string resource.
 */
package org.kp.m.settings.accountsecurity.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType.FINGER_PRINT_ITEM

data class FingerPrintItemState(
    val isChecked: Boolean,
    val uiCheckedState: Boolean,
    @StringRes val title: Int
) : ViewTypeItem {
    /**
     * Declared in the body, so it is left out of equals, copy and the generated toString.
     */
    override val viewType: AccountSecurityViewType = FINGER_PRINT_ITEM

    override fun toString(): String {
        return "FingerPrintItemState(isChecked=$isChecked, uiCheckedState=$uiCheckedState, title=$title)"
    }
}
