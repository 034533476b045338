/*
 * Holds a non-null title for a list row whose view type is always ANNOUNCEMENT, so a null title
 * fails at construction.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

data class AnnouncementItemState(val title: String) : ViewTypeItem {
    override val viewType: LandingScreenSectionTypes
        get() = LandingScreenSectionTypes.ANNOUNCEMENT
}
