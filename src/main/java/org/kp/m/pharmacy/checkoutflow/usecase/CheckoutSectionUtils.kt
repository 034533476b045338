/*
 * Turns checkout data into the flat, ordered list of ViewTypeItem rows the screen shows, and
 * patches that list when the member changes a choice. getCheckoutSections builds the full list by
 * appending to a copy of what it is given. The update functions take the current list, drop one
 * family of rows by type and insert freshly built rows, most often where the first dropped row
 * was, so every other row keeps its order. No state is kept between calls, but getFormattedData
 * and getUpdatedMailOrderSelectionItemStates also change the objects passed to them.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isRapidDelivery
import org.kp.m.pharmacy.cart.usecase.getDefaultAddress
import org.kp.m.pharmacy.cart.usecase.getFormattedDeliveryAddress
import org.kp.m.pharmacy.checkoutflow.repository.remote.RxPlaceOrderType
import org.kp.m.pharmacy.checkoutflow.repository.responsemodel.RxPlaceOrderBFFResponseModel
import org.kp.m.pharmacy.checkoutflow.viewmodel.ErrorBannerType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ShippingMethodType
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CartFooterItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionFooterItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoFooterItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.EstimatedTotalSubmitButtonState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailErrorBannerItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.MailOrderSelectionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentCardTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentDetailsItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentFooterItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentMultiPaymentOptions
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.HealthPaymentAccountItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PharmacyPickUpTypeItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SpecialInstructionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SpecialInstructionSDDItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getAccessibilityOptionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getCartItemTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getCartSection
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getCheckoutSectionFooterItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getCheckoutSectionTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getContactInfoErrorItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getContactInfoItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getEmptyCartSection
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getErrorAddressBannerSection
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getEstimatedTotalSectionSubmitButtonState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getEstimatedTotalSubItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getHealthPaymentAccountItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getMailErrorBannerItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getMailOrderItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getMailOrderSelectionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getMedicalExceptionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getMultipleCardsAddedSection
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getPaymentItemCardTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getPaymentItemTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getPaymentSection
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getPickUpSectionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getPickUpSelectionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getSaveCostBannerItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getSddTimeSelectionErrorItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getSpecialInstructionForSDDItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getSpecialInstructionItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getTitleItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.CostSavingBannerType
import org.kp.m.pharmacy.data.bff.model.OrderInfo
import org.kp.m.pharmacy.data.bff.model.PharmacySubmitOrderBFFResponse
import org.kp.m.pharmacy.data.bff.model.PlaceOrderResponse
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse
import org.kp.m.pharmacy.data.model.getCostSavingBannerType
import org.kp.m.pharmacy.data.model.getRarMessage
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.revieworder.usecase.PaymentCardInfo
import org.kp.m.pharmacy.usecase.shouldDisplayEstimatedDueAmountForItem
import org.kp.m.pharmacy.utils.PharmacyValidationUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Builds and updates the rows of the checkout (review order) screen, written from its callers
 * (CheckoutFlowViewModel, CheckoutUseCase2, the contact info screen and the auto-refill set-up).
 * The rows come from the item-state builders in CheckoutItemStateFactory; the screen shows, in
 * order: the error banners, the delivery method (pickup types and pharmacy, or shipping types,
 * address and special instructions), the Medi-Cal notice, the cart, the contact information, the
 * payment section (only when shipping), the accessibility options and the estimated total with
 * the submit and cancel buttons.
 */
object CheckoutSectionUtils {

    /** The cart in a stable order: grouped by member, then by medication name. */
    fun getSortedCartList(shoppingCart: ShoppingCartState): List<PrescriptionItem> =
        shoppingCart.shoppingCartList.orEmpty()
            .sortedWith(compareBy<PrescriptionItem>({ it.proxyName.orEmpty() }, { it.medicineName.orEmpty() }))

