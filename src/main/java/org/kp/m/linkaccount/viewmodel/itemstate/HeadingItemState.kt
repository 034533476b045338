/*
 * A row with no data of its own, only the heading view type, which is set by default.
 */
package org.kp.m.linkaccount.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.view.AccountLinkSectionType

data class HeadingItemState(override val viewType: AccountLinkSectionType = AccountLinkSectionType.ACCOUNT_LINK_HEADING) : ViewTypeItem
