/*
 * Holds the ordered rows the account and security screen shows.
 */
package org.kp.m.settings.accountsecurity.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class AccountSecurityViewState(
    val sections: List<ViewTypeItem>
)
