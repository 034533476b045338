/*
 * Gives each loading placeholder variant the string resource shown as its title.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.annotation.StringRes
import org.kp.m.login.R

enum class ShimmerType(
    @StringRes val titleRes: Int,
) {
    GMW(R.string.gmw_loading_profile_setup ),
}
