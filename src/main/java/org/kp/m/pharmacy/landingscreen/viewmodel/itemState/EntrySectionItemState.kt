package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

interface EntrySectionItemState : ViewTypeItem {
    override val viewType: LandingScreenSectionTypes
        get() = LandingScreenSectionTypes.ENTRY_SECTION

    val accessLabel: String?

    val icon: Int

    // Title and subtitle joined by a space; null when there is no title
    // Example: title "Refills" and subtitle "Due soon" give "Refills Due soon"; a null
    // subtitle leaves the title and a trailing space.
    val sectionAccessLabel: String?
        get() = title?.let { "$it ${subTitle.orEmpty()}" }

    val subTitle: String?

    val title: String?
}
