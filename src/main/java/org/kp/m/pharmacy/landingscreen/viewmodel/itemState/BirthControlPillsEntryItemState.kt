/*
 * Implements BottomEntryItemState with a default drawable icon, so callers pass only the nullable
 * title and accessLabel unless they override the icon.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class BirthControlPillsEntryItemState(
    override val title: String?,
    @DrawableRes override val icon: Int = R.drawable.ic_pills_pack_outline,
    override val accessLabel: String?
) : BottomEntryItemState
