/*
 * Holds the title, the balance and two balance-info lines for the HEALTH_PAYMENT_ACCOUNT section.
 * Every field is a TextResource rather than a plain String, unlike the other item states here.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class HealthPaymentAccountItemState(
    val hpaTitle: TextResource,
    val balance: TextResource,
    val balanceInfo1: TextResource,
    val balanceInfo2: TextResource
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.HEALTH_PAYMENT_ACCOUNT
}
