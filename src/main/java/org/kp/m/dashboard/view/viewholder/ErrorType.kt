/*
 * Maps each dashboard error case to string resources for its message, its retry-button text, an
 * accessibility retry text and an icon label; the error row reads these to build its text.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.annotation.StringRes
import org.kp.m.R

enum class ErrorType(
        @StringRes val titleRes: Int,
        @StringRes val refreshTitle: Int,
        @StringRes val refreshTitleADA: Int = refreshTitle,
        @StringRes val iconAccessLabel: Int = 0
) {
    GET_CARE(R.string.error_get_care, R.string.refresh_get_care),
    APPOINTMENTS(R.string.error_generic, R.string.refresh_appointment),
    APPOINTMENTS_PARTIAL(R.string.partial_error_appointment, R.string.refresh_appointment),
    APPOINTMENTS_SURGICAL(R.string.error_message_surgical_appointment, R.string.refresh_surgical_appointment),
    APPOINTMENTS_PARTIAL_SURGICAL(R.string.error_message_partial_surgical_appointment, R.string.refresh_surgical_appointment, R.string.ada_refresh_surgical_appointment),
    PREVENTIVE_CARE(R.string.error_preventive_care, R.string.refresh_preventivecare),
    PHARMACY(R.string.error_pharmacy, R.string.refresh_pharmacy),
    CARE_TEAM(R.string.error_care_team, R.string.refresh_care_team),
    PHARMACY_PARTIAL(R.string.partial_error_pharmacy, R.string.refresh_pharmacy),
    FAVOURITE_FACILITY(R.string.error_favorite_facilities, R.string.refresh_favorite_facilities),
    GMW(org.kp.m.login.R.string.gmw_error, org.kp.m.login.R.string.gmw_refresh_button, org.kp.m.login.R.string.gmw_attention),
    /**
     * Shares GMW's error and attention strings from the login module, but takes its retry text
     * from this module.
     */
    GMW_HUB(org.kp.m.login.R.string.gmw_error, R.string.gmw_hub_refresh_button, org.kp.m.login.R.string.gmw_attention),
    /**
     * Same strings as CARE_TEAM, yet the error row shows its divider for CARE_TEAM only, and shows
     * it for this constant only when the model asks for a separator.
     */
    ENTERPRISE_BOOKING_CARE_TEAM(R.string.error_care_team, R.string.refresh_care_team);
}
