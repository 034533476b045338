/*
 * Declares remote order calls: a Maybe that fetches the order list with a refresh flag, a plain
 * QR-code URL per order ID, and a Maybe that submits payment for one order detail.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote;

import io.reactivex.Maybe;
import kotlin.Unit;
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail;

public interface OrderDetailsRemoteDataSource {
    Maybe<DataResult<OrderListResponse>> fetchOrderDetails(boolean isRefresh);

    String getPrescriptionQRCodeUrl(String orderId);

    Maybe<DataResult<Unit>> putPaymentOrder(OrderDetail paymentContent);
}
