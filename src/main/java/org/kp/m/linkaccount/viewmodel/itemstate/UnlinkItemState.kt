/*
 * One account-link list row holding a guid, a code, an Int name, a drawable background and a
 * last-row flag. Its view type defaults to the item section type.
 */
package org.kp.m.linkaccount.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.view.AccountLinkSectionType

data class UnlinkItemState(
    val guid: String,
    val unlinkedAOCCode: String,
    val unlinkedAOCName: Int,
    @DrawableRes val unlinkedAOCBackground: Int,
    val isLastIndexItem: Boolean = false,
    override val viewType: AccountLinkSectionType = AccountLinkSectionType.ACCOUNT_LINK_ITEM
) : ViewTypeItem
