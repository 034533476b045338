/*
 * Maps each network check outcome to its span color, header string, optional help text and whether
 * KP support is offered.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import org.kp.m.appts.R

/**
 * The defaults describe a grey "checking network connection" state with no subtext and support
 * off. GOOD relies on them for subText and isKPSupportEnabled.
 */
enum class NetworkStrengthModel(
    @ColorRes val spanColor: Int = org.kp.m.commons.R.color.grey_text_color,
    @StringRes val headerText: Int = R.string.checking_network_connection,
    @StringRes val subText: Int? = null,
    val isKPSupportEnabled: Boolean = false
) {
    GOOD(
        spanColor = org.kp.mobile.core.R.color.green_deep,
        headerText = R.string.good_network_connection
    ),
    /**
     * Differs from POOR_IS_KP_DISABLED_SUPPORT by also showing network_connection_help as subtext
     * and setting isKPSupportEnabled to true.
     */
    POOR_IS_KP_ENABLED_SUPPORT(
        spanColor = org.kp.mobile.core.R.color.orange_deep,
        headerText = R.string.poor_network_connection,
        subText = R.string.network_connection_help,
        isKPSupportEnabled = true
    ),
    POOR_IS_KP_DISABLED_SUPPORT(
        spanColor = org.kp.mobile.core.R.color.orange_deep,
        headerText = R.string.poor_network_connection,
        subText = null,
        isKPSupportEnabled = false
    ),
    /**
     * Shares color, header and subtext with ERROR_IS_KP_DISABLED_SUPPORT and differs only by
     * isKPSupportEnabled.
     */
    ERROR_IS_KP_ENABLED_SUPPORT(
        spanColor = org.kp.consumer.android.ivvsharedlibrary.R.color.kp_red,
        headerText = R.string.unable_to_determine_network_connection,
        subText = R.string.unable_to_determine_network_connection_help,
        isKPSupportEnabled = true
    ),
    ERROR_IS_KP_DISABLED_SUPPORT(
        spanColor = org.kp.consumer.android.ivvsharedlibrary.R.color.kp_red,
        headerText = R.string.unable_to_determine_network_connection,
        subText = R.string.unable_to_determine_network_connection_help,
        isKPSupportEnabled = false
    )
}
