/*
 * Header row of the reminder-methods list with two label strings; its view type is always HEADER.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.remindertotake.view.ReminderMethodsSectionType

data class HeaderItemState(
    val label: String,
    val labelAda: String,
) : ViewTypeItem {
    override val viewType: ReminderMethodsSectionType =
        ReminderMethodsSectionType.HEADER
}
