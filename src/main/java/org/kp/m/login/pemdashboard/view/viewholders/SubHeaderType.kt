/*
 * Gives each sub-header variant the string resource used as its title.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.annotation.StringRes
import org.kp.m.login.R

enum class SubHeaderType(
    @StringRes val titleRes: Int,
) {
    LOADING(R.string.loading),
}
