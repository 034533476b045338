/*
 * Describes a section header row in the ROMI list with its name and visibility, and always reports
 * the SECTION view type.
 */
package org.kp.m.mmr.romilist.viewmodel.itemstates

import org.kp.m.mmr.romilist.view.viewholders.RomiItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class RomiSectionTitleItemState(
    val sectionName: String,
    val isVisible: Boolean
) : ViewTypeItem {
    override val viewType: RomiItemViewType
        get() = RomiItemViewType.SECTION
}
