/*
 * Holds the medical bill-pay screen state as an immutable snapshot and derives its display flags
 * and labels. Inputs such as the amount due, plan and remaining-balance info,
 * single-billing-office status and any remote error feed defaulted flags in the constructor. Those
 * flags then decide which error message and which UI section are shown. The member functions read
 * the same values, plus Context string resources, to pick label text, and none of them change
 * state.
 */
package org.kp.m.billpay.viewmodel

import android.content.Context
import org.kp.m.billpay.GuarantorType
import org.kp.m.billpay.R
import org.kp.m.billpay.data.model.mychart.isZeroBalance
import org.kp.m.billpay.viewmodel.itemstate.DueDateReminderBannerItemInfo
import org.kp.m.billpay.viewmodel.itemstate.PaymentPlanBalanceInfo
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo
import org.kp.m.billpay.viewmodel.itemstate.SingleBillingOfficeMessagingItemInfo
import org.kp.m.network.HttpError
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiError.NO_INTERNET
import org.kp.m.core.textresource.TextResource

/**
 * Several defaults are computed from parameters declared above them, so they are evaluated only
 * when the caller omits them. A data class copy() reuses the current values instead of recomputing
 * them: copying with a new remoteApiError leaves showNoInternetErrorMessage unchanged. Example
 * with remoteApiError = NO_INTERNET and isUserEligibleForSBO false: showNoInternetErrorMessage is
 * true, showNonSboErrorMessage is false, showHideNonSboUi is true, and showHideSboUi is false
 * unless sboFailure is true.
 */
data class MyChartBillPayViewState(
    val billPayAmountDue: MyChartBillPayAmountDue? = null,
    val medicalBillsItemState: List<MedicalBillsItemState>?,
    val isShowProgressBar: Boolean = false,
    val billPayFailure: HttpError? = null,
    val remoteApiError: RemoteApiError? = null,
    val guarantorType: GuarantorType? = null,
    val showKillSwitchMessage: Boolean = false,
    val isSingleBillingOffice: Boolean = false,
    val paymentPlanBalance: PaymentPlanBalanceInfo? = null,
    val remainingBalanceDue: RemainingBalanceDueInfo? = null,
    val isAmountZero: Boolean = isZeroBalance(billPayAmountDue?.totalAmtBill),
    val sboFailure: Boolean = false,
    val showHideMedicalBillPay: Boolean = !isSingleBillingOffice && !sboFailure,
    val enableBillPay: Boolean = !isAmountZero,
    val singleBillingOfficeMessagingItemInfo: SingleBillingOfficeMessagingItemInfo = SingleBillingOfficeMessagingItemInfo(),
    val isUserEligibleForSBO: Boolean = false,
    val showNoInternetErrorMessage: Boolean = remoteApiError?.equals(NO_INTERNET) == true,
    val showNonSboErrorMessage: Boolean = remoteApiError?.let { it != NO_INTERNET && !isUserEligibleForSBO } == true,
    val showHideSboUi: Boolean = !isShowProgressBar && (sboFailure || remoteApiError == null),
    val showHideNonSboUi: Boolean = if (remoteApiError == null || isUserEligibleForSBO) { false } else { true },
    val dueDateReminderBannerItemInfo: DueDateReminderBannerItemInfo = DueDateReminderBannerItemInfo()
) {

    // Shows the plan balance text only when a plan exists and is enabled. A null or disabled plan
    // falls back to the zero-balance string.
    fun fetchPaymentPlanBalanceLabel(context: Context): String {
        return if (paymentPlanBalance != null && paymentPlanBalance.enablePaymentPlan) {
            paymentPlanBalance.paymentPlanBalance
        } else {
            context.getString(R.string.zero_payment_balance)
        }
    }

    // Uses the remaining-balance header unless a plan or remaining balance that is present is
    // disabled. For example, a present but disabled plan with a null remaining balance gives the
    // plain balance-due header.
    fun fetchRemainingBalanceHeaderLabel(context: Context): String {
        return if ((paymentPlanBalance == null || paymentPlanBalance.enablePaymentPlan) &&
            (remainingBalanceDue == null || remainingBalanceDue.enableRemainingBalance)
        ) {
            context.getString(R.string.remaining_balance_due)
        } else {
            context.getString(R.string.balance_due)
        }
    }

    // Falls back to the zero-amount string when the remaining balance is null or disabled.
    fun fetchRemainingBalanceLabel(context: Context): String {
        return if (remainingBalanceDue != null && remainingBalanceDue.enableRemainingBalance) {
            remainingBalanceDue.remainingBalance
        } else {
            context.getString(R.string.zero_remaining_balance_amount)
        }
    }

    // True only when both objects are present, the plan is disabled and the remaining balance is
    // enabled. Any null gives false.
    fun hasOnlyStatementCharges(): Boolean =
        (paymentPlanBalance != null && !paymentPlanBalance.enablePaymentPlan) &&
            (remainingBalanceDue != null && remainingBalanceDue.enableRemainingBalance)

    // A single-billing-office account or a failed SBO lookup selects the SBO wording, the same
    // test used by viewAndPayBillsADA.
    fun reviewBillingStatementText(): TextResource =
        if (isSingleBillingOffice || sboFailure) {
            TextResource.fromStringId(R.string.sbo_review_billings)
        } else {
            TextResource.fromStringId(R.string.review_billings)
        }

    // Hidden while loading, for single-billing-office accounts, on any remote error, or for a
    // NOT_AUTHORIZED guarantor. A null guarantorType still shows the button.
    fun showHideViewPayBillsButton(): Boolean =
        guarantorType != GuarantorType.NOT_AUTHORIZED && !isShowProgressBar && !isSingleBillingOffice && remoteApiError == null

    fun viewAndPayBillsADA(context: Context): String {
        return if (isSingleBillingOffice || sboFailure) {
            context.getString(R.string.sbo_ada_pay_bills)
        } else {
            context.getString(R.string.ada_button_view_pay_bill)
        }
    }
}
