/*
 * Reminders-to-take banner row, always rendered as RTT_BANNER, with a close-action access label.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class RemindersToTakeBannerItemState(
    val title: String?,
    val subTitle: String?,
    private val buttonTextToEnRollRefill: String?,
    val closeActionAccessLabel: String?
) : ViewTypeItem {
    override val viewType = MedicationSectionType.RTT_BANNER

    /**
     * Null when title is null; otherwise title, a space, then subTitle.
     */
    val accessLabel
        get() = title?.let { "$title " }?.plus(subTitle)
}
