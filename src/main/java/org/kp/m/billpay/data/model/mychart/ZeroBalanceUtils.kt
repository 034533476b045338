package org.kp.m.billpay.data.model.mychart

/**
 * Returns true when the formatted amount is "$0.00" or "$0,00".
 */
fun isZeroBalance(amountDueFormatted: String?): Boolean =
    amountDueFormatted == "$0.00" || amountDueFormatted == "$0,00"
