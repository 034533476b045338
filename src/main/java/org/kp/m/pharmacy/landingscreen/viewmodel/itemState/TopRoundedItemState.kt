/*
 * Item whose only property is its view type, which defaults to the top-rounded landing-screen
 * section type.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

data class TopRoundedItemState(
    override val viewType: LandingScreenSectionTypes = LandingScreenSectionTypes.TOP_ROUNDED
) : ViewTypeItem
