/*
 * Holds the drug name and an optional image path, each with an Ada string, as one set-reminder
 * list row.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setreminder.view.SetReminderSectionType

data class ImageInfoReminderItemState(
    val drugName: String,
    val drugNameAda: String,
    val imagePath: String?,
    val imageAda: String,
) : ViewTypeItem {
    override val viewType = SetReminderSectionType.IMAGE_INFO
}
