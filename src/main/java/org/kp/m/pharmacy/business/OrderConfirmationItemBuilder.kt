/*
 * Builds the rows of the pharmacy order confirmation screen and the analytics product string for
 * one placed order. The builder is created with a single place-order response and a single
 * shopping cart state. getOrderConfirmationAdapterData turns the response into an ordered list of
 * ViewTypeItem rows, taking their text from ContentValuesUtil and their delivery wording from
 * formatDeliveryDate. getProductsForAnalytics splits the cart list into three prescription groups
 * and renders one product entry per group through buildAnalyticsEvent. A null response is allowed:
 * the order count becomes zero, no multiple-order notice or submission rows are added, and the
 * delivery text is empty.
 */
package org.kp.m.pharmacy.business

import android.content.Context
import androidx.annotation.VisibleForTesting
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.pharmacy.PharmacyOCEvents
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.bff.model.OrderInfo
import org.kp.m.pharmacy.data.bff.model.PlaceOrderResponse
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AccessibilityOptionItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.MultipleOrderNoticeItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSubmissionDetailsItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.OrderConfirmationSuccessItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.PharmacyNotificationBannerItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.SetUpAutoRefillBannerItemState
import org.kp.m.pharmacy.orderdetails.usecase.OrderType
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.usecase.OrderStatusUtil
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Every input is a val fixed at construction, so a different order or cart needs a new builder.
 */
