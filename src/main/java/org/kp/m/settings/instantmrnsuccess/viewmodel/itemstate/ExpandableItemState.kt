/*
 * Holds the open or closed state of the care and help sections, the icon for each and a link
 * string, and marks itself with the expandable header view type.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.R
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewType

data class ExpandableItemState(
    val isCareExpanded: Boolean = false,
    val isHelpExpanded: Boolean = false,
    @DrawableRes val helpIcon: Int = R.drawable.ic_dropdown,
    val careIcon: Int = R.drawable.ic_dropdown,
    val careWhileTravellingLink: String = "",
    override val viewType: InstantMRNSuccessViewType =
        InstantMRNSuccessViewType.INSTANT_MRN_HEADER_EXPANDABLE_ITEM
) : ViewTypeItem
