/*
 * Gives each dashboard section's empty state a title and an optional footer string resource.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.annotation.StringRes
import org.kp.m.R

enum class NoDataType(@StringRes val titleRes: Int,
                      @StringRes val subTitleRes: Int? = null) {
    APPOINTMENTS(R.string.no_data_appointment_title, R.string.empty_footer),
    PHARMACY(R.string.no_data_pharmacy_title, R.string.empty_footer),
    BILL_PAY(R.string.no_data_bill_pay_title, R.string.empty_footer),
    CARE_TEAM(R.string.no_data_care_team_title, R.string.view_more_find_doc_footer),
    FACILITIES(R.string.no_data_facilities_title, R.string.view_more_facilities_footer)
}
