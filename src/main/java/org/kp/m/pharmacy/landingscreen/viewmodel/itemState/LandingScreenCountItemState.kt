/*
 * Item state for a landing screen row with a count, title, subtitle, drawable icon and
 * accessibility labels; viewType has no default here, so each implementer must supply it.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem

interface LandingScreenCountItemState : ViewTypeItem {
    val badgeAccessLabel: String?

    val chevronAccessLabel: String?

    val count: String?

    @get:DrawableRes
    val icon: Int

    val sectionAdaLabel: String?

    val subTitle: String?

    val title: String?
}
