/*
 * Holds a nullable title for a list row whose view type is always ACTION_ITEM_TITLE, returned by a
 * getter on each read.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

data class ActionItemsTitleItemState(val title: String?) : ViewTypeItem {
    override val viewType: LandingScreenSectionTypes
        get() = LandingScreenSectionTypes.ACTION_ITEM_TITLE
}
