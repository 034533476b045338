/*
 * Gives each error variant its title, refresh button and icon accessibility string resources; both
 * variants share the title and icon label and differ only in refresh text.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.annotation.StringRes
import org.kp.m.login.R

enum class ErrorType(
    @StringRes val titleRes: Int,
    @StringRes val refreshTitle: Int,
    @StringRes val iconAccessLabel: Int = 0
) {
    GMW(R.string.gmw_error, R.string.gmw_refresh_button, R.string.gmw_attention),
    GMW_HUB(R.string.gmw_error, R.string.gmw_hub_refresh_button, R.string.gmw_attention),
}
