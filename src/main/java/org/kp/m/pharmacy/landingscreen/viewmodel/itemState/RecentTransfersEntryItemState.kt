/*
 * Describes the recent transfers entry in the landing screen's entry section, using the transfer
 * icon.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

/**
 * Every field has a default, so calling with no arguments gives the transfer icon and null title,
 * subtitle and label.
 */
data class RecentTransfersEntryItemState(
    @DrawableRes override val icon: Int = R.drawable.ic_rx_transfer,
    override val title: String? = null,
    override val subTitle: String? = null,
    override val accessLabel: String? = null
) : EntrySectionItemState
