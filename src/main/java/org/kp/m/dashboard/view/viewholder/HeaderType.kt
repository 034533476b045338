package org.kp.m.dashboard.view.viewholder

import androidx.annotation.StringRes
import org.kp.app.R

/**
 * The home sections that carry a header. titleRes is the header text shown when the section gives
 * none of its own; accessLabel is the spoken label of the header's info icon, 0 when it has none.
 */
enum class HeaderType(@StringRes val titleRes: Int, @StringRes val accessLabel: Int = 0) {
    APPOINTMENTS(R.string.appointments_header),
    PHARMACY(R.string.pharmacy_header),
    GET_CARE(R.string.get_care_header),
    CARE_TEAM(R.string.care_team_header),
    ENTERPRISE_BOOKING_CARE_TEAM(R.string.care_team_header),
    PREVENTIVE_CARE(R.string.preventive_care_header),
    FACILITIES(R.string.fav_facility_header),
    BILLING_AND_CLAIMS(R.string.billing_and_claims_header, R.string.bill_pay_info_icon_accessibility_label),
    BENEFITS_AND_COVERAGE(R.string.benefits_and_coverage_header),
    CARE_COMPANION(R.string.care_companion_header),
    GMW(R.string.sub_header_welcome_to_kp),
    GMW_HUB(R.string.sub_header_welcome_to_kp),
    SCHEDULING_TICKET(R.string.scheduling_ticket_header),
    UNLINKED_ACCOUNT(R.string.unlinked_account_header)
}
