/*
 * Holds the ready-for-pickup action row on the landing screen: a tick icon and ACTION_ITEM view
 * type by default, carrying nhinId and qrCodeWebViewTitle alongside the counted row fields.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel.itemState

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.landingscreen.view.viewholder.LandingScreenSectionTypes

/**
 * subTitle is non-null, so sectionAdaLabel is null only when title is null. For example, title
 * "Ready" with subTitle "" trims to "Ready".
 */
data class ReadyForPickupActionItemState(
    @DrawableRes override val icon: Int = R.drawable.ic_circle_tick_icon,
    override val title: String?,
    override val subTitle: String,
    override val count: String,
    val nhinId: String,
    override val badgeAccessLabel: String?,
    override val chevronAccessLabel: String?,
    override val viewType: LandingScreenSectionTypes = LandingScreenSectionTypes.ACTION_ITEM,
    override val sectionAdaLabel: String? = title?.let { "$it $subTitle".trim() },
    val qrCodeWebViewTitle: String?
) : LandingScreenCountItemState
