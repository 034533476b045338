/*
 * Gives each disabled-feature variant a title and subtitle string resource; both subtitles, and
 * the hub variant's title, come from the core module's resources.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.annotation.StringRes
import org.kp.m.login.R

enum class KillSwitchOrDeniedEntitlement(
    @StringRes val titleRes: Int,
    @StringRes val subTitleRes: Int
) {
    GMW_KILL_SWITCH( R.string.gmw_profile_setup, org.kp.mobile.core.R.string.killswitch_message),
    GMW_HUB_KILL_SWITCH( org.kp.mobile.core.R.string.gmw_welcome_step, org.kp.mobile.core.R.string.gmw_hub_killswitch_message)
}
