/*
 * Pairs a title and a content string resource for the bill pay and pharmacy info copy.
 */
package org.kp.m.dashboard.view

import androidx.annotation.StringRes
import org.kp.app.R

enum class InfoCopy(@StringRes val title: Int, @StringRes val content: Int) {
    BILL_PAY(R.string.bill_pay_statement_balance, R.string.bill_pay_info),
    PHARMACY(R.string.pharmacy_info, R.string.pharmacy_info_content)
}
