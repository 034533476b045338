/*
 * Holds the text for the refill reminder enrollment banner, always shown with the
 * AVAILABLE_TO_REFILL_REMINDER_BANNER view type.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PharmacyNotificationsBannerItemState(
    val title: String?,
    val subTitle: String?,
    val buttonTextToEnRollRefill: String?,
    val closeActionAccessLabel: String?
) : ViewTypeItem {
    override val viewType: LandingScreenSectionTypes =
        LandingScreenSectionTypes.AVAILABLE_TO_REFILL_REMINDER_BANNER

    /**
     * Computed again on every read. It is null whenever title is null; otherwise it joins title
     * and subtitle with one space and is not trimmed.
     */
    val accessLabel: String?
        get() = "$title $subTitle".takeIf {
            title != null
        }
}
