/*
 * Implements BottomEntryItemState with a default drawable icon; title and accessLabel have no
 * defaults and may be null.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class FindByRxEntryItemState(
    override val title: String?,
    @DrawableRes override val icon: Int = R.drawable.ic_arrow_swap_up_down,
    override val accessLabel: String?
) : BottomEntryItemState
