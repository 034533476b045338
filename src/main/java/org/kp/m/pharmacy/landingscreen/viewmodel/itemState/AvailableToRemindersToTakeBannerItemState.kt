/*
 * Holds nullable banner texts for a list row whose view type is always
 * AVAILABLE_TO_REMINDERS_TO_TAKE_BANNER.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

data class AvailableToRemindersToTakeBannerItemState(

    val title: String?,
    val subTitle: String?,
    val buttonTextToEnRollRefill: String?,
    val closeActionAccessLabel: String?
) : ViewTypeItem {

    override val viewType: LandingScreenSectionTypes
        get() = LandingScreenSectionTypes.AVAILABLE_TO_REMINDERS_TO_TAKE_BANNER
    /**
     * Null when title is null; otherwise title, a space, then subTitle, e.g. "Refill" and "Due"
     * give "Refill Due".
     */
    val accessLabel: String?
        get() = title?.let { "$title $subTitle" }
}
