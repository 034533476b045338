/*
 * Describes a heading-and-subheading row, used for the user id, change password and two-factor
 * entries, with a flag for whether the row reacts to taps.
 */
package org.kp.m.settings.accountsecurity.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType

data class UserIdItemState(
    val heading: TextResource,
    val subHeading: TextResource,
    val isUserIdClickable: Boolean,
    override val viewType: AccountSecurityViewType
) : ViewTypeItem {

    override fun toString(): String {
        return "UserIDItemState(heading=$heading, subHeading=$subHeading, isUserIdClickable=$isUserIdClickable, viewType=$viewType)"
    }
}
