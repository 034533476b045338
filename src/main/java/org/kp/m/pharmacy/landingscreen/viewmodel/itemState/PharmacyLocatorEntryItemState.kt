/*
 * Describes the pharmacy locator entry at the bottom of the landing screen, using the signifier
 * icon by default.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class PharmacyLocatorEntryItemState(
    override val title: String?,
    @DrawableRes override val icon: Int = R.drawable.ic_signifier,
    override val accessLabel: String?
) : BottomEntryItemState
