/*
 * Row model for a linked account in the browser-accounts section. Its default viewType sends the
 * row to that section's layout when the list is rendered.
 */
package org.kp.m.linkaccount.linkedaoc.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.linkedaoc.view.LinkAccountSuccessSectionType

data class LinkedBrowserItemState(
    val guid: String,
    val linkedAOCRegion: Int,
    val linkedAOCCode: String,
    @DrawableRes val unlinkedAOCBackground: Int,
    val isLastIndexItem: Boolean = false,
    override val viewType: LinkAccountSuccessSectionType = LinkAccountSuccessSectionType.ACCOUNTS_IN_BROWSER
) : ViewTypeItem
