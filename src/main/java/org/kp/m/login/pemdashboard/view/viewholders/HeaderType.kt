package org.kp.m.login.pemdashboard.view.viewholders

import androidx.annotation.StringRes
import org.kp.m.login.R

/**
 * The pre-effective dashboard's section headers; titleRes is the header text.
 */
enum class HeaderType(@StringRes val titleRes: Int) {
    GMW(R.string.sub_header_welcome_to_kp),
    GMW_HUB(R.string.sub_header_welcome_to_kp),
}