    /** Contact info is unavailable when none was loaded or no phone number is on file. */
    fun isContactNotAvailable(contactInfo: ContactInfoSectionData?): Boolean =
        contactInfo == null || contactInfo.isPhoneNumberNotAvailable

    /** The address a mail order ships to: the selected one, else the member's default. */
    fun getDefaultAddressForMailOrder(userAddress: PharmacyCartState): UserAddressItem? =
        userAddress.selectedUserAddress ?: userAddress.userAddressesList.orEmpty().getDefaultAddress()

    /** That address formatted for display, or empty text when there is none. */
    fun getAddressForMailOrder(userAddress: PharmacyCartState): String =
        getFormattedDeliveryAddress(getDefaultAddressForMailOrder(userAddress))

    /** Ten-digit phone numbers as 415-555-1234; other values and the email are kept as entered. */
    fun getFormattedData(pharmacyOrderItem: PharmacyOrderItem): PharmacyOrderItem = pharmacyOrderItem.apply {
        // apply edits the passed item in place and returns that same instance, so the caller's
        // object changes too; a null number stays null because let runs only on non-null values.
        dayPhoneNumber = dayPhoneNumber?.let { PharmacyValidationUtils.getFormattedContactNo(it) }
        eveningPhoneNumber = eveningPhoneNumber?.let { PharmacyValidationUtils.getFormattedContactNo(it) }
        mobilePhoneNumber = mobilePhoneNumber?.let { PharmacyValidationUtils.getFormattedContactNo(it) }
    }

    /** Pickups go to the pickup endpoint, same-day and next-day to delivery, the rest to mail. */
    fun getRxPlaceOrderType(fulfilmentType: FulfilmentType?): RxPlaceOrderType = when {
        // Only the two pickup types reach the pickup endpoint. A null type fails both this check
        // and the rapid-delivery check below (null?.isRapidDelivery() is null, not true), so it is
        // placed as mail.
        fulfilmentType == FulfilmentType.STANDARD_PICKUP || fulfilmentType == FulfilmentType.EXPRESS_PICKUP ->
            RxPlaceOrderType.RX_PLACE_ORDER_PICKUP
        fulfilmentType?.isRapidDelivery() == true -> RxPlaceOrderType.RX_PLACE_ORDER_DELIVERY
        else -> RxPlaceOrderType.RX_PLACE_ORDER_MAIL
    }

    /**
     * The place-order reply in the form the confirmation reads: the order's date and transaction
     * reference, the delivery method, the first ready date given for a prescription, and the orders with the
     * prescriptions placed in each (those not declined).
     */
    fun toPharmacySubmitOrderBFFResponse(response: RxPlaceOrderBFFResponseModel): PharmacySubmitOrderBFFResponse =
        PharmacySubmitOrderBFFResponse(
            PlaceOrderResponse(
                date = response.order.orderPlacedDate,
                transactionControlReferenceNumber = response.order.transactionControlRefNo,
                rejectedRx = null,
                deliveryMethod = response.deliveryMethod,
                promiseDateTime = response.rxInfos.rxRefill?.firstNotNullOfOrNull { it.approxRxReadyDate },
                orderLevelMessageScenario = null,
                globalErrorCode = response.executionContextGroup?.statusCode,
                placedRxWithPromiseTime = null,
                order = response.rxInfos.rxRefill?.filter { it.declinedCode == null }
                    ?.groupBy { it.orderNumber ?: response.order.orderNumber }
                    ?.map { (number, rxs) -> OrderInfo(number, rxs.map { it.rxNumber }) }
            )
        )

    /**
     * A cart item is in error when its cost cannot be estimated, or, for mail orders, when it
     * cannot be mailed.
     */
    fun hasCartItemError(cartList: List<PrescriptionItem>, content: CheckoutScreenResponse, isMail: Boolean): Boolean =
        cartList.any { !it.shouldDisplayEstimatedDueAmountForItem() || (isMail && !it.isMailable) }

