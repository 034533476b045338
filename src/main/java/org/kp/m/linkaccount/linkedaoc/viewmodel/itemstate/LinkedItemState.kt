/*
 * Row model for one linked account item. It has the same fields as the browser variant and differs
 * only in its default viewType, ACCOUNT_LINK_ITEM, which picks the row layout.
 */
package org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.linkedaoc.view.LinkAccountSuccessSectionType

data class LinkedItemState(
    val guid: String,
    val linkedAOCRegion: Int,
    val linkedAOCCode: String,
    @DrawableRes val unlinkedAOCBackground: Int,
    val isLastIndexItem: Boolean = false,
    override val viewType: LinkAccountSuccessSectionType = LinkAccountSuccessSectionType.ACCOUNT_LINK_ITEM
) : ViewTypeItem
