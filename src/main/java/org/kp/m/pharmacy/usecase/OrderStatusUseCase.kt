/*
 * Serves the pharmacy order status screens. It fetches the member's order list from the remote
 * source and caches it. Later queries filter that cached list down to the selected member or proxy
 * at two levels: whole orders, and then the prescription groups inside one order. Labels,
 * subtitles, snackbar text and error messages are built from content objects returned by
 * ContentValuesUtil and filled in through getAemFormatData and OrderStatusFormatter. Queries on
 * the cached list depend on fetchOrderDetails having stored a response first. Payment updates
 * write the parsed card into the shared order session before the order is sent.
 */
package org.kp.m.pharmacy.usecase

import android.content.Context
import android.location.Location
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.m.commons.util.LocationHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.MemberType
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.data.model.AutoRefillSnackBarResponse
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.PharmacyNotificationsBanner
import org.kp.m.pharmacy.data.model.aem.RxStatusDetail
import org.kp.m.pharmacy.orderdetails.repository.local.OrderDetailsLocalDataSource
import org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteDataSource
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderListResponse
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxGroupStatus
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.shouldHideStatusLabel
import org.kp.m.pharmacy.orderdetails.usecase.OrderType
import org.kp.m.pharmacy.orderdetails.usecase.RxErrorKeys
import org.kp.m.pharmacy.orderdetails.usecase.RxStatus
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.remote.responsemodel.SnackBarContent
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.PaymentCardResponse
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.usecase.OrderStatusUtil.OrderStatusFormatter
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements PharmacyOrderFacade over remote and local data sources, entitlement and
 * feature-access checks, and the session. The injected PharmacyOrderSession is shared state:
 * saveCreditCardDetails writes it and getCreditCardNumber reads it.
 */
