/*
 * Sends pharmacy order requests through the request executor: fetching the order list and
 * submitting payment for an order with on-hold prescriptions. The payment body combines the
 * OrderDetail with the card held in the shared PharmacyOrderSession, so that card must be
 * populated before putPaymentOrder is called. Both network calls pass the session GUID and the
 * same log tag, and wrap whatever is emitted in DataResult.Success. The QR code URL is taken
 * directly from the environment configuration.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote

import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.isPaymentError
import com.google.gson.Gson
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel.CCInfoReq
import org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel.OrderDetailsRequest
import org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel.OrderPaymentRequest
import org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel.OrderPaymentRequestModel
import org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel.RxList
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxGroupStatus
import org.kp.m.pharmacy.orderdetails.usecase.RxErrorKeys
import org.kp.mobile.core.DataResult

class OrderDetailsRemoteRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val pharmacyOrder: PharmacyOrderSession,
    private val gson: Gson
) : OrderDetailsRemoteDataSource {

    override fun fetchOrderDetails(isRefresh: Boolean): io.reactivex.Maybe<DataResult<OrderListResponse>> =
        remoteApiExecutor.executeNoContent<OrderListResponse>(
            OrderDetailsRequest(kpSessionManager, buildConfiguration, isRefresh),
            "Pharmacy:OrderStatusRemoteRepositoryImpl",
            kpSessionManager.getGuId()
        ).map {
            DataResult.Success(it)
        }

    override fun getPrescriptionQRCodeUrl(pharmacyId: String): String? =
        buildConfiguration.environmentConfiguration.getPrescriptionQRCodeUrl(pharmacyId)


    override fun putPaymentOrder(orderDetail: OrderDetail): io.reactivex.Maybe<DataResult<Unit>> =
        remoteApiExecutor.executeNoContent<Unit>(
            OrderPaymentRequest(kpSessionManager, buildConfiguration, buildPaymentOrderBody(orderDetail), gson),
            "Pharmacy:OrderStatusRemoteRepositoryImpl", kpSessionManager.getGuId()
        ).map {
            DataResult.Success(it)
        }

    private fun buildPaymentOrderBody(orderDetail: OrderDetail): OrderPaymentRequestModel {

        // Only groups whose rxDigitalStatus is "onHold" contribute to the request.
        val rxGroupStatusRequired = orderDetail.rxList.filter { it.rxDigitalStatus == "onHold" }
        // Each rxInfo in an on-hold group becomes one RxList entry, and all entries from a group
        // share that group's payment-error numbers. For example, a group of three rxInfo, two of
        // which have payment errors with kpRxNum "A", yields three entries that each carry ["A"].
        val rxListRequest = rxGroupStatusRequired.flatMap { rxGroupStatus ->
            val kpRxNumList = getPaymentErrorRxNums(rxGroupStatus)
            rxGroupStatus.rxInfoList.map { rxInfo ->
                RxList(rxInfo.idType, rxInfo.idValue, kpRxNumList)
            }
        }

        // The card is read from the order session at the moment the body is built.
        val cardDetails = pharmacyOrder.creditCardDetails
        val ccInfo = with(cardDetails) {
            CCInfoReq(
                lastfourdigits = ccNumber,
                expirationdate = expDate,
                type = cardType,
                pcitoken = paymentToken,
                cardholdername = formatCardholderName(cardDetails)
            )
        }

        with(orderDetail) {
            // The phone comes from the first on-hold group only. Its first rxInfo whose status
            // detail is a card expired, declined, referral or ceiling key supplies the phone, and
            // a null phone becomes an empty string. first throws NoSuchElementException if there
            // is no on-hold group or if that group has no such rxInfo.
            return OrderPaymentRequestModel(
                nhinId,
                // Pharmacy phone of the first on-hold prescription with a card payment error
                rxGroupStatusRequired.first { it.rxDigitalStatus == "onHold" }
                    .rxInfoList.first { rxInfo ->
                        rxInfo.rxStatusDetail == RxErrorKeys.MOCA_CARD_EXPIRED.errorKeys ||
                            rxInfo.rxStatusDetail == RxErrorKeys.MOCA_CARD_DECLINED.errorKeys ||
                            rxInfo.rxStatusDetail == RxErrorKeys.MOCA_CARD_REFERRAL.errorKeys ||
                            rxInfo.rxStatusDetail == RxErrorKeys.MOCA_CARD_CEILING.errorKeys
                    }
                        .pharmacyPhoneNumber.orEmpty(),
                orderNumber,
                ccInfo,
                rxListRequest
            )
        }
    }

    /**
     * Fields are joined with single spaces, so "Ann", "B", "Lee" gives "Ann B Lee".
     */
    private fun formatCardholderName(details: CreditCardDetails): String =
        with(details) {
            "$firstName $middleInitial $lastName"
        }

    /**
     * distinct drops repeated kpRxNum values while keeping first-seen order.
     */
    private fun getPaymentErrorRxNums(rxGroupStatus: RxGroupStatus): List<String> =
        rxGroupStatus.rxInfoList.filter { it.isPaymentError() }.map { it.kpRxNum }.distinct()

}
