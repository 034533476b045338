/*
 * Holds one day row's state, always shown with the DAY_SELECTED view type, and builds its
 * accessibility label.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderfrequencyforday.view.DayFrequencySectionType

data class DayFrequencyTypeItemState(
    val id: Int,
    val day: String,
    val checked: Boolean,
    val deSelectedADALabel: String
) : ViewTypeItem {
    override val viewType: DayFrequencySectionType get() = DayFrequencySectionType.DAY_SELECTED

    /**
     * Checked gives just the day; unchecked puts the deselected label first, e.g. label X and day
     * Mon give "X Mon".
     */
    fun setDayItemAdaLabel(): String = if(checked) day else "$deSelectedADALabel $day"
}
