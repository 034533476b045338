/*
 * Names the subheader variants of dashboard sections, each mapped to the string resource shown as
 * its subheader text.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.annotation.StringRes
import org.kp.m.R

enum class SubHeaderType(@StringRes val titleRes: Int) {
    APPOINTMENT(R.string.appointment_sub_header),
    /**
     * Same text as APPOINTMENT, so code that must tell the two apart has to compare the constants,
     * not their titles.
     */
    APPOINTMENT_HIDE_DATA(R.string.appointment_sub_header),
    PREVENTIVE_CARE_DATA(R.string.preventive_care_data),
    /**
     * Preventive care chooses between two constants with separate texts, one for when data exists
     * and one for when it is empty.
     */
    PREVENTIVE_CARE_DATA_EMPTY(R.string.preventive_care_data_empty),
    PHARMACY(R.string.pharmacy_sub_header),
    BILL_PAY(R.string.bill_pay_subheader),
    COVERAGE_COST(R.string.coverage_cost_subheader),
    BILLING_AND_CLAIMS(R.string.billing_and_claims_subheader),
    BENEFITS_AND_COVERAGE(R.string.benefits_and_coverage_subheader),
    BILL_PAY_HIDE_DATA(R.string.bill_pay_home_item_subheader),
    APPOINTMENT_SERVICE_NOT_AVAILABLE(R.string.appts_ncalExecutionContextTRO_alert_message),
    CARE_COMPANION(R.string.care_companion_subheader),
    LOADING(R.string.loading_pre_text),
    GO_TO_PLAY_STORE(R.string.go_to_store_footer),
    HOSPITAL_STAY(R.string.hospital_stay_subheader),
    UNLINKED_ACCOUNT(R.string.unlinked_account_subheader)
}
