package org.kp.m.pharmacy.setreminder.viewmodel.itemstate

import org.kp.m.pharmacy.setreminder.view.SetReminderSectionType

/**
 * Written from its callers (the set-reminder adapter and the add-schedule row holder): the state of
 * the row that adds a reminder time, bound through the row binding's item state.
 */
class AddTimeReminderItemState : SetReminderItemState() {
    override val viewType: Any = SetReminderSectionType.ADD_SCHEDULE
}
