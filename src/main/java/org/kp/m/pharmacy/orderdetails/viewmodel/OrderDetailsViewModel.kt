/*
 * Builds the order-details screen as one flat list of ViewTypeItem rows from an order held by
 * PharmacyOrderFacade, and sends navigation, call and web-view requests as SingleEvent actions.
 * fetchPrescriptionDetails puts the screen into a loading state and looks up the order. It then
 * fetches drug details off the main thread, and on success updateOrderDetailsState records screen
 * views and rebuilds the rows through convertToOrderDetailsItemState. A payment update runs
 * updateCreditCardDetails, updateOrderPayment, fetchUpdatedOrderDetails, handleOrderStatusResult
 * and handleProxyOrderNavigation in turn, and the last of these sets isPaymentResolved and
 * rebuilds the rows. These steps share the view state (orderNumber, isSelf, relID, proxyRelation,
 * paymentInfo, isPaymentResolved), which later steps read back, and every Rx subscription is kept
 * in disposables.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel

import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.isPaymentError
import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.R
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityAddressFormatter
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.R as PharmacyR
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent
import org.kp.m.pharmacy.data.model.aem.OrderStatusObject
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.PaymentInfo
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxGroupStatus
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.RxInfo
import org.kp.m.pharmacy.orderdetails.usecase.OrderType
import org.kp.m.pharmacy.orderdetails.usecase.RxStatus
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusCanceledOrBlankItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusErrorItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderStatusItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.OrderSubmissionItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PaymentIssueItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PharmacyDetailsItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.PhoneItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.HoursItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxDetailItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxStatusItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.RxTrackingItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.SeparatorItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.ShippingDetailItemState
import org.kp.m.pharmacy.orderdetails.viewmodel.itemstate.getOrderStatusItemState
import org.kp.m.pharmacy.usecase.OrderStatusUtil
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.usecase.formatCopayEstimatedCost
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Declares no mutable fields of its own: screen data lives in the inherited mutableViewState,
 * one-shot navigation requests go to mutableViewEvents, and Rx subscriptions are added to
 * disposables. The four constructor collaborators supply order data, audit records, analytics and
 * device logging.
 */
