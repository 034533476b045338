/*
 * Row data that carries only a view type, BOTTOM_ROUNDED by default, so any two default instances
 * compare equal.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

data class BottomRoundedItemState(
    override val viewType: LandingScreenSectionTypes = LandingScreenSectionTypes.BOTTOM_ROUNDED
) : ViewTypeItem
