/*
 * Item state for a landing screen bottom entry row: an accessibility label, a drawable icon and a
 * title, with only the icon non-null.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

interface BottomEntryItemState : ViewTypeItem {
    /**
     * Implementers inherit the BOTTOM_ENTRY type unless they override it.
     */
    override val viewType: LandingScreenSectionTypes
        get() = LandingScreenSectionTypes.BOTTOM_ENTRY

    val accessLabel: String?

    @get:DrawableRes
    val icon: Int

    val title: String?
}
