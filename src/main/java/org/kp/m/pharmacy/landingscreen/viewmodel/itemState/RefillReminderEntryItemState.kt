/*
 * Entry-row state with title, subtitle and access label; the icon defaults to the blue refill
 * reminder drawable.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R

data class RefillReminderEntryItemState(
    @DrawableRes override val icon: Int = R.drawable.ic_refill_reminders_blue,
    override val title: String?,
    override val subTitle: String?,
    override val accessLabel: String?
) : EntrySectionItemState