class OrderStatusUseCase(
    private val orderStatusRemoteRepository: OrderDetailsRemoteDataSource,
    private val orderStatusLocalRepository: OrderDetailsLocalDataSource,
    private val pharmacyLocalRepository: PharmacyCache,
    private val entitlementsManager: EntitlementRepository,
    private val kpSessionManager: SessionManager,
    private val locationUtil: LocationHelper,
    private val pharmacyModule: PharmacyModule,
    private val context: Context,
    private val pharmacyUseCase: PharmacyUseCases,
    private val logger: KaiserDeviceLog,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val gson: Gson,
    private val pharmacyOrder: PharmacyOrderSession,
    private val featureAccessManager: AccessLevelProvider
) : PharmacyOrderFacade {
    override fun getAllOrderStatusForSelectedProxyObservable(
        isForSelf: Boolean,
        relId: String
    ): Single<List<OrderDetail>> {
        // fromCallable defers the filtering until subscription, so the list reflects what the
        // cache holds when the Single is subscribed, not when this method was called.
        return Single.fromCallable { getAllOrderStatusForSelectedProxy(isForSelf, relId) }
    }

    override fun fetchDrugDetailsForOrder(
        isForSelf: Boolean,
        relation: String,
        relid: String,
        orderDetail: OrderDetail
    ): Single<DataResult<ArrayList<PrescriptionDetails>>> {
        // IDs come from every group of the order in group order, and duplicates are kept, so the
        // local lookup receives one entry per prescription line.
        val prescriptionIds = getKpRxNumbers(orderDetail)
        return orderStatusLocalRepository.getPrescriptionsByOrder(
            isForSelf,
            relation,
            relid,
            prescriptionIds
        )
    }

    override fun updateOrderPayment(
        orderDetails: OrderDetail?,
        creditCardObjectString: String
    ): Single<DataResult<Unit>> {
        // A null order fails the returned Single at once, and nothing is parsed or sent.
        return if (orderDetails == null) {
            Single.error(IllegalStateException("Order Details is Null"))
        } else {
            // The card is parsed and stored when this method is called, not on subscription, and
            // it stays stored even if the remote payment call later fails.
            saveCreditCardDetails(creditCardObjectString)
            // An error from the remote call becomes DataResult.Error instead of failing the
            // Single, and an empty completion becomes Success(Unit) through the toSingle default.
            orderStatusRemoteRepository.putPaymentOrder(orderDetails)
                .onErrorReturn {
                    DataResult.Error(it)
                }
                .toSingle(DataResult.Success(Unit))
        }
    }

    override fun getCreditCardNumber(): String {
        // Returns the number of the card last stored by saveCreditCardDetails. If no card was
        // parsed, it reads whatever the session currently holds.
        return pharmacyOrder.creditCardDetails.ccNumber
    }

    override fun clearShoppingCart() {
        pharmacyModule.clearShoppingCart()
    }

    override fun cleanUpCartRelatedCache() {
        pharmacyModule.cleanUpCartRelatedCache(context)
    }

    override fun clearOrderDetailsData() {
        // The cached order status response is the source for all member filtering in this class,
        // so it is cleared together with the cart caches.
        pharmacyLocalRepository.clearOrderStatusResponse()
        cleanUpCartRelatedCache()
    }

    override fun isSetUpAutoRefillFeatureEnabled(): Boolean {
        // Only the GRANTED level enables the feature; every other access level returns false.
        return (featureAccessManager.getAccessLevel(Feature.SHOW_SETUP_AUTO_REFILL) ==
            FeatureAccessLevel.GRANTED)
    }

    override fun getAutoRefillBannerAemContent(): OrderConfirmationAemContent? {
        return ContentValuesUtil.getOrderConfirmationContent()
    }

    override fun getPharmacyNotificationsBannerAemContent(): PharmacyNotificationsBanner? {
        return ContentValuesUtil.getPharmacyNotificationBannerContent()
    }

    fun getKpRxNumbers(orderDetail: OrderDetail): MutableList<String> {
        // Flattens every prescription group into one list of kpRxNum values. An order with no
        // groups, or groups with no entries, yields an empty list.
        val kpRxNumbers = mutableListOf<String>()
        orderDetail.rxList.forEach { rxGroup ->
            rxGroup.rxInfoList.forEach { rxInfo ->
                kpRxNumbers.add(rxInfo.kpRxNum)
            }
        }
        return kpRxNumbers
    }

    override fun fetchOrderDetails(isForSelf: Boolean): Single<DataResult<OrderListResponse>> {
        // Unless all three entitlements are held, no network call is made and an empty order list
        // is returned as a success.
        return if (isEntitledForOrderStatusFeature()) {
            // Stream errors are turned into an empty success, and an empty completion also gives
            // an empty success. Callers therefore see a failed fetch the same way as having no
            // orders.
            orderStatusRemoteRepository.fetchOrderDetails(isForSelf)
                .doOnSuccess { response ->
                    if (response is DataResult.Success) {
                        // If the success payload is not an OrderListResponse, the cast throws
                        // inside doOnSuccess, and the downstream onErrorReturn turns that into an
                        // empty success.
                        pharmacyLocalRepository.setOrderStatusResponse(response.data as OrderListResponse)
                    }
                }
                .onErrorReturn { DataResult.Success(OrderListResponse(listOf())) }
                .toSingle(DataResult.Success(OrderListResponse(listOf())))
        } else {
            Single.just(DataResult.Success(OrderListResponse(listOf())))
        }
    }

    // Keeps the orders that contain at least one prescription belonging to the selected member.
    override fun getAllOrderStatusForSelectedProxy(isForSelf: Boolean, relID: String): List<OrderDetail> {
        // Reads only the cache written by fetchOrderDetails; this method makes no network call.
        val orderStatusList = pharmacyLocalRepository.orderStatus?.orderStatusList
        if (orderStatusList.isNullOrEmpty()) {
            return emptyList()
        }
        return orderStatusList.filter {
            it.rxList.any { rx ->
                rx.rxInfoList.any { rxDrug ->
                    if (isForSelf) {
                        // For self, any subscriber entry counts whatever its idValue.
                        // getRxInfoForSelectedProxy additionally requires the idValue to equal the
                        // session GUID, so an order can pass this filter and still lose groups
                        // when it is trimmed later.
                        rxDrug.idType == MemberType.SUBSCRIBER.type ||
                            rxDrug.idType == MemberType.SOME_ONE_ELSE.type
                    } else {
                        // Proxy entries must match both the type and the relationship ID. Example:
                        // relID "A1" keeps an order holding a PROXY entry with idValue "A1", and
                        // drops an order whose only entry is a PROXY entry with "B2".
                        rxDrug.idType == MemberType.PROXY.type &&
                            relID == rxDrug.idValue
                    }
                }
            }
        }
    }

    override fun isEntitlementForOrderStatusNewEndPoints(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.CHANGE_BASE_URL_ORDER_STATUS)
    }

    override fun isEntitledForTempusWebview(): Boolean {
        return pharmacyUseCase.isEntitledForTempusWebview()
    }

    override fun getOrderDetailsForOrderNumber(orderNumber: String, isForSelf: Boolean, relID: String): OrderDetail? {
        // The lookup runs on the member-filtered list, so an order number that belongs only to
        // another member returns null. If order numbers repeat, the first match wins.
        return getAllOrderStatusForSelectedProxy(isForSelf, relID).find {
            it.orderNumber == orderNumber
        }?.let {
            // copy leaves the cached order untouched and returns an order whose rxList holds only
            // the groups and entries that match the selected member.
            it.copy(
                rxList = getRxInfoForSelectedProxy(
                    orderDetail = it,
                    isForSelf = isForSelf,
                    relID = relID
                )
            )
        }
    }

    override fun getAutoRefillSnackBarResponse(isTurnOn: Boolean): Single<DataResult<AutoRefillSnackBarResponse>> {
        val autoRefillSnackBarContent = ContentValuesUtil.getAutoRefillSnackBarContent()
        val selectedProxy = getSelectedProxy()
        val resultToReturn = autoRefillSnackBarContent?.let {
            // The turnOn text is used when enabling, and the dismiss text otherwise; the same
            // close accessibility label is used in both cases.
            val msg = if (isTurnOn)
                it.turnOn
            else
                it.dismiss
            val snackBarActionText = getValidAemContent(msg)
            val closeAccessibilityText = getValidAemContent(it.closeAccessLabel)
            // relation is null when the cache holds no selected proxy, and it is passed through
            // unchanged.
            val relation = selectedProxy?.relation
            Single.just<DataResult<AutoRefillSnackBarResponse>>(
                DataResult.Success(
                    AutoRefillSnackBarResponse(
                        snackBarActionText,
                        closeAccessibilityText,
                        relation
                    )
                )
            )
        }
        // Missing snackbar content produces an Error result inside a successful Single, not a
        // failed Single.
        return resultToReturn
            ?: Single.just(DataResult.Error(IllegalStateException("Error getting aem content")))
    }

    override fun getSnackBarContent(): SnackBarContent? {
        return ContentValuesUtil.getSnackBarContent()
    }

    override fun isMocaEnabled(): Boolean {
        // Unlike isSetUpAutoRefillFeatureEnabled, this returns true only for the NOT_ENABLED
        // level, and any other level gives false. The result is passed as the MOCA flag into
        // status lookup and subtitle formatting.
        return featureAccessManager.getAccessLevel(Feature.SHOW_MOCA_PAYMENT_ISSUE) ==
            FeatureAccessLevel.NOT_ENABLED
    }

    override fun isNewPharmacyLocatorEntitled(): Boolean {
        return pharmacyUseCase.isEntitledPharmacyLocatorInventory()
    }

    /**
     * For self, subscriber entries must carry the session GUID as their idValue, while
     * SOME_ONE_ELSE entries are kept whatever their idValue. For a proxy, both the PROXY type and
     * the relID must match.
     */
    override fun getRxInfoForSelectedProxy(orderDetail: OrderDetail, isForSelf: Boolean, relID: String): List<RxGroupStatus> {
        val matchingRxGroups = mutableListOf<RxGroupStatus>()
        // Groups keep their original order. Inside each group only the matching entries survive.
        orderDetail.rxList.forEach { rxGroup ->
            val matchingRxInfoList = rxGroup.rxInfoList.filter { rxDrug ->
                if (isForSelf) {
                    (rxDrug.idType == MemberType.SUBSCRIBER.type &&
                        kpSessionManager.getGuId() == rxDrug.idValue) ||
                        rxDrug.idType == MemberType.SOME_ONE_ELSE.type
                } else {
                    rxDrug.idType == MemberType.PROXY.type &&
                        relID == rxDrug.idValue
                }
            }
            // A group with no matching entries is dropped instead of being kept empty. Example: a
            // group holding [SUBSCRIBER with the session GUID, PROXY] becomes a copy with only the
            // first entry when isForSelf is true. A group holding only PROXY entries is skipped in
            // that case.
            if (matchingRxInfoList.isNotEmpty()) {
                val filteredRxGroup: RxGroupStatus = rxGroup.copy(rxInfoList = matchingRxInfoList)
                matchingRxGroups.add(filteredRxGroup)
            }
        }
        return matchingRxGroups
    }

    override fun getDepartment(nhinId: String?): FacilityDetails? {
        var location: Location? = null
        // The current location is read only when location is available. Otherwise null is passed
        // along with the availability flag, and the local source looks up the department by nhinId
        // either way.
        if (locationUtil.isLocationAvailable()) {
            location = locationUtil.getCurrentLocation()
        }
        return orderStatusLocalRepository.getDepartmentDetails(nhinId, locationUtil.isLocationAvailable(), location)
    }

    override fun getQrCodeUrl(orderDetail: OrderDetail): String? {
        // Takes the first group whose digital status is ready for pickup, and the first entry of
        // that group. get(0) throws if that group's entry list is empty.
        val rxInfo = orderDetail.rxList.find { rx ->
            rx.rxDigitalStatus == RxStatus.READY_FOR_PICKUP.status
        }?.rxInfoList?.get(0)
        // When no group is ready for pickup, the result is an empty string, not null, even though
        // the return type allows null.
        return if (rxInfo != null) {
            orderStatusRemoteRepository.getPrescriptionQRCodeUrl(rxInfo.nhinId)
        } else {
            ""
        }
    }

    override fun getSubtitleFormattedMapping(relId: String, isForSelf: Boolean): Map<String, String> {
        // Subtitles are built only for orders visible to the selected member, taken from the
        // cached list.
        val orderDetails = getAllOrderStatusForSelectedProxy(isForSelf, relId)
        val orderStatusContent = ContentValuesUtil.getOrderStatusContent()
        val statusMap = orderStatusContent?.digitalOrderStatusMap
        // LinkedHashMap keeps the filtered order sequence. Orders without a number are skipped. A
        // repeated order number keeps its last subtitle, in the position of its first insertion.
        return LinkedHashMap<String, String>().apply {
            orderDetails.forEach { orderDetail ->
                val statusVal = statusMap?.get(orderDetail.status(isMocaEnabled()))
                // The department lookup, which may read the device location, runs only for orders
                // ready for pickup. Other orders pass a null department name to the formatter.
                val depInfo = if (orderDetail.digitalOrderStatus.equals(OrderStatus.READYFORPICKUP.status)) {
                    getDepartment(orderDetail.nhinId)
                } else null
                val subText = OrderStatusFormatter.getOrderStatusDataSubText(
                    orderDetail,
                    statusVal,
                    false,
                    isMocaEnabled()
                )
                orderDetail.orderNumber?.let { orderNumber ->
                    val subTitle = OrderStatusFormatter.getFormattedSubtitleForOrder(
                        orderDetail,
                        subText,
                        depInfo?.departmentName, logger, isMocaEnabled()
                    )
                    put(orderNumber, subTitle)
                }
            }
        }
    }

    override fun getStatusLabel(orderDetail: OrderDetail): String {
        // Pickup types get a picked-up or pickup date label. Mail and delivery types get a shipped
        // date or a delivery title. Any other order type, including null, gives an empty label.
        return when (orderDetail.orderType) {
            OrderType.PICKUP.type,
            OrderType.PRIORITY_PICKUP.type,
            OrderType.KIOSK_PICKUP.type -> {
                getPickupStatusLabel(orderDetail)
            }
            OrderType.MAIL.type,
            OrderType.DELIVERY.type,
            OrderType.NEXT_DAY_DELIVERY.type,
            OrderType.SAME_DAY_DELIVERY.type -> {
                getShippedOrDateLabel(orderDetail)
            }
            else -> {
                ""
            }
        }.exhaustive
    }

    override fun getStatusStepByOrderType(orderType: String, pickupStep: String, mailStep: String): String {
        // The pickup step is chosen for the three types isPickupOrder recognises; every other
        // type, including unknown ones, gets the mail step.
        return if (isPickupOrder(orderType))
            pickupStep
        else
            mailStep
    }
    override fun getOrderPlacerInfo(orderDetail: OrderDetail): MutableList<String> {
        val orderPlacerInfo = mutableListOf<String>()
        // The first element is the placer's proxy name, which is empty when idValue is not in the
        // session's proxy map. It is followed by whatever date and time strings the formatter
        // returns for the placed date.
        orderPlacerInfo.add(getProxyName(orderDetail.idValue))
        orderPlacerInfo.addAll(
            OrderStatusFormatter.getFormattedDateAndTime(
                orderDetail.orderPlacedDate,
                true,
                logger = logger
            )
        )
        return orderPlacerInfo
    }

    override fun getProxyName(relID: String): String {
        // Looks up relID in the current user session's proxy map; an unknown ID gives an empty
        // string.
        return kpSessionManager.getUserSession().proxyList[relID]?.name ?: ""
    }

    override fun getErrorMessage(
        rxStatusErrorKey: String?,
        date: String?,
        phoneNumber: String?,
        mocaPhoneNumber: String?
    ): String {
        // Every branch below reads its text from this single rxStatusDetail object.
        val orderStatusRxStatusDetailContent =
            ContentValuesUtil.getOrderStatusContent().rxStatusDetail
        // A null phone number skips formatting and stays null.
        val faciltyFormattedPhone = if (phoneNumber != null) (PhoneNumberFormatter.formatPhoneNumber(
            phoneNumber,
            "{0}-{1}-{2}"
        )) else null
        // This flag only records whether a non-blank formatted facility phone exists. Branches
        // with a phone placeholder use it to choose between the formatted message and its fallback
        // text.
        val flagToDisplayAutoRefillDescription = !faciltyFormattedPhone.isNullOrBlank()
        // The key is compared with each RxErrorKeys value's errorKeys string. A null or
        // unrecognised key returns an empty string.
        return when (rxStatusErrorKey) {
            RxErrorKeys.REFILLTOOSOON.errorKeys -> getRefillTooSoonMessage(
                date,
                orderStatusRxStatusDetailContent
            )

            RxErrorKeys.OUTOFSTOCK.errorKeys ->
                orderStatusRxStatusDetailContent.outOfStock

            // PAYMENT_ISSUE is formatted with the phone even when it is null, because this branch
            // does not check the flag.
            RxErrorKeys.PAYMENT_ISSUE.errorKeys ->
                getAemFormatData(orderStatusRxStatusDetailContent.paymentIssue, listOf(faciltyFormattedPhone))

            RxErrorKeys.CONTACTPRESCRIBER.errorKeys -> orderStatusRxStatusDetailContent.contactPrescriber
            RxErrorKeys.APPOINTMENTREQUIRED.errorKeys -> orderStatusRxStatusDetailContent.appointmentRequired
            RxErrorKeys.CONSULTATION_FIRST_FILL.errorKeys ->
                orderStatusRxStatusDetailContent.consultationFirstFill

            RxErrorKeys.BILLING_ISSUES.errorKeys -> {
                // Example: a phone that formats to a non-blank value fills the billingIssues
                // placeholder, while a null phone returns billingIssuesFallback. The other
                // phone-dependent keys follow the same pattern.
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(orderStatusRxStatusDetailContent.billingIssues, listOf(faciltyFormattedPhone))
                } else {
                    orderStatusRxStatusDetailContent.billingIssuesFallback
                }
            }

            RxErrorKeys.AUTH_PENDING.errorKeys -> orderStatusRxStatusDetailContent.inprogressRarPending
            RxErrorKeys.RX_DISCONTINUED.errorKeys -> orderStatusRxStatusDetailContent.rxDiscontinued
            RxErrorKeys.MOCA_CARD_CANCEL.errorKeys -> orderStatusRxStatusDetailContent.mocaCardCancel
            RxErrorKeys.CANCEL_RX_DISCONTINUED.errorKeys -> orderStatusRxStatusDetailContent.cancelRxDiscontinued
            RxErrorKeys.INPROGRESS_COMPLETION_FILL.errorKeys ->
                orderStatusRxStatusDetailContent.inprogressCompletionFill

            RxErrorKeys.INPROGRESS_PARTIAL_FILL.errorKeys ->
                orderStatusRxStatusDetailContent.inprogressPartialFill

            RxErrorKeys.REFILL_PENDING_AUTH.errorKeys -> orderStatusRxStatusDetailContent.refillPendingAuthorization

            RxErrorKeys.WE_HAVE_A_QUESTION.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(
                        orderStatusRxStatusDetailContent.weHaveAQuestion,
                        listOf(faciltyFormattedPhone)
                    )
                } else {
                    orderStatusRxStatusDetailContent.weHaveAQuestionFallback
                }
            }

            RxErrorKeys.COPAY_REVIEW.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(
                        orderStatusRxStatusDetailContent.copayReview,
                        listOf(faciltyFormattedPhone)
                    )
                } else {
                    orderStatusRxStatusDetailContent.copayReviewFallback
                }
            }

            RxErrorKeys.NON_MEMBER.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(orderStatusRxStatusDetailContent.nonMember, listOf(faciltyFormattedPhone))
                } else {
                    orderStatusRxStatusDetailContent.nonMemberFallback
                }
            }

            RxErrorKeys.NON_MAILABLE.errorKeys -> orderStatusRxStatusDetailContent.nonMailable
            RxErrorKeys.OEDER_DELAY.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(orderStatusRxStatusDetailContent.orderDelay, listOf(faciltyFormattedPhone))
                } else {
                    orderStatusRxStatusDetailContent.orderDelayFallback
                }
            }

            RxErrorKeys.PENDING_PAYMENT.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(orderStatusRxStatusDetailContent.pendingPayment, listOf(faciltyFormattedPhone))
                } else {
                    orderStatusRxStatusDetailContent.pendingPaymentFallback
                }
            }

            RxErrorKeys.REFILL_AUTHORIZATION_DENIED.errorKeys ->
                orderStatusRxStatusDetailContent.refillAuthorizationDenied

            RxErrorKeys.RX_PRICE_GREATER_THAN_THRESHOLD.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(
                        orderStatusRxStatusDetailContent.rxPriceGreaterThanThreshold,
                        listOf(faciltyFormattedPhone)
                    )
                } else {
                    orderStatusRxStatusDetailContent.rxPriceGreaterThanThresholdFallback
                }
            }
            // Most cancel keys return fixed text without a phone.
            // CANCEL_RX_PRICE_GREATER_THAN_THRESHOLD is the exception and follows the
            // phone-or-fallback rule.
            RxErrorKeys.CANCEL_BILLING_ISSUES.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelBillingIssues
            }
            RxErrorKeys.CANCEL_CONSULTATION_FIRST_FILL.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelConsultationFirstFill
            }
            RxErrorKeys.CANCEL_WE_HAVE_A_QUESTION.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelWeHaveAQuestion
            }
            RxErrorKeys.CANCEL_COPAY_REVIEW.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelCopayReview
            }
            RxErrorKeys.CANCEL_NON_MEMBER.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelNonMember
            }
            RxErrorKeys.CANCEL_NON_MAILABLE.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelNonMailable
            }
            RxErrorKeys.CANCEL_ORDER_DELAY.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelOrderDelay
            }
            RxErrorKeys.CANCEL_PENDING_PAYMENT.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelPendingPayment
            }
            RxErrorKeys.CANCEL_REFILL_AUTHORIZATION_DENIED.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelRefillAuthorizationDenied
            }
            RxErrorKeys.CANCEL_REFILL_TOO_SOON.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelRefillTooSoon
            }
            RxErrorKeys.CANCEL_RX_PRICE_GREATER_THAN_THRESHOLD.errorKeys -> {
                if (flagToDisplayAutoRefillDescription) {
                    getAemFormatData(
                        orderStatusRxStatusDetailContent.cancelRxPriceGreaterThanThreshold,
                        listOf(faciltyFormattedPhone)
                    )
                } else {
                    orderStatusRxStatusDetailContent.cancelRxPriceGreaterThanThresholdFallback
                }
            }
            RxErrorKeys.CANCEL_RX_DISCONTINUED_DUE_TO_RX_CHANGE.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelRxDiscontinuedDueToRxChange
            }
            RxErrorKeys.CANCEL_RX_DISCONTINUED_DUE_TO_NEW_TO_FOLLOW.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelRxDiscontinuedDueToNewToFollow
            }
            RxErrorKeys.CANCEL_RETURN_TO_STOCK.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelReturnToStock
            }
            RxErrorKeys.CANCEL_REFILL_DENIED.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelRefillDenied
            }
            RxErrorKeys.CANCEL_PAYMENT_ISSUE.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelPaymentIssue
            }
            RxErrorKeys.CANCEL_APPOINTMENT_REQUIRED.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelAppointmentRequired
            }
            RxErrorKeys.CANCEL_CONTACT_PRESCRIBER.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelContactPrescriber
            }
            // The three declined-style MOCA keys share one message. Like MOCA_CARD_EXPIRED, they
            // use mocaPhoneNumber as given instead of the formatted facility phone.
            RxErrorKeys.MOCA_CARD_DECLINED.errorKeys,
            RxErrorKeys.MOCA_CARD_REFERRAL.errorKeys,
            RxErrorKeys.MOCA_CARD_CEILING.errorKeys -> {
                getAemFormatData(orderStatusRxStatusDetailContent.mocaCardDeclined, listOf(mocaPhoneNumber))
            }
            RxErrorKeys.MOCA_CARD_EXPIRED.errorKeys -> {
                getAemFormatData(orderStatusRxStatusDetailContent.mocaCardExpired, listOf(mocaPhoneNumber))
            }
            RxErrorKeys.CANCEL_REFILL_PENDING_AUTHORIZATION.errorKeys -> {
                orderStatusRxStatusDetailContent.cancelRefillPendingAuthorization
            }

            else -> {
                ""
            }
        }.exhaustive
    }

    private fun getRefillTooSoonMessage(
        date: String?,
        orderStatusDetailData: RxStatusDetail
    ): String {
        // A null or blank date selects the fallback text. Otherwise the formatter's date strings
        // fill the refillTooSoon placeholders.
        return if (date.isNullOrBlank()) {
            orderStatusDetailData.refillTooSoonFallback
        } else {
            getAemFormatData(
                orderStatusDetailData.refillTooSoon,
                OrderStatusFormatter.getFormattedDateAndTime(
                    date,
                    false,
                    logger = logger
                )
            )
        }
    }

    private fun getOrderTitleText(orderDetail: OrderDetail): String {
        // Mail orders get a fixed title. Same-day and next-day titles need a committed date and
        // are empty without one. All other types get an empty title.
        return when (orderDetail.orderType) {
            OrderType.MAIL.type -> {
                ContentValuesUtil.getOrderStatusContent().orderTitle.mailOrder
            }
            OrderType.SAME_DAY_DELIVERY.type -> {
                if (hasCommittedDate(orderDetail)) {
                    getAemFormatData(
                        ContentValuesUtil.getOrderStatusContent().orderTitle.sddOrder,
                        OrderStatusFormatter.getFormattedDateAndTime(
                            orderDetail.orderCommittedDate,
                            true,
                            logger = logger
                        )
                    )
                } else {
                    ""
                }
            }
            OrderType.NEXT_DAY_DELIVERY.type -> {
                if (hasCommittedDate(orderDetail)) {
                    // Next-day formatting passes no boolean, so the formatter's default for that
                    // parameter applies; the same-day branch passes true.
                    getAemFormatData(
                        ContentValuesUtil.getOrderStatusContent().orderTitle.nddOrder,
                        OrderStatusFormatter.getFormattedDateAndTime(
                            orderDetail.orderCommittedDate, logger = logger
                        )
                    )
                } else {
                    ""
                }
            }
            else -> ""
        }.exhaustive
    }

    private fun getShippedOrDateLabel(orderDetail: OrderDetail): String {
        // Shipped or complete orders that have a completion date show the shipped-on text.
        // Otherwise getOrderTitleText decides, so a shipped order without a completion date falls
        // back to its type title.
        return if ((orderDetail.digitalOrderStatus == OrderStatus.SHIPPED.status ||
                orderDetail.digitalOrderStatus == OrderStatus.COMPLETE.status) &&
            orderDetail.orderCompletedDate != null
        ) {
            getAemFormatData(
                ContentValuesUtil.getOrderStatusContent().orderTitle.shippedOn,
                OrderStatusFormatter.getFormattedDateAndTime(
                    orderDetail.orderCompletedDate,
                    true,
                    logger = logger
                )
            )
        } else {
            getOrderTitleText(orderDetail)
        }
    }

    private fun getPickupStatusLabel(orderDetail: OrderDetail): String {
        // Checks run in priority order: a hidden label gives empty text, then a completed order
        // with a date gives the picked-up text, then a committed date gives the pickup text, and
        // anything else gives empty text.
        return if (orderDetail.shouldHideStatusLabel()) ""
        else if (orderDetail.digitalOrderStatus == OrderStatus.COMPLETE.status &&
            orderDetail.orderCompletedDate != null
        ) {
            getAemFormatData(
                ContentValuesUtil.getOrderStatusContent().orderTitle.pickedUpOn,
                OrderStatusFormatter.getFormattedDateAndTime(
                    orderDetail.orderCompletedDate,
                    true,
                    logger = logger
                )
            )
        } else if (hasCommittedDate(orderDetail)) {
            getAemFormatData(
                ContentValuesUtil.getOrderStatusContent().orderTitle.pickupOn,
                OrderStatusFormatter.getFormattedDateAndTime(
                    orderDetail.orderCommittedDate,
                    true,
                    logger = logger
                )
            )
        } else ""
    }

    /**
     * Both the pickup label and the delivery titles use this check, so isNotKpBlank decides the
     * same way in each place what counts as a committed date.
     */
    private fun hasCommittedDate(orderDetail: OrderDetail): Boolean =
        orderDetail.orderCommittedDate.isNotKpBlank()

    fun saveCreditCardDetails(objectStr: String) {
        // Parsing happens synchronously, and Gson throws on malformed JSON.
        val paymentCardResponse =
            gson.fromJson(
                objectStr,
                PaymentCardResponse::class.java
            )

        // If parsing yields null, or the response has no card, the session keeps its previous card
        // details.
        if (paymentCardResponse != null) {
            val cardDetails = paymentCardResponse.card
            if (cardDetails != null) {
                // The expiry date is reformatted through AemDataFormatter before storage; all
                // other card fields are copied as parsed.
                pharmacyOrder.creditCardDetails = CreditCardDetails(
                    cardDetails.lastName,
                    cardDetails.firstName,
                    cardDetails.cardType,
                    cardDetails.ccNumber,
                    cardDetails.middleInitial,
                    cardDetails.paymentToken,
                    AemDataFormatter.getFormattedExpiryDate(cardDetails.expDate),
                    cardDetails.isDefaultCard,
                    cardDetails.isExpired,
                    cardDetails.zipCode
                )
            }
        }
    }

    /**
     * This is an exact, case-sensitive comparison with the three pickup OrderType strings.
     */
    override fun isPickupOrder(orderType: String) =
        (OrderType.PICKUP.type == orderType) ||
        (OrderType.PRIORITY_PICKUP.type == orderType) ||
        (OrderType.KIOSK_PICKUP.type == orderType)

    override fun isOrderPlacedByKpCareTeam(orderDetail: OrderDetail): Boolean {
        // An order counts as placed by the care team only when it has no order number and no
        // digital status, and its source is eScript or sureScript, compared ignoring case.
        return orderDetail.orderNumber.isKpBlank() &&
            orderDetail.digitalOrderStatus.isKpBlank() &&
            (orderDetail.orderSource.equals("eScript", true) ||
                orderDetail.orderSource.equals("sureScript", true))
    }

    override fun isEntitledForOrderStatusFeature(): Boolean {
        // All three entitlements must be held for self; fetchOrderDetails depends on this check to
        // decide whether to call the remote source.
        return isPharmacyOrderStatusEntitled() && isPharmacyMedicationEntitled() && isRefillsEntitlementEntitled()
    }

    override fun getSelectedProxy(): Proxy? {
        // Returns the proxy the cache holds. When it is null, getAutoRefillSnackBarResponse passes
        // a null relation.
        return pharmacyLocalRepository.selectedProxy
    }

    override fun isPharmacyOrderStatusEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_ORDER_STATUS)
    }

    override fun isPharmacyMedicationEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_MEDICATIONS)
    }

    override fun isRefillsEntitlementEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_REFILLS)
    }

    override fun isSeamLessPaymentEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.SEAMLESS_PAYMENT)
    }

    override fun orderUpdatesNotificationsEnabledForPushOrSms(): Boolean {
        // Only the order-confirmation preference is checked with the notification settings
        // provider.
        return notificationSettingsProviderUseCase.pharmacyNotificationsEnabledForPushOrSms(
            NotificationPreferenceType.ORDER_CONFIRMATION_PREFERENCE
        )
    }
}
