/*
 * Top-level helpers that turn prescription cost strings into display decisions and totals. A blank
 * cost or "N/A" means no estimate, and in that case the copay can stand in, but only with a
 * non-blank last-sold date and a non-negative value. For AFC-enabled items the estimate instead
 * comes from getEstimatedCostWhenAfcIsEnabled for the chosen fulfilment type.
 */
package org.kp.m.pharmacy.usecase

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getEstimatedCostWhenAfcIsEnabled
import org.kp.m.pharmacy.data.model.PrescriptionItem

/**
 * Returns value only when key and lastSoldMethod are both non-blank and equal. For example "A"
 * against "A" returns value, and "A" against "B" returns null.
 */
fun selectMatchingValue(key: String?, value: String?, lastSoldMethod: String?): String? {
    if (key.isNotKpBlank() && lastSoldMethod.isNotKpBlank() && key == lastSoldMethod) {
        return value
    }
    return null
}

/**
 * AFC items contribute their dollar string with "$" stripped, and "N/A" counts as zero. Other
 * items use the estimate, or the copay when the estimate is empty. For example "$12.50" plus a
 * copay of "3" gives "15.5", which is Double.toString output and not two-decimal money text.
 */
fun List<PrescriptionItem>.calculateAFCEstimatedDueAmount(fulfilmentType: FulfilmentType): String {
    var sum = 0.0
    forEach {
        if (it.isAfcCostEnabled) {
            var amount = it.getEstimatedCostWhenAfcIsEnabled(fulfilmentType)
            if (amount == "N/A") {
                amount = "$0.00"
            }
            sum += amount.replace("$", "").toDouble()
        } else {
            val cost = if (isCostEmpty(it.estimatedCost)) it.coPayAmount else it.estimatedCost
            sum += cost!!.toDouble()
        }
    }
    return sum.toString()
}

fun displayLastPaidPrice(coPayAmount: String?, lastSoldDate: String?, key: String?, lastSoldMethod: String?): String? {
    return if (lastSoldDate.isNotKpBlank() && coPayAmount.isNotKpBlank()) {
        selectMatchingValue(key, coPayAmount, lastSoldMethod)
    } else {
        null
    }
}

/**
 * Locale.ENGLISH keeps the decimal point a period on any device locale. For example "7.5" becomes
 * "$7.50", and blank input gives "N/A".
 */
fun formatCopayEstimatedCost(coPayAmount: String?): String {
    return if (coPayAmount.isNotKpBlank()) {
        val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        val df = DecimalFormat("0.00", otherSymbols)
        val strCoPayAmount = df.format(coPayAmount?.toDouble())
        "${"$" + strCoPayAmount}"
    } else {
        "N/A"
    }
}

fun formatCopayEstimatedCostWithoutDollar(coPayAmount: String?): String {
    return if (coPayAmount.isNotKpBlank()) {
        val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        val df = DecimalFormat("0.00", otherSymbols)
        df.format(coPayAmount?.toDouble())
    } else {
        ""
    }
}

fun isCostEmpty(estimatedCost: String?): Boolean {
    return estimatedCost.isKpBlank() || estimatedCost == "N/A"
}

/**
 * Exact negation of shouldDisplayEstimatedDueAmountForItem.
 */
fun PrescriptionItem.isCostUnableToRetrieveShown(): Boolean {
    return (estimatedCost.isKpBlank() || estimatedCost == "N/A"
            ) && !shouldDisplayCopayAmount(coPayAmount, lastSoldDate)
}

fun List<PrescriptionItem>.shouldDisplayAFCCOSTDueAmount(fulfilmentType: FulfilmentType): Boolean {
    // True only when every item has a cost or copay that can be shown
    val hasItemWithoutCost = any {
        // AFC items count when their fulfilment-type estimate is not "N/A". Other items need a
        // real estimate or a displayable copay. An empty list has no failing item, so the result
        // is true.
        val isStateAfcOrCopay: Boolean = if (it.isAfcCostEnabled) {
            it.getEstimatedCostWhenAfcIsEnabled(fulfilmentType) != "N/A"
        } else {
            (!it.estimatedCost.isKpBlank() && it.estimatedCost != "N/A") || shouldDisplayCopayAmount(
                it.coPayAmount,
                it.lastSoldDate
            )
        }
        !isStateAfcOrCopay
    }
    return hasItemWithoutCost.not()
}

fun shouldDisplayCopayAmount(coPayAmount: String?, lastSoldDate: String?): Boolean {
    return coPayAmount.isNotKpBlank()
            && lastSoldDate.isNotKpBlank()
            && coPayAmount!!.toDouble() >= 0.0
}

fun PrescriptionItem.shouldDisplayEstimatedDueAmountForItem(): Boolean {
    return !((estimatedCost.isKpBlank() || estimatedCost == "N/A")
            && !shouldDisplayCopayAmount(coPayAmount, lastSoldDate))
}
