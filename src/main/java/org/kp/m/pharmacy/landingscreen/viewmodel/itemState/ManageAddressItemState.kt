/*
 * Implements BottomEntryItemState, defaulting icon to ic_manage_address; callers must still supply
 * title and accessLabel, either possibly null.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class ManageAddressItemState(
    override val title: String?,
    @DrawableRes override val icon: Int = R.drawable.ic_manage_address,
    override val accessLabel: String?
) : BottomEntryItemState
