/*
 * Holds the immutable state of the order details screen. Its defaults describe an empty,
 * non-loading screen with no order shown.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.PaymentInfo

data class OrderDetailsViewState(
    val isLoading: Boolean = false,
    val screenTitle: String = "",
    val baseOrderDetailsItemStates: List<ViewTypeItem> = emptyList(),
    val orderDetail: OrderDetail? = null,
    val prescriptionsList: List<PrescriptionDetails> = emptyList(),
    val isOrderConfirmationFlow: Boolean = false,
    val isPaymentResolved: Boolean = false,
    val paymentInfo: List<PaymentInfo> = emptyList(),
    val orderNumber: String = "",
    val relID: String = "",
    val proxyRelation: String = "",
    val isSelf: Boolean = false,
) {
    /**
     * Returns the red rounded background when isMocaError is set on the given order, and the deep
     * graphite one otherwise. It reads the argument rather than the nullable orderDetail field.
     */
    fun getStatusBannerBackground(orderDetail: OrderDetail) =
        if (orderDetail.isMocaError) R.drawable.background_rounded_edge_red else R.drawable.background_deep_graphite_rounded_corner
}
