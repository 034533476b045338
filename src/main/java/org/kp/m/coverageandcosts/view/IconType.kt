/*
 * Links each icon key found in JSON to a drawable and an optional accessibility label string
 * resource. Gson matches each key by its @SerializedName value, so the JSON string "medCostEst"
 * becomes MEDICAL_COST_ESTIMATOR, which shows ic_medical_cost_round. Gson turns a key that matches
 * no constant into a null enum value, so fields of this type can be null after parsing. Because
 * iconAccessLabelId defaults to null, constants such as BENEFIT_SUMMARY have no label, and callers
 * must handle that case before calling getString.
 */
package org.kp.m.coverageandcosts.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import org.kp.m.coverageandcosts.R

/**
 * drawableRes is always required. iconAccessLabelId is null unless a constant passes a second
 * argument.
 */
enum class IconType(@DrawableRes val drawableRes: Int, @StringRes val iconAccessLabelId: Int? = null) {
    @SerializedName("idCard")
    ID_CARD(R.drawable.ic_dmc_id, R.string.id_card_label),
    @SerializedName("benefitSummary")
    BENEFIT_SUMMARY(R.drawable.ic_benefits_round),
    @SerializedName("billPay")
    BILL_PAY(R.drawable.ic_bill_pay_round, R.string.dollar_image_label),
    @SerializedName("claimSummary")
    CLAIM_SUMMARY(R.drawable.ic_coverage_round, R.string.vcs_label),
    @SerializedName("howYourPlanWorks")
    HOW_YOUR_PLAN_WORKS(R.drawable.ic_how_your_plan_works_round),
    @SerializedName("medCostEst")
    MEDICAL_COST_ESTIMATOR(R.drawable.ic_medical_cost_round, R.string.document_money_icon_access_label),
    @SerializedName("drugCostEst")
    DRUG_COST_ESTIMATOR(R.drawable.ic_drug_cost_round, R.string.pill_bottle_icon_access_label),
    @SerializedName("paperless")
    GO_PAPERLESS(R.drawable.ic_go_paperless_round),
    /**
     * SUBMIT_CLAIM uses the same label resource as MEDICAL_COST_ESTIMATOR but a different
     * drawable.
     */
    @SerializedName("submitClaim")
    SUBMIT_CLAIM(R.drawable.ic_submit_claim_icon, R.string.document_money_icon_access_label),
    @SerializedName("memberTransition")
    MEMBER_TRANSITION(R.drawable.ic_member_transition_status_icon),
    @SerializedName("submitClaimInfo")
    SUBMIT_CLAIM_INFO(R.drawable.ic_dc_info_gray),
    @SerializedName("premiumBill")
    PREMIUM_BILL(R.drawable.ic_premium_bill_round),
    @SerializedName("pendingClaims")
    PENDING_CLAIMS(R.drawable.ic_pending_claims_icon),
    @SerializedName("psSubmitClaimInfo")
    PS_SUBMIT_CLAIM_INFO(R.drawable.ic_icon_info_blue),
    @SerializedName("infoBanner")
    INFO_BANNER(R.drawable.ic_sign_direction),
    @SerializedName("wellnessBenefits")
    WELLNESS_BENEFITS(R.drawable.ic_wellness_man),
    @SerializedName("mfaInfoBanner")
    MFA_BANNER(R.drawable.ic_heart_in_hand),
    @SerializedName("hpbInfoBanner")
    HPB_BANNER(R.drawable.ic_clipboard_heart),
    @SerializedName("paymentHistory")
    PAYMENT_HISTORY(R.drawable.ic_payment_history_icon, R.string.payment_history_icon_label),
    @SerializedName("dueDateBanner")
    DUE_DATE_REMINDER(R.drawable.ic_calendar_due_date);
}