    /**
     * existingSections is copied, not changed: an empty list yields just the rows built here,
     * while a non-empty one keeps its rows ahead of them. Each later block appends, so the order
     * of the blocks below is the order on screen.
     */
    @Suppress("LongParameterList")
    fun getCheckoutSections(
        existingSections: List<ViewTypeItem>,
        paymentCallFailed: Boolean,
        defaultAddressForMailOrder: UserAddressItem?,
        addressErrorVisible: Boolean,
        content: CheckoutScreenResponse,
        shouldEnableCheckout: Boolean?,
        cartList: List<PrescriptionItem>,
        userAddress: PharmacyCartState,
        shoppingCart: ShoppingCartState,
        checkoutMailSectionInfo: CheckoutMailError?,
        medicalExceptionUser: Boolean,
        contactInfo: ContactInfoSectionData?,
        logger: KaiserDeviceLog,
        card: PaymentCardInfo?,
        isMultipleCardAdded: Boolean,
        isEligibleForHealthPaymentAccount: Boolean,
        healthPaymentAccountBalance: String,
        hasContactCartItemError: Boolean,
        hasNoCardAdded: Boolean,
        paymentTotalDetails: EstimatedTotalSectionDetails?,
        pharmacyPickUpResponse: PharmacyPickUpResponse?,
        shippingMethodType: ShippingMethodType,
        nextDayDeliveryContent: CheckoutRapidDeliveryContent,
        isInValidSameDayDeliveryWindow: Boolean,
        selectedDeliveryWindow: DeliveryWindow?,
        selectedDeliveryWindowText: String?,
        isInValidSameDayWindowTime: Boolean
    ): List<ViewTypeItem> = existingSections.toMutableList().apply {
        // With no fulfilment type chosen yet, standard pickup is assumed; this decides the
        // selected pickup row, the shipping type marked selected and the cart items' RAR messages.
        // Example: a null type on the pickup screen marks the standard pickup row selected.
        val fulfilmentType = userAddress.fulfilmentType ?: FulfilmentType.STANDARD_PICKUP
        // Error banners
        if (paymentCallFailed) add(getErrorAddressBannerSection(ErrorBannerType.PAYMENT_FAILED, content))
        // Banners are independent, so several can show at once, stacked in this fixed order:
        // payment failure, address, expired delivery window, same-day time selection, cart.
        if (addressErrorVisible) add(getErrorAddressBannerSection(ErrorBannerType.ADDRESS, content))
        if (isInValidSameDayWindowTime) add(getErrorAddressBannerSection(ErrorBannerType.DELIVERY_WINDOW_EXPIRED, content))
        if (isInValidSameDayDeliveryWindow) add(getSddTimeSelectionErrorItemState(content))
        if (hasContactCartItemError) add(getErrorAddressBannerSection(ErrorBannerType.CART, content))
        if (shippingMethodType == ShippingMethodType.PICKUP) {
            // The cost-saving banner is built only for pickup, and only when the cart yields a
            // banner type other than NONE; it follows all error banners.
            val costSavingBannerType = cartList.getCostSavingBannerType()
            if (costSavingBannerType != CostSavingBannerType.NONE) {
                add(getSaveCostBannerItemState(content, costSavingBannerType, cartList))
            }
        }
        // Delivery method
        add(getTitleItemState(shippingMethodType, content))
        if (shippingMethodType == ShippingMethodType.PICKUP) {
            // Both pickup type rows appear together or not at all. The standard row passes true
            // and express passes false as the last argument, which
            // getUpdatedPickUpSelectionItemStates keeps as each row's divider flag.
            if (pharmacyPickUpResponse?.canShowPickUpTypes == true) {
                add(getPickUpSelectionItemState(content, fulfilmentType == FulfilmentType.STANDARD_PICKUP, FulfilmentType.STANDARD_PICKUP, true))
                add(getPickUpSelectionItemState(content, fulfilmentType == FulfilmentType.EXPRESS_PICKUP, FulfilmentType.EXPRESS_PICKUP, false))
            }
            // Without a pickup reply the pharmacy row is left out, but the title row above is
            // still shown.
            pharmacyPickUpResponse?.let { add(getPickUpSectionItemState(content, it)) }
        } else {
            // Shipping type rows need the mail eligibility info; when it is null they are skipped,
            // while the address row below is still added.
            checkoutMailSectionInfo?.let { addAll(getMailOrderSelectionItemStates(content, fulfilmentType, it)) }
            // The address row gets the formatted address, a preferred flag that is true only when
            // an address exists and isPreferredIn is true, and a flag that is true when there is
            // no address at all.
            add(
                getMailOrderItemState(
                    getFormattedDeliveryAddress(defaultAddressForMailOrder),
                    defaultAddressForMailOrder?.isPreferredIn == true,
                    defaultAddressForMailOrder == null,
                    content
                )
            )
        }
        if (medicalExceptionUser) add(getMedicalExceptionItemState(content))
        // Cart
        if (cartList.isEmpty()) {
            // An empty cart gets one placeholder row instead of the title and item rows.
            add(getEmptyCartSection(content))
        } else {
            add(getCartItemTitleItemState(content))
            // Items keep the order cartList already has. Each row's RAR message depends on both
            // the item and the fulfilment type, so the same item can show a different message for
            // pickup and for mail.
            cartList.forEach { item ->
                add(
                    getCartSection(
                        item, content, null, null, item.getRarMessage(content.rarMessage, fulfilmentType),
                        fulfilmentType, logger, true
                    )
                )
            }
        }
        // The continue-shopping footer is added whether or not the cart is empty.
        add(CartFooterItemState(content.continueShoppingButton.orEmpty()))
        // Contact information
        add(getCheckoutSectionTitleItemState(content))
        // The error row and the contact rows are not exclusive: with contact info loaded but no
        // phone on file, the error row shows and the three rows below follow it.
        if (isContactNotAvailable(contactInfo)) add(getContactInfoErrorItemState(content))
        contactInfo?.let { info ->
            val order = info.contactInfo
            add(getContactInfoItemState(content.contactInfoHeader.orEmpty()))
            // Each detail row carries its value, whether that value is missing and the text for
            // the missing case, so the notice travels with the row it belongs to.
            add(getContactInfoItemState(content.primaryPhone.orEmpty(), order.dayPhoneNumber.orEmpty(), info.isPhoneNumberNotAvailable, content.phoneNumberMissing.orEmpty()))
            add(getContactInfoItemState(content.email.orEmpty(), order.emailAddress.orEmpty(), info.isEmailAddressNotAvailable, content.emailMissing.orEmpty()))
        }
        // The update-contact footer closes the section even when no contact info was loaded.
        add(ContactInfoFooterItemState(content.updateContactButton, content.updateContactButtonADA))
        // Payment, only when the order ships
        if (shippingMethodType == ShippingMethodType.SHIPPING) {
            // Pickup orders get no payment rows at all; removePaymentSection can later drop these
            // rows again when nothing is due.
            addAll(getPaymentSectionItems(content, card, isMultipleCardAdded, hasNoCardAdded, isEligibleForHealthPaymentAccount, healthPaymentAccountBalance))
        }
        add(getAccessibilityOptionItemState(shoppingCart.hasToExpandAccessibilitySection, content))
        // The totals block always ends the list; updateEstimatedCostBasedOnSelectedDeliveryType
        // finds it by its row types and replaces it in place.
        addAll(getEstimatedTotalItems(content, paymentTotalDetails, shouldEnableCheckout))
    }

