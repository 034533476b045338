package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.orderdetails.view.viewholder.OrderDetailsViewType

/**
 * One payment card row of the order details' payment information (written from
 * OrderDetailsViewModel, which builds one per card): the card, its error and amount; the first
 * row draws the top line, the last the bottom line and, when its card has an error, the button
 * to update the payment method. The payment row binding (OrderDetailsPaymentBinding) reads the
 * same values under its own names (card details, fix button label, header, first and last card).
 */
data class PaymentIssueItemState(
    val title: String?,
    val cardInfo: String?,
    val errorMessage: String?,
    val totalLabel: String?,
    val totalAmount: String?,
    val buttonText: String?,
    val showTopLine: Boolean,
    val showBottomLine: Boolean,
    val showButton: Boolean,
    override val viewType: OrderDetailsViewType = OrderDetailsViewType.ORDER_DETAILS_PAYMENT_INFO
) : ViewTypeItem {
    val cardDetails: String? get() = cardInfo
    val fixButtonLabel: String? get() = buttonText
    val paymentMethodHeader: String? get() = title
    val isFirstCard: Boolean get() = showTopLine
    val isLastCard: Boolean get() = showBottomLine
}
