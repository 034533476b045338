/*
 * Carries the label and Ada label for the repeat-frequency row of the set-reminder list.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setreminder.view.SetReminderSectionType

data class RepeatFrequencyReminderItemState(
    val label: String,
    val labelAda: String,
) : ViewTypeItem {
    override val viewType = SetReminderSectionType.REPEAT_FREQUENCY
}