    /**
     * Adds the special instruction row of the chosen rapid delivery (next-day or same-day) after
     * the address, and drops the other; other fulfilment types show neither.
     */
    fun getUpdatedListBasedOnSelectedShippingMethod(
        sections: List<ViewTypeItem>,
        content: CheckoutScreenResponse,
        nextDayDeliveryContent: CheckoutRapidDeliveryContent,
        userAddress: PharmacyCartState,
        specialInstructionForNdd: String?,
        specialInstructionSDD: String?,
        selectedDeliveryWindow: DeliveryWindow?,
        selectedDeliveryWindowText: String?
    ): List<ViewTypeItem> {
        // Both instruction kinds are removed first, so after this call the list holds at most one
        // instruction row, however often it runs.
        val updated = sections.filterNot { it is SpecialInstructionItemState || it is SpecialInstructionSDDItemState }.toMutableList()
        // Only next-day and same-day delivery build a row; any other type, null included, returns
        // the list with both instruction rows gone.
        val row: ViewTypeItem = when (userAddress.fulfilmentType) {
            FulfilmentType.NEXT_DAY_DELIVERY ->
                getSpecialInstructionItemState(content, nextDayDeliveryContent, specialInstructionForNdd.orEmpty())
            FulfilmentType.SAME_DAY_DELIVERY ->
                getSpecialInstructionForSDDItemState(
                    content, nextDayDeliveryContent, specialInstructionSDD.orEmpty(),
                    selectedDeliveryWindowText.orEmpty(), selectedDeliveryWindow
                )
            else -> return updated
        }
        // The row goes right after the row of type MAIL_ORDER_DETAILS. Example: [title, address,
        // cart] with next-day delivery becomes [title, address, instruction, cart]; with no such
        // row it is appended at the end.
        val addressIndex = updated.indexOfFirst { it.viewType == org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType.MAIL_ORDER_DETAILS }
        if (addressIndex >= 0) updated.add(addressIndex + 1, row) else updated.add(row)
        return updated
    }

