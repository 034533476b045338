/*
 * Pairs a subheader's text with a start drawable and an accessibility label; SCHEDULING_TICKET is
 * the only entry.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.R

enum class SubHeaderWithIconType(@StringRes val titleRes: Int,
                                 @DrawableRes val drawableStart: Int = 0,
                                 @StringRes val accessLabel: Int) {
    /**
     * Arguments are positional, so the icon must come before accessLabel, which has no default.
     */
    SCHEDULING_TICKET(R.string.scheduling_ticket_subheader, org.kp.m.appts.R.drawable.appts_dashboard_icon, org.kp.m.commons.R.string.empty)
}