class OrderDetailsViewModel(
    private val orderStatusUseCase: PharmacyOrderFacade,
    private val auditLoggerUseCase: AuditLoggerUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog) : BaseViewModel2<OrderDetailsViewState, OrderDetailsAction>() {

    /**
     * Decides which event navigateToPaymentWebView emits: OpenHelp when entitled,
     * ReloadOrderDetails otherwise.
     */
    fun isTempusWebviewEntitled() = orderStatusUseCase.isEntitledForTempusWebview()

    /**
     * Flattens the rxInfoList of every group and counts the distinct nhinId values, returning true
     * when there are more than one. Example: ids A, A, B give the set {A, B} of size 2, so the
     * result is true. An order with no prescriptions gives an empty set and false.
     */
    private fun hasMultipleNhinIds(orderDetail: OrderDetail): Boolean {
        val allRxInfo = orderDetail.rxList.flatMap { it.rxInfoList }
        val nhinIdList = allRxInfo.map { it.nhinId }
        return nhinIdList.toSet().size > 1
    }

    /**
     * Also chooses between the two payment-resolved subtitles and the two banner-impression values
     * in recordPaymentUpdatedImpression.
     */
    fun areOrderUpdatesNotificationsEnabled(): Boolean =
        orderStatusUseCase.orderUpdatesNotificationsEnabledForPushOrSms()

    /**
     * Shared by onPharmacyAddressClick and onMapClicked. It records the map tap first, then asks
     * the view to open a map with the department and the address string already formatted in the
     * row.
     */
    private fun navigateToMap(pharmacyDetailsItemState: PharmacyDetailsItemState) {
        addAnalyticForButtonTap("Pharmacy:Order Details Landing:Map Tap")
        mutableViewEvents.value = SingleEvent(
            OrderDetailsAction.LaunchGoogleMap(
                pharmacyDetailsItemState.department,
                pharmacyDetailsItemState.formattedAddress
            )
        )
    }

    /**
     * Runs only after a successful drug-details fetch. convertToOrderDetailsItemState reads
     * isPaymentResolved and paymentInfo from the current state, so the rows reflect whatever
     * handleProxyOrderNavigation stored before the fetch started.
     */
    private fun updateOrderDetailsState(
        orderDetail: OrderDetail,
        drugDetailsList: List<PrescriptionDetails>,
        proxyRelation: String,
        isFromOrderConfFlow: Boolean
    ) {
        // Both recorders run on every rebuild, so one load can log two screen views: a
        // submitted-status one and, for some digital statuses, a status-specific one.
        recordOrderScreenView(orderDetail)
        recordDigitalStatusScreenView(orderDetail)

        val orderDetailsItems = convertToOrderDetailsItemState(
            orderDetail,
            drugDetailsList,
            proxyRelation,
            isFromOrderConfFlow
        )

        // copy keeps orderNumber, relID, isSelf, proxyRelation and the payment fields, and
        // replaces only loading, title, rows and the order itself.
        val currentState = viewState.value
        mutableViewState.value = currentState?.copy(
            isLoading = false,
            screenTitle = ContentValuesUtil.getOrderStatusContent().orderDetailsTitle,
            baseOrderDetailsItemStates = orderDetailsItems,
            orderDetail = orderDetail
        )
    }

    /**
     * Called after an order-status refetch succeeds. It needs an existing view state for the
     * stored identifiers and returns silently without one. With a selected proxy it marks the
     * payment as resolved, rebuilds the screen and emits NavigateBack. Without a proxy it logs and
     * leaves through hideLoadingState, which emits ReturnToOrders.
     */
    fun handleProxyOrderNavigation() {
        val currentState = viewState.value ?: return
        orderStatusUseCase.getSelectedProxy()?.let {
            // The single PaymentInfo carrying the stored card's last four digits becomes the
            // fallback list that convertToOrderDetailsItemState uses when the refetched order has
            // no paymentInfo of its own.
            mutableViewState.value = viewState.value?.copy(
                isPaymentResolved = true,
                paymentInfo = listOf(
                    PaymentInfo(lastFourDigits = orderStatusUseCase.getCreditCardNumber())
                )
            )

            // Must come after the state update above: fetchPrescriptionDetails copies the current
            // state, so isPaymentResolved = true carries into the rebuild and the resolved banner
            // appears. isFromOrderConfFlow is false here, so prescriptions stay orderable.
            fetchPrescriptionDetails(
                currentState.orderNumber,
                currentState.isSelf,
                currentState.relID,
                currentState.proxyRelation,
                false
            )
            // Emitted right away while the drug-details fetch is still pending, so the rows
            // refresh later when that fetch completes.
            mutableViewEvents.value = SingleEvent(OrderDetailsAction.NavigateBack)
        } ?: run {
            logger.e(
                "Pharmacy:OrderDetailsViewModel",
                "navigating to order details is failed.Proxy information is not available"
            )
            hideLoadingState()
        }
    }

    /**
     * Picks one of two names from the order type alone, whatever the digital status is. Non-pickup
     * orders get the US Mail name.
     */
    private fun recordOrderScreenView(orderDetail: OrderDetail) {
        if (orderStatusUseCase.isPickupOrder(orderDetail.orderType)) {
            recordScreenView("Order Details Landing:Order Submitted to Pharmacy Status")
        } else {
            recordScreenView("Order Details Landing:Order Submitted US Mail Status")
        }
    }

    /**
     * Maps a prescription's status string to a tap event. In-progress and new statuses are split
     * between pickup and mail. Shipped, ready and picked-up statuses have one name each. Any other
     * status, null included, records nothing.
     */
    private fun recordRxStatusTap(rxStatus: String?, orderType: String) {
        when (rxStatus) {
            RxStatus.IN_PROGRESS.status -> {
                if (orderStatusUseCase.isPickupOrder(orderType)) {
                    addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order In Progress to Pharmacy Status:Med Tap")
                } else {
                    addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order In Progress to US Mail Status:Med Tap")
                }
            }
            RxStatus.SHIPPED.status -> {
                addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order Shipped Status:Med Tap")
            }

            RxStatus.NEW.status -> {
                if (orderStatusUseCase.isPickupOrder(orderType)) {
                    addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order Submitted to Pharmacy Status:Med Tap")
                } else {
                    addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order Submitted US Mail Status:Med Tap")
                }
            }

            RxStatus.READY_FOR_PICKUP.status -> {
                addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order Ready for Pickup Status:Med Tap")
            }

            RxStatus.PICKED_UP.status -> {
                addAnalyticForButtonTap("Pharmacy:Order Details Landing:Order Picked Up Status:Med Tap")
            }

            else -> {}
        }.exhaustive
    }

    /**
     * Records a second, status-specific screen view for in-progress, shipped, ready-for-pickup and
     * complete orders. Other statuses, such as canceled or blank, add nothing beyond
     * recordOrderScreenView.
     */
    private fun recordDigitalStatusScreenView(orderDetail: OrderDetail) {
        when (orderDetail.digitalOrderStatus) {
            OrderStatus.INPROGRESS.status -> {
                if (orderStatusUseCase.isPickupOrder(orderDetail.orderType)) {
                    recordScreenView("Order Details Landing:Order In Progress to Pharmacy Status")
                } else {
                    recordScreenView("Order Details Landing:Order In Progress to US Mail Status")
                }
            }

            OrderStatus.SHIPPED.status -> {
                recordScreenView("Order Details Landing:Order Shipped Status")
            }

            OrderStatus.READYFORPICKUP.status -> {
                recordScreenView("Order Details Landing:Order Ready for Pickup Status")
            }

            OrderStatus.COMPLETE.status -> {
                recordScreenView("Order Details Landing:Order Picked Up Status")
            }

            else -> {}
        }.exhaustive
    }

    /**
     * Refreshes the subtitle of the first error banner that has no link, the shape
     * createPaymentResolvedItemState produces, after the notification setting may have changed.
     * The rest of the state is left as it is.
     */
    fun changePaymentBannerText() {
        val currentState = viewState.value ?: return
        val states = currentState.baseOrderDetailsItemStates.toMutableList()
        // indexOfFirst returns -1 when no such banner exists, for example when the payment was
        // never resolved. In that case nothing is changed.
        val index = states.indexOfFirst { it is OrderStatusErrorItemState && it.linkText == null }
        if (index != -1) {
            val notificationsEnabled =
                orderStatusUseCase.orderUpdatesNotificationsEnabledForPushOrSms()
            val subtitle = getPaymentResolvedSubtitle(
                ContentValuesUtil.getOrderStatusContent(),
                notificationsEnabled
            )
            val item = states[index] as OrderStatusErrorItemState
            states[index] = item.copy(errorHeaderSubTitle = subtitle)
            mutableViewState.value = currentState.copy(baseOrderDetailsItemStates = states)
        }
    }

    /**
     * Builds the on-hold event name from the decline flag. Example: true gives "pharmacy:order
     * details:order on hold:card declined:impression", and false (including a null isDeclined,
     * mapped by the caller) gives the card-expired variant.
     */
    private fun recordOrderOnHoldImpression(isCardDeclined: Boolean) {
        val declineErrorName = when (isCardDeclined) {
            true -> "card declined"
            else -> "card expired"
        }
        val errorName = "pharmacy:order details:order on hold:$declineErrorName"
        val linkInfoName = "$errorName:impression"
        val paramMap: HashMap<String, String> = hashMapOf(
            "linkInfo_name" to linkInfoName,
            "linkInfo_tap" to "1",
            "pharmacy_errorname" to errorName
        )
        analyticsManager.recordEvent(linkInfoName, paramMap)
    }

    /**
     * Fired by fetchPrescriptionDetails when the order's prescriptions span more than one nhinId.
     * It fires on every fetch, including the rebuild after a payment update.
     */
    private fun recordSplitShipmentImpression() {
        val prescriptionHasMultipleFacilitiesImpression = "rx  order confirmation:split into multiple shipments"
        val paramMap: HashMap<String, String> = hashMapOf(
            "linkInfo_name" to prescriptionHasMultipleFacilitiesImpression,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(prescriptionHasMultipleFacilitiesImpression, paramMap)
    }

    /**
     * Called from createPaymentResolvedItemState, so it fires on each rebuild while the payment is
     * marked resolved. rx_banner_impression records which banner variant the notification setting
     * selects.
     */
    private fun recordPaymentUpdatedImpression() {
        val paymentUpdatedAnalyticEvent = "pharmacy:order details:payment method updated:impression"
        val analyticsMap: MutableMap<String, String> = hashMapOf(
            "linkInfo_name" to paymentUpdatedAnalyticEvent,
            "linkInfo_tap" to "1"
        )
        if (areOrderUpdatesNotificationsEnabled()) {
            analyticsMap["rx_banner_impression"] =
                "pharmacy:order details:payment method updated:with notifications"
        } else {
            analyticsMap["rx_banner_impression"] =
                "pharmacy:order details:payment method updated:without notifications"
        }
        analyticsManager.recordEvent(paymentUpdatedAnalyticEvent, analyticsMap)
    }

    /**
     * A null error name records nothing. Example: "no internet connection" yields
     * pharmacy_errorname "pharmacy:order details:payment method updated-error:no internet
     * connection".
     */
    private fun recordPaymentUpdateErrorImpression(errorName: String?) {
        errorName?.let {
            val analyticEventName = "pharmacy:order details:payment method updated-error:impression"
            val errorNameValue =
                "pharmacy:order details:payment method updated-error:$errorName"
            val paramMap: HashMap<String, String> = hashMapOf(
                "linkInfo_name" to analyticEventName,
                "linkInfo_tap" to "1",
                "pharmacy_errorname" to errorNameValue
            )
            analyticsManager.recordEvent(analyticEventName, paramMap)
        }
    }

    /**
     * Reduces a failure to a short error name. A RemoteApiException with NO_INTERNET gives a fixed
     * phrase. Any other exception gives its message, or "something went wrong" when the message or
     * the exception itself is null.
     */
    private fun handleFailure(exception: Throwable?) {
        val error = if (exception is RemoteApiException) {
            when (exception.remoteApiError) {
                RemoteApiError.NO_INTERNET -> "no internet connection"
                else -> exception.message ?: "something went wrong"
            }
        } else {
            exception?.message ?: "something went wrong"
        }
        showErrorState(error)
    }

    /**
     * Ends a failed payment update: clears loading, records the error impression (skipped when
     * error is null) and asks the view to offer contacting the pharmacy.
     */
    private fun showErrorState(error: String?) {
        val currentState = viewState.value
        mutableViewState.value = currentState?.copy(isLoading = false)
        recordPaymentUpdateErrorImpression(error)
        mutableViewEvents.value = SingleEvent(OrderDetailsAction.ContactPharmacy)
    }

    /**
     * Success continues the payment-resolved flow. AccessDenied only clears loading and emits no
     * event. Every other result clears loading and sends the user back to the orders list.
     */
    private fun handleOrderStatusResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                handleProxyOrderNavigation()
                logger.d("Pharmacy:OrderDetailsViewModel","order status fetch Success")
            }
            is DataResult.AccessDenied -> {
                val currentState = viewState.value
                mutableViewState.value = currentState?.copy(isLoading = false)
                logger.e("Pharmacy:OrderDetailsViewModel","Access denied")
            }
            else -> {
                hideLoadingState()
                logger.e("Pharmacy:OrderDetailsViewModel","Failed to fetch Order details")
            }
        }.exhaustive
    }

    /**
     * The stream-error path of fetchUpdatedOrderDetails. It ends the same way as a non-success,
     * non-denied result.
     */
    private fun handleOrderStatusFetchError() {
        logger.e("Pharmacy:OrderDetailsViewModel","Failed to fetch Order details")
        hideLoadingState()
    }

    /**
     * Clears loading before emitting ReturnToOrders, so the view is not left spinning when it
     * handles the event.
     */
    private fun hideLoadingState() {
        val currentState = viewState.value
        mutableViewState.value = currentState?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(OrderDetailsAction.ReturnToOrders)
    }

    /**
     * Returns silently when there is no view state. orderDetail comes from that state and may be
     * null, in which case the use case gets null and the audit record is skipped.
     */
    private fun updateOrderPayment(creditCardObject: String) {
        val currentState = viewState.value ?: return
        val orderDetail = currentState.orderDetail
        disposables.add(
            orderStatusUseCase.updateOrderPayment(orderDetail, creditCardObject)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = currentState.copy(isLoading = true) }
                .subscribe({
                    // Success writes a success audit record and refetches the order only when an
                    // order number exists. Partial and Error write a failure audit and go through
                    // handleFailure. Any other result shows "access denied" without an audit
                    // record.
                    when (it) {
                        is DataResult.Success -> {
                            // Despite its name, logPaymentUpdateFailure writes the audit record
                            // for both outcomes; true here logs the success entry.
                            logPaymentUpdateFailure(true, orderDetail?.orderNumber, null)
                            orderDetail?.orderNumber?.let {
                                fetchUpdatedOrderDetails()
                            }
                        }

                        is DataResult.Partial -> {
                            val orderNumber = orderDetail?.orderNumber
                            logPaymentUpdateFailure(false, orderNumber, it.exception)
                            handleFailure(it.exception)
                        }

                        is DataResult.Error -> {
                            logPaymentUpdateFailure(false, orderDetail?.orderNumber, it.exception)
                            handleFailure(it.exception)
                        }

                        else -> {
                            showErrorState("access denied")
                        }
                    }.exhaustive
                }, { error ->
                    logPaymentUpdateFailure(false, orderDetail?.orderNumber, error)
                    // A stream error skips handleFailure, so a RemoteApiException is not mapped
                    // and its raw message, possibly null, is passed on.
                    showErrorState(error.message)
                })
        )
    }

    /**
     * The entitlement flag is passed to the use case to choose its endpoint. The emitted
     * DataResult drives handleOrderStatusResult, and a stream error goes to
     * handleOrderStatusFetchError.
     */
    fun fetchUpdatedOrderDetails() {
        disposables.add(
            orderStatusUseCase.fetchOrderDetails(orderStatusUseCase.isEntitlementForOrderStatusNewEndPoints())
                .iOSubscribeMainThreadObserve()
                .subscribe({ dataResult ->
                    handleOrderStatusResult(dataResult)
                }, {
                    handleOrderStatusFetchError()
                })
        )
    }

    /**
     * Entry point for loading the screen. On the first call the identifiers seed a new state. On
     * later calls the existing state is copied and its stored orderNumber, relID, proxyRelation
     * and isSelf are kept, although the lookup below uses the parameters. Only a successful
     * drug-details result rebuilds the rows.
     */
    fun fetchPrescriptionDetails(
        orderNumber: String,
        isSelf: Boolean,
        relID: String,
        proxyRelation: String,
        isFromOrderConfFlow: Boolean
    ) {
        val initialViewState = viewState.value?.copy(isLoading = true)
            ?: OrderDetailsViewState(
                isLoading = true,
                orderNumber = orderNumber,
                relID = relID,
                proxyRelation = proxyRelation,
                isSelf = isSelf
            )

        mutableViewState.value = initialViewState
        val orderDetail =
            orderStatusUseCase.getOrderDetailsForOrderNumber(orderNumber, isSelf, relID)
        // The order lookup is synchronous. The split-shipment impression is recorded before drug
        // details are requested.
        if (orderDetail != null && hasMultipleNhinIds(orderDetail)) {
            recordSplitShipmentImpression()
        }
        // Drug details come back on the main thread. Failures are logged and only clear loading.
        orderDetail?.let { details ->
            disposables.add(
                orderStatusUseCase.fetchDrugDetailsForOrder(
                    isSelf,
                    proxyRelation,
                    relID,
                    details
                )
                    .iOSubscribeMainThreadObserve()
                    .subscribe({ dataResult ->
                        if (dataResult is DataResult.Success) {
                            updateOrderDetailsState(
                                details,
                                dataResult.data,
                                proxyRelation,
                                isFromOrderConfFlow
                            )
                        }
                    }, {
                        logger.e("Pharmacy:OrderDetailsViewModel","Failed to load", it)
                        mutableViewState.value = viewState.value?.copy(isLoading = false)
                    })
            )
        } ?: run {
            logger.e("Pharmacy:OrderDetailsViewModel","Order detail is null")
            mutableViewState.value = viewState.value?.copy(isLoading = false)
        }
    }

    /**
     * The top and bottom links differ only in the click name they record before the same
     * navigation.
     */
    fun launchPaymentWebViewTopLink() {
        recordClickEvent("pharmacy:order details-top of page:update payment method")
        navigateToPaymentWebView()
    }

    fun launchPaymentWebViewBottomLink() {
        recordClickEvent("pharmacy:order details-bottom of page:update payment method")
        navigateToPaymentWebView()
    }

    /**
     * Tempus entitlement decides between opening help and asking the view to reload the order
     * details.
     */
    private fun navigateToPaymentWebView() {
        if (isTempusWebviewEntitled()) {
            mutableViewEvents.value = SingleEvent(OrderDetailsAction.OpenHelp)
        } else {
            mutableViewEvents.value = SingleEvent(OrderDetailsAction.ReloadOrderDetails)
        }
    }

    /**
     * Every screen view is filed under the "Pharmacy" section name.
     */
    private fun recordScreenView(screenName: String) {
        analyticsManager.recordScreenView("Pharmacy", screenName)
    }

    fun addAnalyticForButtonTap(tapName: String) {
        analyticsManager.recordClickEvent(tapName)
    }

    /**
     * Writes nothing when orderNumber is null. The audit call is subscribed at once and its
     * disposable is kept with the view model's other subscriptions. The error text goes into the
     * failure message only.
     */
    private fun logPaymentUpdateAudit(orderNumber: String?, isSuccess: Boolean, error: String?) {
        orderNumber?.let {
            val disposable = when (isSuccess) {
                true -> auditLoggerUseCase.logSuccess(
                    "RX_UPDATE_MOCA_ORDER",
                    "Pharmacy",
                    "Rx-Order-Management-BFF",
                    String.format(
                        "Member successfully updated the payment method associatedwith their pharmacy order number: %s",
                        orderNumber
                    )
                ).subscribe()
                else -> {
                    auditLoggerUseCase.logFailureWithFailureCode(
                        "UPDATE_FAILED",
                        "RX_UPDATE_MOCA_ORDER",
                        "Pharmacy",
                        "Rx-Order-Management-BFF",
                        String.format(
                            "Member's attempt to update the payment method associated with their pharmacy order failed; order number: %s; Exception: %s",
                            orderNumber,
                            error
                        )
                    ).subscribe()
                }
            }
            disposables.add(disposable)
        }
    }

    /**
     * Turns the exception into the audit text. Example: a RemoteApiException becomes
     * "<remoteApiError>: <httpStatusCode>". Other exceptions give their message, and null gives
     * "", which is what the success path passes.
     */
    private fun logPaymentUpdateFailure(
        isSuccess: Boolean,
        orderNumber: String?,
        exception: Throwable?
    ) {
        val errorMessage = when (exception) {
            is RemoteApiException ->
                "${exception.remoteApiError}: ${exception.remoteApiError.httpStatusCode}"
            else -> exception?.message ?: ""
        }
        logPaymentUpdateAudit(orderNumber, isSuccess, errorMessage)
    }

    /**
     * Returns a copy of the current state, or a default one when none exists. getErrorStatus uses
     * it to pick the banner background.
     */
    fun itemState() = viewState.value?.copy() ?: OrderDetailsViewState()

    /**
     * Public entry for the payment update. The card string is passed through to the use case
     * unchanged.
     */
    fun updateCreditCardDetails(creditCardObject: String) {
        updateOrderPayment(creditCardObject)
    }

    /**
     * Records the payment-updated impression as a side effect. linkText = null is what
     * changePaymentBannerText searches for. The spannable text is shown only when notifications
     * are not enabled.
     */
    private fun createPaymentResolvedItemState(): OrderStatusErrorItemState {
        recordPaymentUpdatedImpression()
        val content = ContentValuesUtil.getOrderStatusContent()
        val hasNotifications = orderStatusUseCase.orderUpdatesNotificationsEnabledForPushOrSms()
        return OrderStatusErrorItemState(
            errorHeaderTitle = content?.paymentResolvedTitle,
            errorHeaderSubTitle = getPaymentResolvedSubtitle(content, hasNotifications),
            linkText = null,
            background = PharmacyR.drawable.background_white_rounded_corner_green_border,
            errorIcon = PharmacyR.drawable.ic_circle_tick_icon,
            showSpannableText = !hasNotifications,
            topMarginRes = R.dimen.l_vertical_spacing
        )
    }

    /**
     * Picks the enrolled or not-enrolled subtitle. Either result is null when content is null.
     */
    private fun getPaymentResolvedSubtitle(
        content: OrderStatusContent?,
        hasNotifications: Boolean
    ): String? {
        return if (hasNotifications) {
            content?.paymentResolvedSubTitle
        } else {
            content?.paymentResolvedNotificationNotEnrolledSubtitle
        }
    }

    /**
     * Makes one PaymentIssueItemState per PaymentInfo. The top line goes on the first row, and the
     * bottom line on the last. The button appears only on the last row and only if that row has an
     * error message. Example: three entries give a top line on index 0 and a bottom line on index
     * 2, plus a button there if it has an error. A single entry gets both lines. An empty list
     * adds no rows.
     */
    private fun buildPaymentInfoItemStates(
        paymentInformation: OrderStatusContent,
        data: List<PaymentInfo>
    ): List<ViewTypeItem> {
        val paymentInfoContent = paymentInformation.paymentInformation
        return data.mapIndexed { index, paymentInfo ->
            val errorMessage = paymentInfo.getErrorMessage(paymentInfoContent)
            PaymentIssueItemState(
                title = paymentInfoContent?.title,
                cardInfo = AemContentHelper.getAemFormatData(
                    paymentInfoContent?.cardInfo,
                    listOf(paymentInfo.lastFourDigits)
                ),
                errorMessage = errorMessage,
                totalLabel = paymentInfoContent?.totalLabel,
                totalAmount = StringUtils2.formatEstimatedCost(paymentInfo.copay?.toDouble()),
                buttonText = paymentInfoContent?.updatePaymentMethodButton,
                showTopLine = index == 0,
                showBottomLine = index == data.lastIndex,
                showButton = index == data.lastIndex && errorMessage.isNullOrEmpty().not()
            )
        }
    }

    /**
     * Returns the icon and colour pair. getRxItemStates passes the negation of isPaymentError, so
     * a row with a payment error gets the small error icon in deep red, and other rows get the
     * alert icon in the inky colour.
     */
    private fun getPaymentStatusIcons(isCardDeclined: Boolean): Pair<Int, Int> {
        return if (isCardDeclined) {
            PharmacyR.drawable.ic_alert_icon to R.color.text_inky
        } else {
            PharmacyR.drawable.ic_order_status_error_small to R.color.red_deep
        }
    }

    /**
     * Delegates clearing of the cached order data to the use case.
     */
    fun clearOrderData() {
        orderStatusUseCase.clearOrderDetailsData()
    }

    fun recordClickEvent(prop: String) {
        analyticsManager.recordClickEvent(prop)
    }

    fun onPharmacyAddressClick(pharmacyDetailsItemState: PharmacyDetailsItemState) {
        navigateToMap(pharmacyDetailsItemState)
    }

    fun onMapClicked(pharmacyDetailsItemState: PharmacyDetailsItemState) {
        navigateToMap(pharmacyDetailsItemState)
    }

    /**
     * A null number does nothing: no analytics and no dialog.
     */
    fun onPhoneNoClick(phoneNo: String?) {
        phoneNo?.let {
            addAnalyticForButtonTap("Pharmacy:Order Details Landing:Phone Number Tap")
            mutableViewEvents.value = SingleEvent(OrderDetailsAction.LaunchPhoneCallDialog(it))
        }
    }

    fun onPickupCodeOnClick(qrCodeWebViewTitle: String, qrCodeUrl: String) {
        addAnalyticForButtonTap("Pharmacy:Order Details Landing:PickUp Code Tap")
        mutableViewEvents.value =
            SingleEvent(OrderDetailsAction.LaunchQRCodeWebView(qrCodeWebViewTitle, qrCodeUrl))
    }

    /**
     * Records the status-specific tap before opening the prescription detail.
     */
    fun onPrescriptionClick(
        prescriptionDetails: PrescriptionDetails,
        proxyRelation: String,
        rxStatus: String,
        orderType: String,
        digitalOrderStatus: String
    ) {
        recordRxStatusTap(rxStatus, orderType)
        mutableViewEvents.value = SingleEvent(
            OrderDetailsAction.LaunchPrescriptionDetail(
                prescriptionDetails,
                proxyRelation,
                digitalOrderStatus
            )
        )
    }

    /**
     * Records the preferences tap, then asks the view to dismiss its dialog.
     */
    fun onProfileAndSettingsLinkClicked() {
        analyticsManager.recordClickEvent("pharmacy:order details:manage notification preferences")
        mutableViewEvents.value = SingleEvent(OrderDetailsAction.DismissDialog)
    }

    fun onTrackingButtonClick(url: String) {
        addAnalyticForButtonTap("Pharmacy:Order Details Landing:Tracking Information")
        mutableViewEvents.value = SingleEvent(OrderDetailsAction.LaunchOrderTrackingWebPage(url))
    }

    /**
     * Row order: first a canceled or blank banner; then, for a non-blank, non-canceled order, an
     * optional payment-resolved banner, an optional issue banner, the status row and the pickup or
     * mail logistics rows; then the prescription rows; then optional payment rows; and last the
     * submission row. The canceled/blank check and the block below exclude each other.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun convertToOrderDetailsItemState(
        orderDetail: OrderDetail,
        prescriptionsList: List<PrescriptionDetails>,
        proxyRelation: String,
        isFromOrderConfFlow: Boolean
    ): List<ViewTypeItem> =
        arrayListOf<ViewTypeItem>().apply {
            // Order on Hold or canceled or Blank
            checkForCanceledOrBlankOrderStatus(this, orderDetail)

            // Set by handleProxyOrderNavigation after a successful payment update. A missing state
            // counts as not resolved.
            val paymentResolved = viewState.value?.isPaymentResolved ?: false

            // Order Not Canceled
            if (orderDetail.digitalOrderStatus.isNotKpBlank() &&
                orderDetail.digitalOrderStatus != OrderStatus.CANCELED.status
            ) {
                val orderStatusItem =
                    OrderStatusItemState().getOrderStatusItemState(
                        orderDetail,
                        proxyRelation,
                        orderStatusUseCase
                    )

                // With the green resolved banner above it, the status row's top margin shrinks to
                // extra-small spacing.
                if (paymentResolved) {
                    add(createPaymentResolvedItemState())
                    orderStatusItem.topMarginRes = R.dimen.xs_vertical_spacing
                }

                // Issue with order items
                if (orderDetail.digitalOrderStatus == OrderStatus.ISSUEWITHORDER.status) {
                    // A null isDeclined() counts as not declined, so it records the card-expired
                    // impression.
                    recordOrderOnHoldImpression(orderDetail.isDeclined() == true)
                    add(getErrorStatus(orderDetail, paymentResolved))
                    orderStatusItem.topMarginRes = R.dimen.xs_vertical_spacing
                }
                // Added after any banners, so the banners sit above the status row.
                add(orderStatusItem)

                // Order status logistic items
                if (orderStatusUseCase.isPickupOrder(orderDetail.orderType))
                    addPharmacyDetailsItemState(orderDetail, this)
                else
                    add(createMailOrderItemState(orderDetail))
            }

            // Drugs list items
            addAll(
                getRxItemStates(
                    orderDetail,
                    prescriptionsList,
                    proxyRelation,
                    isFromOrderConfFlow
                )
            )

            // Prefers the order's own payment list, then the list stored in the state by
            // handleProxyOrderNavigation, then an empty list.
            val paymentInfo = when {
                !orderDetail.paymentInfo.isNullOrEmpty() ->
                    orderDetail.paymentInfo

                !viewState.value?.paymentInfo.isNullOrEmpty() ->
                    viewState.value?.paymentInfo as List<PaymentInfo>

                else -> emptyList()
            }.exhaustive

            // Payment info is shown for a MOCA error when MOCA is disabled, or once the payment is resolved
            val showMocaPaymentInfo = orderDetail.isMocaError &&
                !orderStatusUseCase.isMocaEnabled() &&
                !orderDetail.paymentInfo.isNullOrEmpty()

            // The MOCA condition needs the order's own payment list, but the resolved case may use
            // the stored fallback. Example: the payment is resolved and the refetched order has no
            // paymentInfo, so one row is built from the stored last four digits.
            if (showMocaPaymentInfo || paymentResolved) {
                // Enhanced Payment info
                addAll(
                    buildPaymentInfoItemStates(
                        paymentInformation = ContentValuesUtil.getOrderStatusContent(),
                        data = paymentInfo
                    )
                )
            }

            // Added last in every case, so the screen ends with who submitted the order or when it
            // was submitted.
            add(getOrderSubmissionItemState(orderStatusUseCase, orderDetail))
        }

    /**
     * Adds nothing when the use case finds no department for the order's nhinId. Otherwise it
     * appends the pharmacy row, one phone row per labelled number and an hours row. The formatted
     * address is used both for display and in the map marker accessibility text.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addPharmacyDetailsItemState(
        orderDetail: OrderDetail,
        orderDetailsItemStateList: ArrayList<ViewTypeItem>
    ) {
        orderStatusUseCase.getDepartment(orderDetail.nhinId)?.let {
            val formattedAddress = FacilityAddressFormatter.formattedAddress(it)
            val mapMarkerADA = AemContentHelper.getAemFormatData(
                ContentValuesUtil.getOrderStatusContent().mapMarkerADA,
                listOf(formattedAddress)
            )
            orderDetailsItemStateList.add(
                PharmacyDetailsItemState(it, formattedAddress, mapMarkerADA)
            )

            val phoneNumbersWithLabels = it.phoneNumbersWithLabels
            // Only the first phone row gets the flag true. Each number is formatted with the
            // "{0}-{1}-{2}" pattern.
            for (i in 0 until it.phoneNumbersWithLabels.size) {
                val formattedPhoneNo = PhoneNumberFormatter.formatPhoneNumber(
                    phoneNumbersWithLabels[i].number,
                    "{0}-{1}-{2}"
                )
                orderDetailsItemStateList.add(
                    PhoneItemState(
                        ContentValuesUtil.getOrderStatusContent().pharmacyPhone,
                        i == 0,
                        formattedPhoneNo,
                        phoneNumbersWithLabels[i].label
                    )
                )
            }

            orderDetailsItemStateList.add(
                HoursItemState(
                    ContentValuesUtil.getOrderStatusContent().pharmacyHours,
                    it.hours
                )
            )
        }
    }

    /**
     * The shipping label depends on the order type: same-day, next-day, or one label shared by
     * mail and delivery. Any other type gives an empty label.
     */
    private fun createMailOrderItemState(orderDetail: OrderDetail): ShippingDetailItemState {
        val formattedAddress: String
        val shippedBy = when {
            orderDetail.orderType == OrderType.SAME_DAY_DELIVERY.type -> {
                ContentValuesUtil.getOrderStatusContent().mailOrderTypes.sameDayDelivery
            }

            orderDetail.orderType == OrderType.NEXT_DAY_DELIVERY.type -> {
                ContentValuesUtil.getOrderStatusContent().mailOrderTypes.nextDayDelivery
            }

            orderDetail.orderType == OrderType.MAIL.type ||
                orderDetail.orderType == OrderType.DELIVERY.type -> {
                ContentValuesUtil.getOrderStatusContent().mailOrderTypes.mail
            }

            else -> {
                ""
            }
        }.exhaustive

        formattedAddress = orderDetail.shippingAddress?.let {
            var address = ""
            address += "${it.addressLine1}\n"
            address += if (it.addressLine2 != null) {
                "${it.addressLine2}\n"
            } else {
                ""
            }
            address += "${it.city}, ${it.state} ${it.zipCode}"
            address
        } ?: ""

        return ShippingDetailItemState(shippedBy, formattedAddress)
    }

    /**
     * Adds exactly one status row per prescription group. Shipped groups get the shipped-date text
     * from getRxStatusItemState. Unknown statuses get a row with empty text, so each group still
     * starts with a status row.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addRxGroupStatusToRxList(
        rx: RxGroupStatus,
        rxList: ArrayList<ViewTypeItem>,
        orderDetailsAEMContent: OrderStatusContent
    ) {
        when (rx.rxDigitalStatus) {
            RxStatus.ON_HOLD.status ->
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.onHold))

            RxStatus.CANCELED.status ->
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.canceled))

            RxStatus.IN_PROGRESS.status -> {
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.inProgress))
            }

            RxStatus.SHIPPED.status -> {
                rxList.add(getRxStatusItemState(rx, orderDetailsAEMContent))
            }

            RxStatus.NEW.status -> {
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.newRxStatus))
            }

            RxStatus.READY_FOR_PICKUP.status -> {
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.readyForPickup))
            }

            RxStatus.PICKED_UP.status -> {
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.pickedUp))
            }

            RxStatus.AUTHORIZATION_PENDING.status -> {
                rxList.add(RxStatusItemState(orderDetailsAEMContent.rxStatus.authorizationPending))
            }

            else -> {
                rxList.add(RxStatusItemState(""))
            }
        }.exhaustive
    }

    /**
     * For each group it adds the status row, then the detail rows with a separator before each one
     * except the first, then a tracking row. Example: a group of three prescriptions gives status,
     * rx, separator, rx, separator, rx, tracking. The tracking row is added every time, and its
     * flag controls whether it shows.
     */
    private fun getRxItemStates(
        orderDetail: OrderDetail,
        prescriptionsList: List<PrescriptionDetails>,
        proxyRelation: String,
        isFromOrderConfFlow: Boolean
    ): List<ViewTypeItem> {
        val orderDetailsAEMContent = ContentValuesUtil.getOrderStatusContent()
        return arrayListOf<ViewTypeItem>().apply {
            for (rxGroup in orderDetail.rxList) {
                addRxGroupStatusToRxList(rxGroup, this, orderDetailsAEMContent)

                val tempList = arrayListOf<ViewTypeItem>()
                for (rxInfo in rxGroup.rxInfoList) {
                    if (tempList.size > 0) {
                        tempList.add(SeparatorItemState())
                    }

                    // Matches drug details on rxNumber == kpRxNum and takes the first match. With
                    // no match, the image, prescription details and fallback drug name are
                    // missing.
                    val drugRxDetail = prescriptionsList.find { it.rxNumber == rxInfo.kpRxNum }
                    val memberName = getMemberName(rxInfo, orderDetailsAEMContent)
                    val errorMessage = getRxStatusDetailText(rxInfo)
                    // Prescriptions reached from the order confirmation flow can't be ordered again
                    if (isFromOrderConfFlow && drugRxDetail != null) {
                        // Changes the shared PrescriptionDetails object in place, so the change is
                        // seen by anything else holding that list.
                        drugRxDetail.setIsCanOrderRx(false)
                    }

                    tempList.add(
                        RxDetailItemState(
                            drugName = rxInfo.drugName ?: drugRxDetail?.medicineName.orEmpty(),
                            orderedFor = memberName,
                            imageUrl = drugRxDetail?.lastDispensedRxInfo?.imageUrl,
                            showError = errorMessage.isNotKpBlank(),
                            errorMsg = errorMessage,
                            prescriptionDetails = drugRxDetail,
                            proxyRelation = proxyRelation,
                            rxDetailsADA = orderDetailsAEMContent.rxDetailsIconADA,
                            rxErrorADA = orderDetailsAEMContent.rxErrorIconADA,
                            digitalRxStatus = rxGroup.rxDigitalStatus,
                            orderType = orderDetail.orderType,
                            pharmacyPhoneNumber = rxInfo.pharmacyPhoneNumber,
                            copayLabel = orderDetailsAEMContent.copayLabel,
                            copayAmount = rxInfo.rxCopay?.let { formatCopayEstimatedCost(it) },
                            isPaymentError = rxInfo.isPaymentError(),
                            errorIconColorPair = getPaymentStatusIcons(!rxInfo.isPaymentError()),
                            digitalOrderStatus = orderDetail.digitalOrderStatus.nonNullValueOrDefault()
                        )
                    )
                }

                addAll(tempList)

                // The tracking link is shown only when the URL is non-null and not blank and the
                // group's status is shipped.
                val isTrackingUrlViewVisible = rxGroup.trackingURL != null
                    &&
                    !rxGroup.trackingURL.isBlank()
                    &&
                    rxGroup.rxDigitalStatus == RxStatus.SHIPPED.status

                add(
                    RxTrackingItemState(
                        ContentValuesUtil.getOrderStatusContent().trackingInformationTitle,
                        ContentValuesUtil.getOrderStatusContent().trackingInformationTitleADA,
                        rxGroup.trackingURL,
                        isTrackingUrlViewVisible
                    )
                )
            }
        }
    }

    /**
     * An on-hold prescription (status compared ignoring case) with a blank detail gets the general
     * on-hold text. In every other case the use case builds the message from the detail code,
     * refill date, pharmacy phone and the first card's last four digits. A non-blank result turns
     * on the row's error display.
     */
    private fun getRxStatusDetailText(rxInfo: RxInfo) =
        if (rxInfo.rxStatus.equals(RxStatus.ON_HOLD.status, ignoreCase = true) &&
            rxInfo.rxStatusDetail.isKpBlank()
        ) {
            ContentValuesUtil.getOrderStatusContent().rxStatusDetail.generalOnHold
        } else {
            orderStatusUseCase.getErrorMessage(
                rxInfo.rxStatusDetail,
                rxInfo.nextRefillDate,
                rxInfo.pharmacyPhoneNumber,
                rxInfo.ccinfo?.firstOrNull()?.lastfour
            )
        }

    /**
     * Returns a row with empty text when the shipped date is blank. Otherwise the formatted date
     * goes into the shipped-status template.
     */
    fun getRxStatusItemState(
        rx: RxGroupStatus,
        orderDetailsAEMContent: OrderStatusContent
    ): RxStatusItemState {
        var rxStatus = ""
        if (rx.shippedDate.isNotKpBlank()) {
            val shippedDateFormatted = if (rx.shippedDate != null)
                OrderStatusUtil.getFormattedDateAndTime(
                    rx.shippedDate,
                    logger = logger
                ) else null
            rxStatus = AemContentHelper.getAemFormatData(
                orderDetailsAEMContent.rxStatus.shipped,
                shippedDateFormatted
            )
        }
        return RxStatusItemState(rxStatus)
    }

    /**
     * When the use case has no proxy name for the order's idValue, the row shows the formatted
     * placement date in the submitted-on template. Otherwise it shows the order placer's info in
     * the submitted-by template.
     */
    fun getOrderSubmissionItemState(
        orderStatusUseCase: PharmacyOrderFacade,
        orderDetail: OrderDetail
    ): OrderSubmissionItemState {
        return if (orderStatusUseCase.getProxyName(orderDetail.idValue).isKpBlank()) {
            val dateTime = OrderStatusUtil.getFormattedDateAndTime(
                orderDetail.orderPlacedDate,
                true,
                logger = logger
            )
            val subTitle =
                AemContentHelper.getAemFormatData(
                    ContentValuesUtil.getOrderStatusContent().orderSubmittedOn,
                    dateTime
                )
            OrderSubmissionItemState(subTitle)
        } else {
            val proxyName = orderStatusUseCase.getOrderPlacerInfo(orderDetail)
            val subTitle = AemContentHelper.getAemFormatData(
                ContentValuesUtil.getOrderStatusContent().orderSubmittedBy,
                proxyName
            )
            OrderSubmissionItemState(subTitle)
        }
    }

    /**
     * A blank digital status adds the non-digital banner with an info icon. A canceled status adds
     * a banner titled from the status map, falling back to the non-digital title when the map has
     * no entry. Every other status adds nothing here.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkForCanceledOrBlankOrderStatus(
        orderDetailsItemStateList: ArrayList<ViewTypeItem>,
        orderDetail: OrderDetail
    ) {
        when {
            orderDetail.digitalOrderStatus.isKpBlank() -> {
                orderDetailsItemStateList.add(
                    OrderStatusCanceledOrBlankItemState(
                        title = ContentValuesUtil.getOrderStatusContent().nonDigitalOrderTitle,
                        icon = PharmacyR.drawable.ic_order_status_info
                    )
                )
            }
            orderDetail.digitalOrderStatus == OrderStatus.CANCELED.status -> {
                orderDetailsItemStateList.add(
                    OrderStatusCanceledOrBlankItemState(
                        title = (ContentValuesUtil.getOrderStatusContent().digitalOrderStatusMap[orderDetail.digitalOrderStatus] as OrderStatusObject?)?.title ?: ContentValuesUtil.getOrderStatusContent().nonDigitalOrderTitle,
                        icon = PharmacyR.drawable.ic_order_status_error
                    )
                )
            }
            else -> run { }
        }
    }

    /**
     * orderDetail.status(mocaEnabled) gives the key for both the content lookup and the icon, so
     * the MOCA setting can change the banner's text and icon together. A missing map entry leaves
     * the title and link null. The margin is smaller when the resolved banner sits above.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getErrorStatus(
        orderDetail: OrderDetail,
        isPaymentResolved: Boolean
    ): OrderStatusErrorItemState {
        val mocaEnabled = orderStatusUseCase.isMocaEnabled()
        val statusData =
            ContentValuesUtil.getOrderStatusContent().digitalOrderStatusMap[orderDetail.status(
                mocaEnabled
            )] as OrderStatusObject?
        return OrderStatusErrorItemState(
            errorHeaderTitle = statusData?.title,
            errorHeaderSubTitle = getOrderStatusSubtitle(orderDetail, statusData),
            linkText = statusData?.updatePaymentLink,
            background = itemState().getStatusBannerBackground(orderDetail),
            errorIcon = OrderStatus.getStatusIcon(
                orderDetail.status(
                    mocaEnabled
                )
            ),
            topMarginRes = if (isPaymentResolved) {
                R.dimen.s_vertical_spacing
            } else {
                R.dimen.l_vertical_spacing
            }
        )
    }

    /**
     * Builds the subtitle in two steps: the banner-specific sub text, with the MOCA flag
     * controlling it, is chosen first and then formatted for this order.
     */
    private fun getOrderStatusSubtitle(
        orderDetail: OrderDetail,
        statusData: OrderStatusObject?
    ): String? {
        val isEnabled = orderStatusUseCase.isMocaEnabled()
        val dataText = OrderStatusUtil.getOrderStatusDataSubText(
            orderDetail,
            statusData,
            isBannerCheck = true,
            controlSubText = isEnabled
        )
        return OrderStatusUtil.getFormattedSubtitleForOrder(
            orderDetail,
            dataText,
            null, logger, isEnabled
        )
    }

    /**
     * "mrn" ids put the raw idValue into the someone-else template. Other ids look up a proxy
     * name. A non-blank name goes into the consumer template, and a blank one is returned
     * unchanged, so the ordered-for text can be blank.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getMemberName(
        rxInfo: RxInfo,
        orderDetailsAEMContent: OrderStatusContent
    ): String = when (rxInfo.idType) {
            "mrn" -> AemContentHelper.getAemFormatData(
                orderDetailsAEMContent.rxConsumerForSomeoneElse,
                listOf(rxInfo.idValue)
            )

            else -> {
                val nameOfIdHolder = orderStatusUseCase.getProxyName(rxInfo.idValue)
                if (nameOfIdHolder.isNotBlank()) {
                    AemContentHelper.getAemFormatData(
                        orderDetailsAEMContent.rxConsumer,
                        listOf(nameOfIdHolder)
                    )
                } else {
                    nameOfIdHolder
                }
            }
        }

    companion object
}
