/*
 * Lists the dashboard sections that can show a loading row, each with the string resource for its
 * loading message.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.annotation.StringRes
import org.kp.m.R

enum class LoadingType(@StringRes val titleRes: Int) {
    APPOINTMENTS(R.string.appointment_loading),
    PREVENTIVE_CARE(R.string.preventive_care_loading),
    PHARMACY(R.string.pharmacy_loading),
    BILL_PAY(R.string.bill_pay_loading),
    COVERAGE_COST(R.string.coverage_cost_loading),
    CARE_TEAM(R.string.care_team_loading),
    /**
     * Shares CARE_TEAM's message; GMW below takes its string from the login module.
     */
    ENTERPRISE_BOOKING_CARE_TEAM(R.string.care_team_loading),
    FACILITIES(R.string.favorite_facilities_loading),
    GMW(org.kp.m.login.R.string.gmw_loading_profile_setup)
}
