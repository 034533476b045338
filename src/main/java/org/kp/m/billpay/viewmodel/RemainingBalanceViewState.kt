/*
 * Holds the remaining balance info and picks the heading string from whether only statement
 * charges are present.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.billpay.R
import org.kp.m.billpay.viewmodel.itemstate.RemainingBalanceDueInfo
import org.kp.m.core.textresource.TextResource

data class RemainingBalanceViewState(
    val remainingBalanceDueInfo: RemainingBalanceDueInfo,
    val hasOnlyStatementCharges: Boolean
) {
    /**
     * Set in the class body, so it is left out of equals and copy parameters but is worked out
     * again for each instance; for example, true gives total_balance_due and false gives
     * total_remaining_balance_due.
     */
    val balanceDueLabel = if (hasOnlyStatementCharges) {
        TextResource.fromStringId(R.string.total_balance_due)
    } else {
        TextResource.fromStringId(R.string.total_remaining_balance_due)
    }
}
