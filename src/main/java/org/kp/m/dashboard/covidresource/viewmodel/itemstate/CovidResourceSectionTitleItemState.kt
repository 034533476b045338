/*
 * Section heading row, where visible is false for a blank heading; its view type is always
 * SECTION.
 */
package org.kp.m.dashboard.covidresource.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.covidresource.view.viewholder.CovidResourceItemViewType

data class CovidResourceSectionTitleItemState(
    val sectionName: String,
    val visible: Boolean
) : ViewTypeItem {
    override val viewType: CovidResourceItemViewType
        get() = CovidResourceItemViewType.SECTION
}