class OrderConfirmationItemBuilder(
    private val context: Context,
    private val pharmacyUserAddressDelegate: GetUserAddressDelegateImpl,
    private val pharmacyOrder: PlaceOrderResponse?,
    private val shoppingCart: ShoppingCartState,
    private val pharmacyLocalRepository: PharmacyCache,
    private val entitlementsManager: EntitlementRepository,
    private val logger: KaiserDeviceLog
) : OrderConfirmationAnalytics() {

    companion object {
        /**
         * Sent as the EVENT_682 value in every product entry, except when the delivery method is a
         * standard pickup and at least one cart item is mailable; that case sends "0" instead.
         */
        private const val PICK_UP_ANALYTICS_PREFIX = "1"
    }

    /**
     * Read once when the builder is created, and every analytics bucket below filters this same
     * list.
     */
    private val shoppingCartList = shoppingCart.getShoppingCartList()

    // Sums the estimated costs that are present and not "N/A", formatted with two decimals
    private fun sumEstimatedCost(filteredList: List<PrescriptionItem>): String {
        // Blank and "N/A" costs are dropped before parsing, so they add nothing to the total. For
        // costs "10.5", "N/A" and "4" the result is "14.50", and an empty list gives "0.00".
        return filteredList.filter { item ->
            item.estimatedCost.isNotKpBlank() && !"N/A".equals(item.estimatedCost, ignoreCase = true)
        }.sumOf { item ->
            item.estimatedCost.toDouble()
        }.let { "%.2f".format(it) }
    }

    private fun formatPromiseDate(promiseDateTime: String?, content: String, isPickUpOrder: Boolean): String {
        // A null or empty promise time yields an empty string rather than a half-filled template.
        // Otherwise the formatted date and time is inserted into the content template, with
        // isPickUpOrder passed on to OrderStatusUtil.
        return if (!promiseDateTime.isNullOrEmpty()) {
            getAemFormatData(
                content,
                OrderStatusUtil.getFormattedDateAndTime(
                    promiseDateTime,
                    isPickUpOrder,
                    logger = logger
                )
            )
        } else ""
    }

    /**
     * False when there is no place-order response.
     */
    fun hasMultipleOrder() = pharmacyOrder?.hasMultipleOrder() == true

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getAccessibilityOptionDetailsNew(): ViewTypeItem {
        // All labels come from content, and only whether the section starts expanded depends on
        // the cart.
        return AccessibilityOptionItemState(
            accessibilityTitle = ContentValuesUtil.getAccessibleOptionTitleLabel(),
            accessibilityTitleAccessLabel = ContentValuesUtil.getAccessibleOptionTitleAccessibilityLabel(),
            accessibilityDescription = ContentValuesUtil.getAccessibleOptionDescriptionLabel(),
            moreButtonTitle = ContentValuesUtil.getAccessibleOptionMoreButtonTitleLabel(),
            moreButtonAccessLabel = ContentValuesUtil.getAccessibleOptionMoreButtonTitleAccessibilityLabel(),
            lessButtonTitle = ContentValuesUtil.getAccessibleOptionLessButtonTitleLabel(),
            lessButtonAccessLabel = ContentValuesUtil.getAccessibleOptionLessButtonTitleAccessibilityLabel(),
            hasToExpandMoreOption = shoppingCart.hasToExpandAccessibilitySection()
        )
    }

    private fun getOrderSuccessMsg(): String? {
        return ContentValuesUtil.getSubmitOrderSuccessTextMessage()
    }

    private fun getMultipleOrdersNoticeItemState(): ViewTypeItem {
        val contentValues = ContentValuesUtil.getOrderConfirmationContent()
        // The arguments are positional: title, subtitle, alert illustration, then the
        // accessibility text.
        return MultipleOrderNoticeItemState(
            contentValues.multipleOrdersNoticeTitle,
            contentValues.multipleOrdersNoticeSubtitle,
            R.drawable.ic_order_status_alert_ill,
            contentValues.multipleOrdersNoticeADA
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getOrderSuccessItemState(): ViewTypeItem {
        return OrderConfirmationSuccessItemState(
            successImg = R.drawable.ic_order_confirmation_icon,
            orderHeader = ContentValuesUtil.getSubmitOrderSuccessTextTitle(),
            orderSubHeader = getOrderSuccessMsg()
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPrescriptionSubmissionTitle(orderInfo: OrderInfo): String {
        val aemContent = ContentValuesUtil.getOrderConfirmationContent()
        // More than one prescription number picks the plural title, while one or none picks the
        // singular one. The count is then inserted into the template, so three numbers give the
        // plural title filled with "3".
        val prescriptionSubmissionTitle =
            (if (orderInfo.rxNumbers.size > 1) aemContent.multiplePrescriptionSubmittedTitle
            else aemContent.prescriptionSubmittedTitle)
        return getAemFormatData(prescriptionSubmissionTitle, mutableListOf(orderInfo.rxNumbers.size.toString()))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getOrderSubmissionDetailsItemState(orderInfoList: List<OrderInfo>): List<ViewTypeItem> {
        // Produces one row per OrderInfo in list order, in a list presized to that length. Every
        // row gets the same promise text, because formatDeliveryDate reads the whole response
        // rather than the individual order. The order-status entitlement is checked again for each
        // row.
        return ArrayList<ViewTypeItem>(orderInfoList.size).apply {
            orderInfoList.mapTo(this) { orderInfo ->
                OrderConfirmationSubmissionDetailsItemState(
                    orderSubmissionTitle = getPrescriptionSubmissionTitle(orderInfo),
                    orderPromiseTime = formatDeliveryDate(pharmacyOrder),
                    btnGoToOrderDetails = ContentValuesUtil.getOrderConfirmationContent().goToOrderDetailsButtonTitle,
                    orderNumber = orderInfo.number,
                    isEntitledForOrderDetails = entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_ORDER_STATUS)
                )
            }
        }
    }

    /**
     * Zero when the response or its order list is null.
     */
    fun getOrderCount() = pharmacyOrder?.order?.size ?: 0

    fun formatDeliveryDate(placeOrderResponse: PlaceOrderResponse?): String {
        // A null response skips the block, and orEmpty then turns the result into an empty string.
        return placeOrderResponse?.let { it ->
            val promiseDateTime = it.promiseDateTime
            val choosenDeliveryMode = it.deliveryMethod
            // Any delivery method not matched by one of the branches below gives an empty string.
            val nextDayDeliveryLabel = when {
                // The three pickup kinds share one template and format the date with the pickup
                // flag set.
                choosenDeliveryMode == OrderType.PICKUP.type ||
                    choosenDeliveryMode == OrderType.PRIORITY_PICKUP.type ||
                    choosenDeliveryMode == OrderType.KIOSK_PICKUP.type -> {
                    formatPromiseDate(
                        promiseDateTime,
                        ContentValuesUtil.getOrderConfirmationContent().pickUpOrderDeliveryDateTime,
                        true
                    )
                }

                // Mail and delivery orders show fixed content text and ignore promiseDateTime.
                choosenDeliveryMode == OrderType.MAIL.type || choosenDeliveryMode == OrderType.DELIVERY.type -> {
                    ContentValuesUtil.getOrderConfirmationContent().mailOrderDeliveryDate
                }

                choosenDeliveryMode == OrderType.NEXT_DAY_DELIVERY.type -> {
                    // Next-day delivery is the only branch that formats the date with the pickup
                    // flag cleared.
                    formatPromiseDate(
                        promiseDateTime,
                        ContentValuesUtil.getOrderConfirmationContent().nextDayDeliveryDateTime,
                        false
                    )
                }

                // Same-day delivery passes true, so its date is formatted with the pickup flag
                // set, just like the pickup branch.
                choosenDeliveryMode == OrderType.SAME_DAY_DELIVERY.type -> {
                    formatPromiseDate(
                        promiseDateTime,
                        ContentValuesUtil.getOrderConfirmationContent().sameDayDeliveryDateTime,
                        true
                    )
                }

                else -> ""
            }
            nextDayDeliveryLabel.exhaustive
        }.orEmpty()
    }

    // Returns (items with a known cost, items whose cost is "N/A")
    private fun splitByEstimatedCostAvailability(list: List<PrescriptionItem>): Pair<Int, Int> {
        // Only items whose cost is "N/A", compared without regard to case, count as unavailable.
        // Every other item goes into the first count, including one with a blank cost, even though
        // sumEstimatedCost skips blank costs.
        val naCount = list.count { "N/A".equals(it.estimatedCost, ignoreCase = true) }
        val validCount = list.size - naCount
        return Pair(validCount, naCount)
    }

    fun getProductsForAnalytics(deliveryMethod: String): String {

        // The three filters split the cart with no overlap and no gaps: first fills, then
        // non-first-fill refill authorization requests, then all other refills.
        val firstFillList: List<PrescriptionItem> = shoppingCartList.filter { it.isFirstFill }

        val rarRefillList = shoppingCartList.filter { !it.isFirstFill && it.isRefillAuthorizationRequest }

        val rarNoRefillList = shoppingCartList.filter { !it.isFirstFill && !it.isRefillAuthorizationRequest }

        val rxFirstFillAnalyticsAmount = sumEstimatedCost(firstFillList)
        val rarRefillAnalyticsAmount = sumEstimatedCost(rarRefillList)
        val rarNoRefillAnalyticsAmount = sumEstimatedCost(rarNoRefillList)

        val (rxFirstFillItemList, rxFirstFillItemListNA) = splitByEstimatedCostAvailability(firstFillList)

        val (rarRefillReqItemList, rarRefillReqItemListNA) = splitByEstimatedCostAvailability(rarRefillList)

        val (rxNonRarRefillReqItemList, rxNonRarRefillReqItemListNA) = splitByEstimatedCostAvailability(rarNoRefillList)

        val rxFirstFillItemCount = firstFillList.size
        // Each bucket builds an entry even when it is empty, which gives a count of 0 and a cost
        // of "0.00". The mailable check looks at the whole cart, not just this bucket, so all
        // three entries get the same flag.
        val rxFirstFillAnalyticsEvent = buildAnalyticsEvent(
            ";rx first fill;",
            rxFirstFillItemCount,
            rxFirstFillAnalyticsAmount,
            rxFirstFillItemList,
            rxFirstFillItemListNA,
            deliveryMethod,
            shoppingCartList.any { it.isMailable }
        )

        val rxNonRarRefillCount = rarNoRefillList.size
        val rxNonRarRefillAnalyticsEvent = buildAnalyticsEvent(
            ";rx non-rar refill;",
            rxNonRarRefillCount,
            rarNoRefillAnalyticsAmount,
            rxNonRarRefillReqItemList,
            rxNonRarRefillReqItemListNA,
            deliveryMethod,
            shoppingCartList.any { it.isMailable }
        )

        val rarRefillCount = rarRefillList.size
        val rarRefillAnalyticsEvent = buildAnalyticsEvent(
            ";rx rar refill;",
            rarRefillCount,
            rarRefillAnalyticsAmount,
            rarRefillReqItemList,
            rarRefillReqItemListNA,
            deliveryMethod,
            shoppingCartList.any { it.isMailable }
        )

        // Entries are joined in the order first fill, non-rar refill, rar refill, which differs
        // from the order in which the buckets were filtered.
        return "$rxFirstFillAnalyticsEvent,$rxNonRarRefillAnalyticsEvent,$rarRefillAnalyticsEvent"
    }

    // Builds one analytics product entry; the format uses only the first 13 arguments
    private fun buildAnalyticsEvent(
        orderType: String,
        totalCount: Int,
        totalCost: String,
        availableCostCount: Int,
        naCostCount: Int,
        deliveryMethod: String,
        isMailOrderAvailable: Boolean
    ): String {
        // totalCost and totalCount each appear twice, once as plain fields and once as event
        // values. The orderType labels start and end with a semicolon. For two first fills where
        // one costs "14.50" and one is "N/A", the entry reads ";rx first fill;2;14.50;" followed
        // by EVENT_216=14.50|EVENT_212=2|EVENT_209=1|EVENT_210=1;EVENT_682=flag, with each event
        // name taken from PharmacyOCEvents.
        return String.format(
            "%1\$s%2\$s;%3\$s;%4\$s=%5\$s|%6\$s=%7\$s|%8\$s=%9\$s|%10\$s=%11\$s;%12\$s=%13\$s",
            orderType,
            totalCount,
            totalCost,
            PharmacyOCEvents.EVENT_216.event,
            totalCost,
            PharmacyOCEvents.EVENT_212.event,
            totalCount,
            PharmacyOCEvents.EVENT_209.event,
            availableCostCount,
            PharmacyOCEvents.EVENT_210.event,
            naCostCount,
            PharmacyOCEvents.EVENT_682.event,
            if (deliveryMethod == FulfilmentType.STANDARD_PICKUP.toString() && isMailOrderAvailable) "0"
            else PICK_UP_ANALYTICS_PREFIX,
            PharmacyOCEvents.E_VAR_137.event,
            deliveryMethod,
        )
    }

    fun getOrderConfirmationAdapterData(
        pharmacyNotificationBanner: PharmacyNotificationBannerItemState?,
        auroRefillBanner: AutoRefillBannerItemState?,
        setUpAutoRefillBanner: SetUpAutoRefillBannerItemState?
    ): List<ViewTypeItem> {
        // Rows are added in a fixed order: each non-null banner in parameter order, the success
        // header, the multiple-order notice when there are several orders, then one submission row
        // per order. The accessibility section always comes last, so the list always holds at
        // least two items.
        val items = mutableListOf<ViewTypeItem>()
        pharmacyNotificationBanner?.let {
            items.add(it)
        }
        auroRefillBanner?.let {
            items.add(it)
        }
        setUpAutoRefillBanner?.let {
            items.add(it)
        }
        items.add(getOrderSuccessItemState())
        if (hasMultipleOrder()) {
            items.add(getMultipleOrdersNoticeItemState())
        }
        // Submission rows are added only when the response has an order list that is neither null
        // nor empty.
        pharmacyOrder?.order?.let { orderInfoList ->
            if (orderInfoList.isNotEmpty()) {
                items.addAll(getOrderSubmissionDetailsItemState(orderInfoList))
            }
        }
        items.add(getAccessibilityOptionDetailsNew())
        return items
    }
}