    /** Marks the chosen pickup type as selected. */
    fun getUpdatedPickUpSelectionItemStates(
        sections: List<ViewTypeItem>,
        fulfilmentType: FulfilmentType,
        content: CheckoutScreenResponse
    ): List<ViewTypeItem> = sections.map {
        // Each pickup type row is rebuilt with its own type and divider flag, selected only when
        // its type equals the chosen one; all other rows pass through untouched, so no position
        // changes.
        if (it is PharmacyPickUpTypeItemState) {
            getPickUpSelectionItemState(content, it.fulfilmentType == fulfilmentType, it.fulfilmentType, it.shouldDisplayDivider)
        } else it
    }

    /**
     * Marks the chosen shipping type as selected, rebuilding the shipping type rows from the
     * delivery eligibility, and keeps the special instructions the member entered.
     */
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    fun getUpdatedMailOrderSelectionItemStates(
        sections: List<ViewTypeItem>,
        fulfilmentType: FulfilmentType,
        checkoutMailError: CheckoutMailError,
        content: CheckoutScreenResponse,
        nextDayDeliveryContent: CheckoutRapidDeliveryContent,
        specialInstructionForNdd: String?,
        specialInstructionSDD: String?,
        selectedDeliveryWindowText: String?,
        selectedDeliveryWindow: DeliveryWindow?,
        cartList: List<PrescriptionItem>
    ): List<ViewTypeItem> {
        // These writes change the caller's CheckoutMailError, which the rebuilt rows receive, so
        // text the member typed survives the rebuild and later readers of that object see it.
        checkoutMailError.specialInstructions = specialInstructionForNdd
        checkoutMailError.specialInstructionsForSDD = specialInstructionSDD
        // The index is read before filtering. No row ahead of it is removed, so it still marks the
        // same spot in the filtered list, and the new rows go back where the old block began.
        val firstIndex = sections.indexOfFirst { it is MailOrderSelectionItemState }
        val updated = sections.filterNot { it is MailOrderSelectionItemState }.toMutableList()
        // The rows come from the eligibility flags, not from the old rows, so a type no longer
        // offered disappears and a newly offered one appears.
        val rows = getMailOrderSelectionItemStates(content, fulfilmentType, checkoutMailError)
        if (firstIndex >= 0) updated.addAll(firstIndex, rows) else updated.addAll(rows)
        return updated
    }

