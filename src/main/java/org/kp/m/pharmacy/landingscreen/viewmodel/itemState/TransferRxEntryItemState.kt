/*
 * Bottom-entry row state; the pill-bottle icon default sits between title and access label, so
 * skipping it needs a named accessLabel argument.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class TransferRxEntryItemState(
    override val title: String?,
    @DrawableRes override val icon: Int = R.drawable.ic_pill_bottle_without_circle,
    override val accessLabel: String?
) : BottomEntryItemState
