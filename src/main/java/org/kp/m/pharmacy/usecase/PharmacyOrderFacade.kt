package org.kp.m.pharmacy.usecase

import io.reactivex.Single
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.repository.remote.responsemodel.SnackBarContent

interface PharmacyOrderFacade {

    fun isEntitlementForOrderStatusNewEndPoints(): Boolean

    fun isEntitledForOrderStatusFeature(): Boolean

    fun isEntitledForTempusWebview(): Boolean

    /**
     * shouldFetchFromNetwork is passed on each fetch, so callers choose per call whether the
     * network is used.
     */
    fun fetchOrderDetails(shouldFetchFromNetwork: Boolean): Single<*>

    fun fetchDrugDetailsForOrder(shouldFetchFromNetwork: Boolean, rxNumber: String, refillRxNumber: String, orderDetail: OrderDetail): Single<*>

    fun getAllOrderStatusForSelectedProxyObservable(shouldFetchFromNetwork: Boolean, proxyId: String): Single<*>

    /**
     * Unlike getAllOrderStatusForSelectedProxyObservable, this returns the list directly and may
     * return null.
     */
    fun getAllOrderStatusForSelectedProxy(shouldFetchFromNetwork: Boolean, proxyId: String): List<OrderDetail>?

    fun getOrderDetailsForOrderNumber(orderNumber: String, shouldFetchFromNetwork: Boolean, proxyId: String): OrderDetail

    fun getStatusLabel(orderDetail: OrderDetail): String

    fun getSelectedProxy(): Proxy?

    fun getPharmacyNotificationsBannerAemContent(): PharmacyNotificationsBanner?

    fun getAutoRefillBannerAemContent(): OrderConfirmationAemContent?
    fun clearOrderDetailsData()

    fun getSubtitleFormattedMapping(status: String, isUserAlreadyShopping: Boolean): Map<String, String>

    /**
     * defaultMessage is supplied by the caller, alongside the title and body for appErrorCode.
     */
    fun getErrorMessage(appErrorCode: String, title: String, body: String, defaultMessage: String): String

    fun getOrderPlacerInfo(orderDetail: OrderDetail): List<String>

    fun isOrderPlacedByKpCareTeam(orderDetail: OrderDetail): Boolean

    fun isSetUpAutoRefillFeatureEnabled(): Boolean

    fun isPickupOrder(type: String): Boolean

    fun getQrCodeUrl(orderDetail: OrderDetail): String

    /**
     * page defaults to an empty string, so callers with no page context can omit it.
     */
    fun getStatusStepByOrderType(orderDetail: String, status: String, page: String = ""): String

    fun getProxyName(proxyId: String): String

    fun orderUpdatesNotificationsEnabledForPushOrSms(): Boolean

    fun cleanUpCartRelatedCache()
    fun clearShoppingCart()
    fun getDepartment(departmentId: String): FacilityDetails?
    fun getSnackBarContent(): SnackBarContent?
    fun getAutoRefillSnackBarResponse(isAtCheckout: Boolean): Single<*>
    /**
     * The payment request id is passed with the whole OrderDetail rather than an order number.
     */
    fun updateOrderPayment(orderDetail : OrderDetail, mocaPaymentRequestId: String): Single<*>
    fun isSeamLessPaymentEntitled(): Boolean
    fun isMocaEnabled(): Boolean
    fun isNewPharmacyLocatorEntitled(): Boolean
    fun getCreditCardNumber(): String
}
