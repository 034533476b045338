/*
 * Turns MyChart guarantor account responses into medical bill list items, then filters and orders
 * those items for display. fetchScheduledPaymentInfo keeps accounts with a nonzero remaining plan
 * amount. For each one it derives the bill type, formatted amounts, a due-date label from
 * getEffectiveDueDate and formatDueDateLabel, the past-due flag and the AutoPay flag.
 * sortAndFormatBills groups the built items by their label text, so it must use the same Context
 * string resources that formatDueDateLabel wrote.
 */
package org.kp.m.billpay.data.model.mychart

import android.content.Context
import java.util.Locale
import org.kp.m.billpay.BillPayConstants
import org.kp.m.billpay.BillPayUtils
import org.kp.m.billpay.R
import org.kp.m.billpay.repository.remote.responsemodel.SingleBillingOfficeResponse
import org.kp.m.billpay.view.MedicalBillType
import org.kp.m.billpay.viewmodel.MedicalBillsInfoItemState
import org.kp.m.billpay.viewmodel.MedicalBillsItemState
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime

/**
 * Maps a due date to display text. The two receipt markers give the past-due label, and the
 * failure marker or BillPayConstants.EMPTY gives the date-failure label. Anything else, null
 * included, goes to BillPayUtils formatting, and a null result becomes an empty string. Matching
 * is exact and case-sensitive, so callers pass uppercased input, as getEffectiveDueDate produces.
 */
fun formatDueDateLabel(
    context: Context,
    rawDueDate: String?,
    log: KaiserDeviceLog
): String {
    return when {
        rawDueDate == "DUE UPON RECEIPT" || rawDueDate == "UPON RECEIPT" ->
            context.getString(R.string.past_due)

        rawDueDate == "PAYMENTDUEDATE RETRIEVAL FAILED" || rawDueDate == BillPayConstants.EMPTY ->
            context.getString(R.string.medical_bills_date_failure)

        else -> BillPayUtils.getFormattedMedicalBillDueDate(rawDueDate, log) ?: ""
    }
}

// Prefers the AutoPay next payment date; falls back to the last statement's due date.
fun getEffectiveDueDate(singleBillingOffice: SingleBillingOfficeResponse?): String? =
    singleBillingOffice?.paymentPlan?.autoPay?.nextPaymentDate?.uppercase()
        ?.takeIf { it.isNotKpBlank() }
        ?: singleBillingOffice?.lastStatement?.paymentDueDate?.uppercase()

fun getAmountDue(singleBillingOffice: SingleBillingOfficeResponse?): Double =
    singleBillingOffice?.paymentPlan?.amountDue ?: 0.0

/**
 * The safe call turns a missing status into null, and null never equals "active", so absent
 * AutoPay data counts as inactive.
 */
fun isAutoPayActive(singleBillingOffice: SingleBillingOfficeResponse?): Boolean =
    singleBillingOffice?.paymentPlan?.autoPay?.status.equals("active", ignoreCase = true)

/**
 * Unlike formatDueDateLabel, this check ignores case, so "upon receipt" returns true here.
 */
fun isDueUponReceipt(dueDate: String?): Boolean =
    dueDate != null && dueDate.isNotKpBlank() && (
        dueDate.equals("DUE UPON RECEIPT", ignoreCase = true) ||
            dueDate.equals("UPON RECEIPT", ignoreCase = true)
        )

/**
 * Null counts as zero, and the test is exact, so a tiny value such as 0.001 passes.
 */
fun isNonZeroAmount(amount: Double?): Boolean = amount != null && amount != 0.0

fun MyChartBillPayModel.fetchScheduledPaymentInfo(
    context: Context,
    kaiserDeviceLog: KaiserDeviceLog
): MutableList<MedicalBillsItemState> {
    val medicalBillsList: MutableList<MedicalBillsItemState> = mutableListOf()
    // Accounts whose remaining plan amount is null or 0.0 produce no item, so input made only of
    // such accounts yields an empty list.
    myChartGuarantorAccountResponses
        .filter { isNonZeroAmount(it.singleBillingOffice?.paymentPlan?.remainingAmount) }
        .forEach { account ->
            val billType =
                MedicalBillType.values().firstOrNull { it.title == account.accountType?.title }
                    ?: MedicalBillType.PROFESSIONAL_BILLS
            // Holds the formatted remainingAmount and is passed as billAmount, while
            // paymentBalance gets the formatted amountDue.
            val amountPaid =
                BillPayUtils.getFormattedAmount(
                    account.singleBillingOffice?.paymentPlan?.remainingAmount,
                    kaiserDeviceLog
                )
            val remainingAmount =
                BillPayUtils.getFormattedAmount(getAmountDue(account.singleBillingOffice), kaiserDeviceLog)
            val dueDateLabel =
                formatDueDateLabel(
                    context,
                    getEffectiveDueDate(account.singleBillingOffice),
                    kaiserDeviceLog
                )

            val singleOfficeResponse: SingleBillingOfficeResponse? = account.singleBillingOffice
            // The label and this flag come from the same effective date. Example: a next payment
            // date rejected by isNotKpBlank, with a statement due date of "upon receipt", becomes
            // "UPON RECEIPT", giving the past-due label and isPastDue true.
            val dueUponReceipt: Boolean = isDueUponReceipt(getEffectiveDueDate(account.singleBillingOffice))
            // lastPaymentDate is the formatted date of the office's last payment, or an empty
            // string when formatting yields null.
            val item =
                MedicalBillsItemState(
                    medicalBillsInfoItemState =
                    MedicalBillsInfoItemState(
                        medicalBillType = billType,
                        billAmountDueDate = dueDateLabel,
                        BillPayUtils.getFormattedMedicalBillDueDate(
                            singleOfficeResponse?.lastPayment?.date,
                            kaiserDeviceLog
                        )
                            ?: "",
                        billAmount = amountPaid,
                        paymentBalance = remainingAmount,
                        isPastDue = dueUponReceipt,
                        isAutoPaySetup = isAutoPayActive(account.singleBillingOffice)
                    )
                )
            medicalBillsList.add(item)
        }
    return medicalBillsList
}

