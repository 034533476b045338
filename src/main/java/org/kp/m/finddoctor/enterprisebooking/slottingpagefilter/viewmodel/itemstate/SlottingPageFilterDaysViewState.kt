/*
 * Holds one day-of-the-week entry for the slotting filter: a nullable day name, a selection flag,
 * and a view type that defaults to SELECT_DAYS_OF_THE_WEEK.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterViewType

data class SlottingPageFilterDaysViewState(
        override val viewType: SlottingPageFilterViewType = SlottingPageFilterViewType.SELECT_DAYS_OF_THE_WEEK,
        val daysName: String?,
        val isSelected: Boolean
) : ViewTypeItem {
    /**
     * Prints the same name=value list a data class would, in declaration order.
     */
    override fun toString(): String {
        return "SlottingPageFilterDaysViewState(viewType=$viewType, daysName=$daysName, isSelected=$isSelected)"
    }
}
