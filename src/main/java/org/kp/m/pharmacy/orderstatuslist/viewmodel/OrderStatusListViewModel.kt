/*
 * Loads a member's pharmacy orders, turns them into list rows and publishes them through
 * viewState, while detail taps go out as one-off events through viewEvents.
 * getOrderStatusListAndRecordAnalytics subscribes to the facade's order observable and seeds the
 * state on subscribe. Each emitted list passes through buildOrderStatusItems, which filters by the
 * requested status and chooses between an error row and real rows; createOrderItemStates builds
 * the real rows. Analytics are recorded along the way. refreshScreen replays the parameters stored
 * in the state, so it only works after a first load.
 */
package org.kp.m.pharmacy.orderstatuslist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent
import org.kp.m.pharmacy.data.model.aem.noOrdersTitle
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderErrorItemState
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusItemState
import org.kp.m.pharmacy.orderstatuslist.viewmodel.itemstate.OrderStatusKPCareOrderItemState
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.utils.ContentValuesUtil

class OrderStatusListViewModel(
    private val orderStatusUseCase: PharmacyOrderFacade, private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    /**
     * Holds the request parameters as well as the rows, which lets refreshScreen repeat a load
     * without its caller supplying them again.
     */
    private val mutableViewState = MutableLiveData<OrderStatusListViewState>()
    val viewState: LiveData<OrderStatusListViewState> = mutableViewState

    private val mutableViewEvents = MutableLiveData<SingleEvent<OrderStatusEvent>>()
    val viewEvents: LiveData<SingleEvent<OrderStatusEvent>> = mutableViewEvents

    /**
     * The screen view is recorded before the fetch starts, so it is logged even if the request
     * fails; isMocaEnabled is read once, and that one flag decides every order's status in this
     * load.
     */
    fun getOrderStatusListAndRecordAnalytics(relId: String, isSelf: Boolean, analyticsTag: String, digitalOrderStatus: String?, orderStatusApiFailed: Boolean) {
        recordScreenView(analyticsTag)
        val disposables = disposables
        val orderStatusContent = ContentValuesUtil.getOrderStatusContent()
        val mocaEnabled = orderStatusUseCase.isMocaEnabled()
        disposables.add(orderStatusUseCase.getAllOrderStatusForSelectedProxyObservable(isSelf, relId)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // An existing state is reused unchanged, so on a repeat call these arguments are
                // not written and flags set by refreshScreen, such as mocaOrderResolved, survive;
                // only the first call builds a state, with an empty list and isLoading true.
                with(mutableViewState.value ?: OrderStatusListViewState(
                    isLoading = true,
                    orderStatusSectionsList = listOf(),
                    screenTitle = AemContentHelper.getValidAemContent(orderStatusContent?.recentOrdersScreenTitle),
                    relId = relId,
                    isSelf = isSelf,
                    analyticsTag = analyticsTag,
                    orderStatusApiFailed = orderStatusApiFailed,
                    digitalOrderStatus = digitalOrderStatus
                )) { mutableViewState.value = this }
            }.map { orderList: List<OrderDetail> ->
                buildOrderStatusItems(orderList, orderStatusContent, relId, isSelf, digitalOrderStatus, orderStatusApiFailed, mocaEnabled)
            }
            .subscribe({ orderList ->
                mutableViewState.value = mutableViewState.value?.copy(
                    isLoading = false,
                    orderStatusSectionsList = orderList,
                )
            }, {
                // On error only the loading flag is cleared, so rows from a previous load stay on
                // screen.
                mutableViewState.value = mutableViewState.value?.copy(
                    isLoading = false,
                )
            })
        )
    }

    /**
     * Filtering happens before the case is chosen, and the API-failure flag is checked first, so
     * it wins even when orders were returned.
     */
    private fun buildOrderStatusItems(
        orderList: List<OrderDetail>,
        orderStatusContent: OrderStatusContent?,
        relId: String,
        isSelf: Boolean,
        digitalOrderStatus: String?,
        orderStatusApiFailed: Boolean,
        mocaEnabled: Boolean
    ) = orderList.filter { orderDetail ->
        // Without a requested status every order is kept
        digitalOrderStatus?.let {
            // For example, with digitalOrderStatus equal to OrderStatus.SHIPPED.status, only
            // orders whose status(mocaEnabled) matches survive; if none do, the empty branch shows
            // the no-orders message although orders were fetched.
            orderDetail.status(mocaEnabled) == it
        } ?: true
    }.run {
        when {
            orderStatusApiFailed -> {
                recordScreenView("recent orders:order fail")
                listOf(
                    OrderErrorItemState(
                        orderStatusContent?.recentOrdersFailureMessage,
                        orderStatusContent?.recentOrdersFailureSubMessage
                    )
                )
            }
            this.isEmpty() -> {
                recordScreenView("recent orders:no orders error")
                // The no-orders title depends on mocaOrderResolved from the current state, which
                // refreshScreen sets to true; the sub-message is an empty string.
                listOf(
                    OrderErrorItemState(
                        orderStatusContent?.noOrdersTitle(
                            viewState.value?.mocaOrderResolved ?: false
                        ),
                        ""
                    )
                )
            }
            else -> {
                // This checks the unfiltered orderList, so an on-hold order that the status filter
                // removed still triggers the impression.
                if (orderList.any { it.status(mocaEnabled) == OrderStatus.ON_HOLD.status }) {
                    recordOnHoldErrorImpression()
                }
                // With no requested status the empty string falls to the else branch of
                // recordOrderNotification and nothing is recorded; screen = true logs a screen
                // view, not a click.
                recordOrderNotification(digitalOrderStatus ?: "", true)
                createOrderItemStates(relId, isSelf, orderStatusContent, this, mocaEnabled)
            }
        }.exhaustive
    }

    private fun createOrderItemStates(
        relId: String,
        isSelf: Boolean,
        orderStatusContent: OrderStatusContent?,
        orderList: List<OrderDetail>,
        mocaEnabled: Boolean
    ): List<ViewTypeItem> {
        // Subtitles are looked up by order number; an order missing from this mapping gets an
        // empty subtitle.
        val dateMapping = orderStatusUseCase.getSubtitleFormattedMapping(relId, isSelf)
        val digitalOrderStatusMap = orderStatusContent?.digitalOrderStatusMap

        return orderList.map { orderDetail ->
            val status = orderDetail.status(mocaEnabled)
            val isKPCareOrder = orderStatusUseCase.isOrderPlacedByKpCareTeam(orderDetail)

            return@map when {
                isKPCareOrder -> {
                    // The message comes from a fresh ContentValuesUtil.getOrderStatusContent call
                    // rather than the orderStatusContent argument.
                    OrderStatusKPCareOrderItemState(
                        orderDetail.orderNumber,
                        OrderStatus.getStatusIcon(status),
                        AemContentHelper.getValidAemContent(ContentValuesUtil.getOrderStatusContent().escriptOrderMessage),
                        isKPCareOrder
                    )
                }
                else -> {
                    // The title and subtitle values are each passed twice; a status missing from
                    // digitalOrderStatusMap, or a null map, hands getValidAemContent a null title,
                    // and a null status becomes an empty string in the last argument.
                    OrderStatusItemState(
                        orderDetail.orderNumber,
                        OrderStatus.getStatusIcon(status),
                        AemContentHelper.getValidAemContent(digitalOrderStatusMap?.get(status)?.title),
                        AemContentHelper.getValidAemContent(digitalOrderStatusMap?.get(status)?.title),
                        dateMapping[orderDetail.orderNumber] ?: "",
                        dateMapping[orderDetail.orderNumber] ?: "",
                        AemContentHelper.getValidAemContent(orderStatusContent?.orderDetailsTitle),
                        AemContentHelper.getValidAemContent(orderStatusContent?.orderDetailsTitleADA),
                        isKPCareOrder,
                        orderDetail.status(mocaEnabled) ?: ""
                    )
                }
            }
        }
    }

    fun recordClick(eventName: String) = analyticsManager.recordClickEvent(eventName)

    /**
     * screen = true records a page view with titleScreen, otherwise a click with titleClick; the
     * other title is ignored.
     */
    fun recordScreenOrClick(screen: Boolean, titleScreen: String, titleClick: String) {
        if (screen) {
            recordScreenView(titleScreen)
        } else {
            recordClick(titleClick)
        }
    }

    fun recordOnHoldErrorImpression() = analyticsManager.recordEvent(
        "pharmacy:recent orders:order related errors:impression",
        hashMapOf(
            "linkInfo_name" to "pharmacy:recent orders:order related errors:impression",
            "linkInfo_tap" to "1",
            "pharmacy_errorname" to "pharmacy:recent orders:order related errors:order on hold"
        )
    )

    /**
     * Only the ready-for-pickup, shipped and issue-with-order statuses are tracked; any other
     * value, including an empty string, records nothing.
     */
    fun recordOrderNotification(status: String, screen: Boolean) {
        when (status) {
            OrderStatus.READYFORPICKUP.status -> {
                recordScreenOrClick(
                    screen,
                    "recent orders notifications:orders ready for pickup",
                    "pharmacy:recent orders notification:orders ready for pickup:order details"
                )
            }
            OrderStatus.SHIPPED.status -> {
                recordScreenOrClick(
                    screen,
                    "recent orders notifications:orders shipped",
                    "pharmacy:recent orders notification:orders shipped:order details"
                )
            }
            OrderStatus.ISSUEWITHORDER.status -> {
                recordScreenOrClick(
                    screen,
                    "recent orders notifications:issues with order",
                    "pharmacy:recent orders notification:issues with order:order details"
                )
            }
            else -> Unit
        }.exhaustive
    }

    /**
     * Analytics are recorded before the navigation event is posted, and an on-hold order adds its
     * own click event.
     */
    fun onOrderDetailsClicked(orderNumber: String, digitalOrderStatus: String) {
        recordOrderNotification(digitalOrderStatus, false)
        if (digitalOrderStatus == OrderStatus.ON_HOLD.status) {
            analyticsManager.recordClickEvent("pharmacy:recent orders:order related errors:order details")
        }
        mutableViewEvents.value = SingleEvent(OrderStatusEvent.OrderDetailsClick(orderNumber))
    }

    /**
     * Every screen view in this view model is filed under the Pharmacy section.
     */
    private fun recordScreenView(pageView: String) =
        analyticsManager.recordScreenView("Pharmacy", pageView)

    /**
     * Does nothing until a first load has created a state. It marks the state loading with
     * mocaOrderResolved true, and because the load reuses an existing state, those flags and the
     * stored parameters carry into the new fetch.
     */
    fun refreshScreen() {
        mutableViewState.value?.run {
            mutableViewState.value = copy(isLoading = true, mocaOrderResolved = true)
            getOrderStatusListAndRecordAnalytics(
                relId = relId,
                isSelf = isSelf,
                analyticsTag = analyticsTag,
                digitalOrderStatus = digitalOrderStatus,
                orderStatusApiFailed = orderStatusApiFailed
            )
        }
    }
}