/**
 * Keeps the bills whose AutoPay setup matches [autoPaySetupOnly] and orders them in this sequence:
 * a) Past Due (billAmountDueDate == past due label)
 * b) Dated bills, sorted by due date
 * c) Failed Retrievals (billAmountDueDate == date failure label)
 * d) Blank Due Dates (billAmountDueDate == "")
 * Each group is also sorted by the lowercased balance access label. The last item is rebuilt
 * with its default fields restored.
 */
fun List<MedicalBillsItemState>.sortAndFormatBills(
    context: Context,
    autoPaySetupOnly: Boolean
): List<MedicalBillsItemState> {
    val finalList: MutableList<MedicalBillsItemState> = mutableListOf()
    val pastDueList = mutableListOf<MedicalBillsItemState>()
    val upcomingDueList = mutableListOf<MedicalBillsItemState>()
    val failedDueDateList = mutableListOf<MedicalBillsItemState>()
    val blankDueDateList = mutableListOf<MedicalBillsItemState>()

    // The flag selects one side only: true keeps AutoPay bills and false keeps the rest, so no
    // call returns both.
    val filteredBills: List<MedicalBillsItemState> =
        filter { item ->
            if (autoPaySetupOnly) {
                item.medicalBillsInfoItemState.isAutoPaySetup
            } else {
                !item.medicalBillsInfoItemState.isAutoPaySetup
            }
        }

    // Compares the label text with the resource strings formatDueDateLabel uses; any other
    // nonempty text is treated as a date.
    filteredBills.forEach { item ->
        when (item.medicalBillsInfoItemState.billAmountDueDate) {
            context.getString(R.string.past_due) -> pastDueList.add(item)
            context.getString(R.string.medical_bills_date_failure) -> failedDueDateList.add(item)
            "" -> blankDueDateList.add(item)
            else -> upcomingDueList.add(item)
        }
    }

    // Orders by the lowercased balance access label of the bill type
    val sortByMedicalAccountType =
        compareBy<MedicalBillsItemState> { item ->
            context.getString(item.medicalBillsInfoItemState.medicalBillType.sboPaymentPlanBalanceAccessLabel)
                .lowercase(Locale.getDefault())
        }

    // Groups are appended in a fixed order: past due, dated, failed, blank. sortedWith is stable,
    // so bills with equal labels keep their input order.
    finalList.addAll(pastDueList.sortedWith(sortByMedicalAccountType))
    // Dated bills are compared by the label parsed in month/day/year slash form, and the account
    // label breaks ties between equal dates.
    finalList.addAll(
        upcomingDueList.sortedWith(
            compareBy<MedicalBillsItemState> { item ->
                item.medicalBillsInfoItemState.billAmountDueDate.parseZonedDateTime(
                    DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH,
                    false
                )
            }
                .then(sortByMedicalAccountType)
        )
    )
    finalList.addAll(failedDueDateList.sortedWith(sortByMedicalAccountType))
    finalList.addAll(blankDueDateList.sortedWith(sortByMedicalAccountType))

    // Only the final item is replaced, by a copy with showSepator false that keeps the listed
    // fields; any other field takes its constructor default.
    if (finalList.isNotEmpty()) {
        val lastItem = finalList.last().medicalBillsInfoItemState
        val updatedItem =
            finalList.last().copy(
                medicalBillsInfoItemState =
                MedicalBillsInfoItemState(
                    medicalBillType = lastItem.medicalBillType,
                    billAmountDueDate = lastItem.billAmountDueDate,
                    lastPaymentDate = lastItem.lastPaymentDate,
                    billAmount = lastItem.billAmount,
                    paymentBalance = lastItem.paymentBalance,
                    showSepator = false,
                    isPastDue = lastItem.isPastDue,
                    isAutoPaySetup = lastItem.isAutoPaySetup
                )
            )
        finalList.removeLast()
        finalList.add(updatedItem)
        return finalList
    }
    // Reached when the input or the AutoPay filter leaves nothing.
    return emptyList()
}