    /** The estimated total rows rebuilt for the chosen delivery type and button state. */
    fun updateEstimatedCostBasedOnSelectedDeliveryType(
        sections: List<ViewTypeItem>,
        content: CheckoutScreenResponse,
        isSubmitEnabled: Boolean,
        shoppingCart: ShoppingCartState,
        paymentTotalDetails: EstimatedTotalSectionDetails?
    ): List<ViewTypeItem> {
        // These three row types together make up the totals block built by getEstimatedTotalItems.
        val isTotalRow = { it: ViewTypeItem -> it is CheckoutSectionFooterItemState || it is EstimatedTotalSubItemState || it is EstimatedTotalSubmitButtonState }
        val firstIndex = sections.indexOfFirst(isTotalRow)
        val updated = sections.filterNot(isTotalRow).toMutableList()
        // With an empty or null cart the amounts are dropped, leaving only the section footer and
        // the submit button.
        val rows = getEstimatedTotalItems(content, paymentTotalDetails.takeIf { shoppingCart.shoppingCartList.orEmpty().isNotEmpty() }, isSubmitEnabled)
        if (firstIndex >= 0) updated.addAll(firstIndex, rows) else updated.addAll(rows)
        return updated
    }

    /** Nothing is due (drugs total of zero or unknown): the payment rows are dropped. */
    fun removePaymentSection(sections: List<ViewTypeItem>, drugsTotalCost: Double?): List<ViewTypeItem> =
        if (drugsTotalCost == null || drugsTotalCost <= 0.0) {
            // A total that is null, zero or negative removes all six payment row types; a positive
            // total returns the list unchanged. Example: 0.0 drops the payment section, while 12.5
            // keeps it.
            sections.filterNot {
                it is PaymentTitleItemState || it is PaymentCardTitleItemState || it is PaymentDetailsItemState ||
                    it is PaymentMultiPaymentOptions || it is PaymentFooterItemState || it is HealthPaymentAccountItemState
            }
        } else sections

    /**
     * A mail order with a cart item that cannot be mailed (or priced) shows the mail error banner
     * at the top; other fulfilment types and error-free carts show none.
     */
    fun handleMailOrderErrorBanner(
        sections: List<ViewTypeItem>,
        hasContactCartItemError: Boolean,
        fulfilmentType: FulfilmentType,
        content: CheckoutScreenResponse
    ): List<ViewTypeItem> {
        // Only mail banners without a banner type are removed, so typed banners stay. Removing
        // first means repeated calls never stack a second mail banner.
        val updated = sections.filterNot { it is MailErrorBannerItemState && it.checkoutErrorBannerType == null }.toMutableList()
        // The banner returns, at the very top, only for plain mail with an item error; same-day
        // and next-day delivery show none even with errors.
        if (hasContactCartItemError && fulfilmentType == FulfilmentType.MAIL) updated.add(0, getMailErrorBannerItemState(content))
        return updated
    }

