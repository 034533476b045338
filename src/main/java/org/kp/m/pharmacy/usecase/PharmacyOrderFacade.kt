/*
 * Declares the calls behind the order status and order details screens. Asynchronous work returns
 * RxJava Single, mostly wrapping DataResult. Lookups, formatting helpers and entitlement checks
 * return plain values. Content getters return nullable types, so callers must handle absent
 * content.
 */
package org.kp.m.pharmacy.usecase

import io.reactivex.Single
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.data.model.AutoRefillSnackBarResponse
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxGroupStatus
import org.kp.m.pharmacy.repository.remote.responsemodel.SnackBarContent
import org.kp.mobile.core.DataResult

/**
 * Order status, order details and their payment: what the order list and order details screens ask
 * of OrderStatusUseCase. Each fetch takes isForSelf and the proxy's relation id, so callers choose
 * per call whose orders they read.
 */
interface PharmacyOrderFacade {
    /**
     * Same parameters as getAllOrderStatusForSelectedProxy, but the result arrives as a Single
     * rather than a list returned directly.
     */
    fun getAllOrderStatusForSelectedProxyObservable(isForSelf: Boolean, relId: String): Single<List<OrderDetail>>
    /**
     * Takes both a relation and a relation id alongside isForSelf, unlike the order list calls.
     */
    fun fetchDrugDetailsForOrder(isForSelf: Boolean, relation: String, relid: String, orderDetail: OrderDetail): Single<DataResult<ArrayList<PrescriptionDetails>>>
    /**
     * The order may be null. A successful result carries Unit, so callers learn only success or
     * failure.
     */
    fun updateOrderPayment(orderDetails: OrderDetail?, creditCardObjectString: String): Single<DataResult<Unit>>
    fun getCreditCardNumber(): String
    fun clearShoppingCart()
    fun cleanUpCartRelatedCache()
    fun clearOrderDetailsData()
    fun isSetUpAutoRefillFeatureEnabled(): Boolean
    fun getAutoRefillBannerAemContent(): OrderConfirmationAemContent?
    fun getPharmacyNotificationsBannerAemContent(): PharmacyNotificationsBanner?
    fun fetchOrderDetails(isForSelf: Boolean): Single<DataResult<OrderListResponse>>
    fun getAllOrderStatusForSelectedProxy(isForSelf: Boolean, relID: String): List<OrderDetail>
    fun isEntitlementForOrderStatusNewEndPoints(): Boolean
    fun isEntitledForTempusWebview(): Boolean
    /**
     * Nullable, because a lookup by order number can find no order.
     */
    fun getOrderDetailsForOrderNumber(orderNumber: String, isForSelf: Boolean, relID: String): OrderDetail?
    fun getAutoRefillSnackBarResponse(isTurnOn: Boolean): Single<DataResult<AutoRefillSnackBarResponse>>
    fun getSnackBarContent(): SnackBarContent?
    fun isMocaEnabled(): Boolean
    fun isNewPharmacyLocatorEntitled(): Boolean
    /**
     * Scoped like the order list calls, by isForSelf and relation id, for one order.
     */
    fun getRxInfoForSelectedProxy(orderDetail: OrderDetail, isForSelf: Boolean, relID: String): List<RxGroupStatus>
    fun getDepartment(nhinId: String?): FacilityDetails?
    fun getQrCodeUrl(orderDetail: OrderDetail): String?
    fun getSubtitleFormattedMapping(relId: String, isForSelf: Boolean): Map<String, String>
    fun getStatusLabel(orderDetail: OrderDetail): String
    /**
     * The order type is a raw string, the same kind of value isPickupOrder takes.
     */
    fun getStatusStepByOrderType(orderType: String, pickupStep: String, mailStep: String): String
    fun getOrderPlacerInfo(orderDetail: OrderDetail): MutableList<String>
    fun getProxyName(relID: String): String
    /**
     * All four inputs may be null, but the result is always a non-null String.
     */
    fun getErrorMessage(rxStatusErrorKey: String?, date: String?, phoneNumber: String?, mocaPhoneNumber: String?): String
    fun isPickupOrder(orderType: String): Boolean
    fun isOrderPlacedByKpCareTeam(orderDetail: OrderDetail): Boolean
    fun isEntitledForOrderStatusFeature(): Boolean
    fun getSelectedProxy(): Proxy?
    fun isPharmacyOrderStatusEntitled(): Boolean
    fun isPharmacyMedicationEntitled(): Boolean
    fun isRefillsEntitlementEntitled(): Boolean
    fun isSeamLessPaymentEntitled(): Boolean
    fun orderUpdatesNotificationsEnabledForPushOrSms(): Boolean
}
