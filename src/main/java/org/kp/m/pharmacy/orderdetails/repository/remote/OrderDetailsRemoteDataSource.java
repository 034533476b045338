package org.kp.m.pharmacy.orderdetails.repository.remote;

import io.reactivex.Maybe;
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail;

/**
 * Remote calls for order details, the prescription QR code URL and payment updates.
 */
public interface OrderDetailsRemoteDataSource {
    Maybe fetchOrderDetails(boolean isRefresh);

    String getPrescriptionQRCodeUrl(String orderId);

    Maybe putPaymentOrder(OrderDetail paymentContent);
}
