/*
 * Footer row of the reminder-methods list with two label strings; its view type is always FOOTER.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.remindertotake.view.ReminderMethodsSectionType

data class FooterItemState(val label: String, val labelAda: String) : ViewTypeItem {
    override val viewType: ReminderMethodsSectionType =
        ReminderMethodsSectionType.FOOTER
}
