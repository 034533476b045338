/*
 * Describes the recent orders entry in the landing screen's entry section and defaults to the
 * recent-orders icon.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

/**
 * The text fields have no defaults, so callers must pass each one, even if null.
 */
data class RecentOrderEntryItemState(
    @DrawableRes override val icon: Int = R.drawable.ic_recent_orders,
    override val title: String?,
    override val subTitle: String?,
    override val accessLabel: String?
) : EntrySectionItemState
