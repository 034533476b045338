/*
 * Maps each notification style of a settings row to its background drawable; NONE uses 0, which is
 * not a drawable resource.
 */
package org.kp.m.dashboard.profilesettings.landingpage.uimodels

import androidx.annotation.DrawableRes
import org.kp.app.R

enum class UiNotificationType(@DrawableRes val backGroundDrawable : Int) {
    BADGE(R.drawable.bubble_mmr_thrive_new),
    NOTIFICATION(R.drawable.ic_badge_alert),
    NONE(0)
}
