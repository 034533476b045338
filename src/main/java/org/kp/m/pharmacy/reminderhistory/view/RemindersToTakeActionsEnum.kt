/*
 * Maps each reminder take status to its toggle icon and the string action id.
 */
package org.kp.m.pharmacy.reminderhistory.view

import org.kp.m.pharmacy.R

enum class RemindersToTakeActionsEnum(val drawable: Int, val actionId: String) {
    NOT_TAKEN(drawable = R.drawable.ic_uncheck_toggle, actionId = "0"),
    TAKEN(drawable = R.drawable.ic_check_toggle, actionId = "1")
}