    /**
     * Builds one selectable row for each shipping type the member may use, in the fixed order
     * mail, same-day, next-day.
     */
    private fun getMailOrderSelectionItemStates(
        content: CheckoutScreenResponse,
        fulfilmentType: FulfilmentType,
        checkoutMailError: CheckoutMailError
    ): List<ViewTypeItem> {
        // Mail is also offered when neither rapid type is, so the list is never empty. Example:
        // all three flags false gives [MAIL]; only same-day allowed gives [SAME_DAY_DELIVERY].
        val types = listOfNotNull(
            FulfilmentType.MAIL.takeIf { checkoutMailError.canShowMail || !checkoutMailError.canShowSDD && !checkoutMailError.canShowNDD },
            FulfilmentType.SAME_DAY_DELIVERY.takeIf { checkoutMailError.canShowSDD },
            FulfilmentType.NEXT_DAY_DELIVERY.takeIf { checkoutMailError.canShowNDD }
        )
        return types.mapIndexed { index, type ->
            val promiseTime = when (type) {
                // Rapid types show their promise text from the eligibility info; mail shows empty
                // text.
                FulfilmentType.SAME_DAY_DELIVERY -> checkoutMailError.sddInfoText
                FulfilmentType.NEXT_DAY_DELIVERY -> checkoutMailError.nddInfoText
                else -> ""
            }
            // Every row but the last gets a divider, and a row is selected when its type equals
            // the chosen one. Example: three types put dividers on rows 0 and 1; with a pickup
            // type chosen, no row is selected.
            getMailOrderSelectionItemState(content, promiseTime, type == fulfilmentType, type, index < types.lastIndex, checkoutMailError)
        }
    }

    /**
     * Payment rows in order: title, optional health payment account row, card title, one card
     * area, then the footer.
     */
    private fun getPaymentSectionItems(
        content: CheckoutScreenResponse,
        card: PaymentCardInfo?,
        isMultipleCardAdded: Boolean,
        hasNoCardAdded: Boolean,
        isEligibleForHealthPaymentAccount: Boolean,
        healthPaymentAccountBalance: String
    ): List<ViewTypeItem> = mutableListOf<ViewTypeItem>().apply {
        add(getPaymentItemTitleItemState(content))
        // The same eligibility flag also reaches the card title, the single-card row and the
        // footer, so all of them agree on whether the account applies.
        if (isEligibleForHealthPaymentAccount) add(getHealthPaymentAccountItemState(content, healthPaymentAccountBalance))
        add(getPaymentItemCardTitleItemState(content, isEligibleForHealthPaymentAccount))
        when {
            // Several saved cards take precedence over every other case. That case and the no-card
            // case both use the banner row builder, with the select texts or the add texts.
            isMultipleCardAdded ->
                add(getMultipleCardsAddedSection(content.selectPaymentBannerDesc.orEmpty(), content.selectPaymentMethodButtonTitle.orEmpty()))
            // A null card, or a card whose creditCardDetails is null, counts as no card and shows
            // the add-payment banner.
            hasNoCardAdded || card?.creditCardDetails == null ->
                add(getMultipleCardsAddedSection(content.addPaymentBannerDesc.orEmpty(), content.addPaymentMethodButtonTitle.orEmpty()))
            else -> add(getPaymentSection(card, content, "", true, isEligibleForHealthPaymentAccount))
        }
        add(PaymentFooterItemState(content.updatePaymentMethodButtonTitle.orEmpty(), content.hpaPaymentMessage.orEmpty(), isEligibleForHealthPaymentAccount))
    }

    /**
     * Totals block: the section footer, then the three amounts when they are known, then the
     * submit button.
     */
    private fun getEstimatedTotalItems(
        content: CheckoutScreenResponse,
        paymentTotalDetails: EstimatedTotalSectionDetails?,
        isSubmitEnabled: Boolean?
    ): List<ViewTypeItem> = mutableListOf<ViewTypeItem>().apply {
        add(getCheckoutSectionFooterItemState(content))
        // Null details leave just the footer and the button, the form used for an empty cart.
        paymentTotalDetails?.let {
            add(getEstimatedTotalSubItemState(content.estimatedTotalTitle.orEmpty(), it.estimatedCost, false))
            add(getEstimatedTotalSubItemState(content.shippingAndHandlingTitle.orEmpty(), it.shippingHandling, false))
            // Only the final total passes true; the estimated cost and shipping rows pass false.
            add(getEstimatedTotalSubItemState(content.totalTitle.orEmpty(), it.totalCost, true))
        }
        // A null enable state is passed through unchanged for the builder to settle.
        add(getEstimatedTotalSectionSubmitButtonState(content, isSubmitEnabled))
    }
}
