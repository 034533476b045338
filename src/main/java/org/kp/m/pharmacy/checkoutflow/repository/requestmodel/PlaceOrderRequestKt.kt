/*
 * Builds the request bodies for placing a pharmacy order, in two formats. The first format is a
 * JSON string from constructPlaceOrderJson, which groups cart items by member. The second is a
 * typed RxPlaceOrderRequestModel from prepareRxPlaceOrderReqModel, which sends one entry per cart
 * item. Both read the cart from a PrescriptionsDelegate or a passed list, and the chosen
 * fulfilment from PharmacyCartState. They also read the singletons PharmacyOrderSession and
 * PharmacySelectionState, plus cached delivery data. The formats share several helpers:
 * isPickupFulfilment decides whether address and card blocks are dropped, and createMemberObject
 * and getDaysSupplyForOrder build identity and days-supply values for both formats.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getEstimatedCost
import com.google.gson.GsonBuilder
import org.json.JSONObject
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.localtime.parseLocalTime
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.pharmacy.BenefitType
import org.kp.m.pharmacy.business.DelegateFactory
import org.kp.m.pharmacy.business.PrescriptionsDelegate
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.MemberBenefitDetails
import org.kp.m.pharmacy.checkoutflow.repository.remote.RxPlaceOrderType
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.CreditCardDetailsReq
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.DeliveryInfo
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.FacilityAddress
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.MemberNameDetails
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PharmacyInfo
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlaceOrderReqBody
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlacerDetails
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.PlacerID
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxDetails
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxInfoPlaceOrder
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxPlaceOrderRequestModel
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.ShippingAddress as RxPlaceOrderShippingAddress
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.isRapidDeliveryFeeWaived
import org.kp.m.pharmacy.data.model.getSelectedDaySupply
import org.kp.m.pharmacy.data.model.isRarMessageToShow
import org.kp.m.pharmacy.medicationlist.usecase.getDaysOfSupplyForPlaceOrder
import org.kp.m.pharmacy.medicationlist.usecase.toDoubleOrDefault
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.revieworder.repository.remote.requestmodel.RapidDeliveryRequestModel
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.m.pharmacy.utils.PharmacyValidationUtils
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isRapidDelivery
import org.kp.m.pharmacy.utils.splitExpiryDate
import java.util.Locale

/**
 * Builds the grouped-format order JSON. The parameter named rxPlaceOrderType is the cart state
 * whose fulfilmentType drives every branch below. The DeliveryTypeInfo supplies the fee and hub
 * data. The card block, address block and rapid delivery block are each null for pickup or when
 * their inputs are missing.
 */
fun constructPlaceOrderJson(
    rxPlaceOrderType: PharmacyCartState?,
    pharmacyLocalRepository: DeliveryTypeInfo?,
    isGWCartContinueEnabled: Boolean,
    deliveryWindow: DeliveryWindow?,
    deliveryInstruction: String?,
    response: BenefitIndicatorResponse?,
    sessionManager: SessionManager,
    mBuildConfiguration: BuildConfiguration,
): String {

    // One delegate is built here and passed to both the item grouping and the fee-waiver check, so
    // both read the same shoppingCartList.
    val prescriptionsDelegate = DelegateFactory.buildPrescriptionsDelegate(null, mBuildConfiguration)

    // serializeNulls makes fields such as a null credit card or rapid delivery block appear in the
    // output as explicit JSON nulls instead of being omitted.
    val gson = GsonBuilder().serializeNulls().create()
    // Arguments are positional, so their order must match the PlaceOrderRequestModel constructor:
    // instructions, contact info, grouped items, delivery method, shipping address, card, pharmacy
    // id, rapid delivery.
    val requestModel = PlaceOrderRequestModel(
        ContentValuesUtil.getSpecialInstructions(),
        createSubmittedUserContactInfoObject(),
        createRxInfoArray(
            prescriptionsDelegate, sessionManager, rxPlaceOrderType
        ),
        rxPlaceOrderType?.fulfilmentType?.type,
        getShippingAddressJSONObject(rxPlaceOrderType),
        getCreditCardObject(
            rxPlaceOrderType,
            mBuildConfiguration,
            pharmacyLocalRepository,
            isGWCartContinueEnabled
        ),
        getPharmacyId(rxPlaceOrderType),
        getRapidDeliveryObject(
            rxPlaceOrderType,
            pharmacyLocalRepository,
            deliveryWindow,
            deliveryInstruction,
            response,
            prescriptionsDelegate,
            sessionManager
        )
    )
    // The Gson output is parsed into a JSONObject and printed again, so the caller receives
    // JSONObject's string form of the same data.
    return JSONObject(gson.toJson(requestModel)).toString()
}
/**
 * Copies the selected card's name parts, including the nickname, into the grouped-format card
 * holder name.
 */
fun createCardHolderName(creditCardDetails: CreditCardDetails): CardHolderName {
    return CardHolderName(
        creditCardDetails.firstName,
        creditCardDetails.lastName,
        creditCardDetails.middleInitial,
        creditCardDetails.nickName
    )
}

/**
 * Splits on runs of whitespace and keeps only the first two tokens, so "First Middle Last" gives
 * first "First" and last "Middle", while "Single" gives last "". A null name gives two empty
 * strings. Leading whitespace yields an empty first token, which becomes the first name.
 */
fun parseFullName(fullName: String?): MemberName = fullName?.split("""\s+""".toRegex())
    ?.dropLastWhile { it.isEmpty() }
    ?.run { MemberName(this.getOrElse(0) { "" }, this.getOrElse(1) { "" }) } ?: MemberName("", "")

/**
 * The formatter returns three parts, and they are passed to Phone in the order third, first,
 * second. A null number is still handed to the formatter.
 */
private fun parsePhoneNumber(areaCodeString: String?): Phone {
    val (first, second, third) = PharmacyValidationUtils.getFormattedPhoneNumber(areaCodeString)
    return Phone(third, first, second)
}
/**
 * Chooses how a cart item's patient is identified. The isPlaceOrderFormat flag only switches the
 * idType spellings, and for the MRN case which MRN field is read; the choice of case is the same
 * in both formats.
 */
fun createMemberObject(
    itemDetails: PrescriptionItem?,
    sessionManager: SessionManager,
    isPlaceOrderFormat: Boolean = false
): Member {
    val selfProxy = sessionManager.userSession.selfProxy
    val proxyName = itemDetails?.proxyName

    return when {
        // The item counts as the signed-in user's own when there is no item, no self proxy, a
        // blank proxy name, or a proxy name equal to the self proxy's name. Such an item is
        // identified by the session guid.
        itemDetails == null || selfProxy == null || StringUtil2.isBlank(proxyName) || proxyName == selfProxy.name ->
            Member(
                idType = if (isPlaceOrderFormat) "self" else "guid",
                idValue = sessionManager.guId,
                name = parseFullName(proxyName)
            )

        // For another member, the MRN is used only when no relID exists. Otherwise the relID is
        // used. A null MRN is replaced by nonNullValueOrDefault's default.
        StringUtil2.isBlank(itemDetails.relID) ->
            Member(
                idType = if (isPlaceOrderFormat) "someone_mrn" else "mrn",
                idValue = (
                    if (isPlaceOrderFormat) itemDetails.actualMrnValue else itemDetails.mrnValue
                ).nonNullValueOrDefault(),
                name = parseFullName(proxyName)
            )

        else ->
            Member(
                idType = if (isPlaceOrderFormat) "relid" else "relId",
                idValue = itemDetails.relID ?: "",
                name = parseFullName(proxyName)
            )
    }
}

/**
 * Builds one RxInfo group per cart item whose proxyName is not blank. Each group holds every item
 * with that same proxy name. Items with a blank proxyName never appear in this format.
 */
fun createRxInfoArray(
    prescriptionsDelegate: PrescriptionsDelegate?,
    sessionManager: SessionManager,
    deliveryType: PharmacyCartState?
): List<RxInfo> {
    val rxInfos = ArrayList<RxInfo>()
    // Works on a copy of the delegate's cart, so the loop reads a fixed snapshot.
    val itemList = ArrayList<PrescriptionItem>(prescriptionsDelegate?.shoppingCartList)
    for (index in 0 until itemList.size) {
        val proxyName = itemList[index].proxyName
        if (!StringUtil2.isBlank(proxyName)) {
            rxInfos.add(
                buildMemberRxGroup(proxyName, itemList, sessionManager, deliveryType)
            )
        }
    }
    // Items sharing a proxy name each produce a group for the same member. distinctBy keeps only
    // the first group for each Member, compared with equals.
    return rxInfos.distinctBy { it.member }
}

/**
 * Contact details come from the PharmacyOrderSession singleton, not from parameters. If the order
 * item is null, email is null and each phone is formatted from null.
 */
fun createSubmittedUserContactInfoObject(): SubmittedUserContactInfo {
    val orderItem = PharmacyOrderSession.instance.pharmacyOrderItem
    return SubmittedUserContactInfo(
        email = orderItem?.emailAddress,
        businessPhone = parsePhoneNumber(orderItem?.dayPhoneNumber),
        homePhone = parsePhoneNumber(orderItem?.eveningPhoneNumber),
        cellPhone = parsePhoneNumber(orderItem?.mobilePhoneNumber)
    )
}

/**
 * Collects every item in the list whose proxyName equals the given name and turns each into an
 * RxInformation entry. The loop compares names exactly, so case or spacing differences give
 * separate groups.
 */
private fun buildMemberRxGroup(
    proxyName: String,
    prescriptionList: List<PrescriptionItem?>,
    sessionManager: SessionManager,
    deliveryType: PharmacyCartState?
): RxInfo {
    val rxInformationList = ArrayList<RxInformation>()
    var member: Member? = null

    for (index in 0 until prescriptionList.size) {
        val item = prescriptionList[index]
        val itemProxyName = if (item != null) item.proxyName else ""
        if (!StringUtil2.isBlank(itemProxyName) && proxyName == itemProxyName) {
            rxInformationList.add(
                buildRxItemDetails(
                    item,
                    deliveryType
                )
            )
            // The group's member is built from the first matching item only, in the id formats of
            // the grouped layout.
            if (member == null) {
                member = createMemberObject(item, sessionManager)
            }
            prescriptionList.toMutableList().removeAt(index)
        }
    }
    return RxInfo(
        member,
        rxInformationList
    )
}

/**
 * Maps one item into grouped-format fields. Each missing text value becomes "" and each missing
 * flag becomes false. The dispense location depends on whether the order is a pickup.
 */
private fun buildRxItemDetails(itemDetails: PrescriptionItem?, rxDeliveryType: PharmacyCartState?): RxInformation {
    itemDetails?.let { getDaysSupplyForOrder(it, rxDeliveryType) }
    return RxInformation(
        rxNumber = itemDetails?.rxNumber ?: "",
        rxName = itemDetails?.medicineName ?: "",
        nhinId = itemDetails?.nhinId ?: "",
        responseCode = itemDetails?.rxDetailResponseCode ?: "",
        consumerResponseCode = itemDetails?.consumerResponseCodeOne ?: "",
        costSource = itemDetails?.coPayAmount ?: "",
        dispenseLocationCode = getDispenseLocationObject(
            itemDetails,
            rxDeliveryType
        ),
        firstFill = itemDetails?.isFirstFill ?: false,
        mailable = itemDetails?.isMailable ?: false,
    )
}

/**
 * Builds the typed-format card block. It is null for a pickup order or when PharmacySelectionState
 * has no selected card. The card type is sent as the short code from getCardTypeShortName, and
 * oneTimeUse is always false.
 */
fun createPaymentInfo(rxPlaceOrderType: RxPlaceOrderType, pharmacyLocalRepository: PharmacyCache, profileDetails: PharmacySelectionState): CreditCardDetailsReq? {
    val selectedCardDetail = profileDetails.selectedCardDetail

    return if (rxPlaceOrderType == RxPlaceOrderType.RX_PLACE_ORDER_PICKUP ||
        selectedCardDetail == null
    ) null else {

        CreditCardDetailsReq(
            cardHolderName = MemberNameDetails(
                selectedCardDetail.firstName,
                selectedCardDetail.lastName,
                selectedCardDetail.middleInitial
            ),
            cardType = selectedCardDetail.getCardTypeShortName(),
            expiryDate = splitExpiryDate(selectedCardDetail.expDate),
            last4Digit = selectedCardDetail.ccNumber,
            oneTimeUse = false,
            walletPaymentToken = selectedCardDetail.paymentToken,
            zipCode = selectedCardDetail.zipCode,
        )
    }
}

/**
 * When AFC cost is enabled, returns the daysSupply of the fill option chosen for this order's
 * delivery code; this is null if there are no fill options or no match. Otherwise it returns "",
 * which resolveDaysSupply treats as blank.
 */
private fun getDaysSupplyForOrder(
    itemDetails: PrescriptionItem,
    rxDeliveryType: PharmacyCartState?
): String? {
    return if (itemDetails.isAfcCostEnabled) {
        itemDetails.fillOptions?.getDaysOfSupplyForPlaceOrder(getDeliveryTypeCode(rxDeliveryType))?.daysSupply
    } else {
        ""
    }
}

/**
 * Maps the card brand to a short code, matching brand names case-insensitively. A health-capable
 * card (healthCapability "y" or "Y") uses the H variants for Mastercard and Visa. For example,
 * "VISA" gives "VH" when health-capable and "VS" otherwise, and American Express and Discover get
 * "AM" and "DS" either way. Unrecognised brands are returned unchanged.
 */
fun CreditCardDetails.getCardTypeShortName(): String {
    val isHealthCapable =
        healthCapability.nonNullValueOrDefault().equals("y", ignoreCase = true)
    return when {
        isHealthCapable -> when (cardType.nonNullValueOrDefault().lowercase(Locale.ROOT)) {
            "mastercard" -> "MH"
            "visa" -> "VH"
            "american express" -> "AM"
            "discover" -> "DS"
            else -> this.cardType
        }

        else -> when (cardType.nonNullValueOrDefault().lowercase(Locale.ROOT)) {
            "mastercard" -> "MS"
            "visa" -> "VS"
            "american express" -> "AM"
            "discover" -> "DS"
            else -> this.cardType
        }
    }
}

/**
 * Builds the grouped-format card. It is null for pickup. For delivery, it is present only if a
 * card is selected and the cost delegate reports that payment info is required.
 */
fun getCreditCardObject(deliveryType: PharmacyCartState?, mBuildConfiguration: BuildConfiguration,
                        pharmacyLocalRepository: DeliveryTypeInfo?,
                        isGWCartContinueEnabled: Boolean,
): CreditCard2? {
    val isPickup = isPickupFulfilment(deliveryType)
    return if (isPickup) {
        null
    } else {
        val selectedCardDetails = PharmacySelectionState.instance?.selectedCardDetail
        val isDeliveryFeeAvailable  = isDeliveryFeeAvailableForRapidDelivery(deliveryType, pharmacyLocalRepository)
        // The delegate decides this from the GW cart flag and from whether a positive rapid
        // delivery fee applies. A rapid order with a zero fee therefore passes false for the fee.
        val isPaymentMethod: Boolean = DelegateFactory.buildFetchEstimatedCostDelegate(null, mBuildConfiguration).isPaymentInfoRequired(isGWCartContinueEnabled, isDeliveryFeeAvailable)
        when {
            selectedCardDetails != null &&  isPaymentMethod-> CreditCard2(
                type = selectedCardDetails.cardType,
                pciToken = selectedCardDetails.paymentToken,
                zipCode = selectedCardDetails.zipCode,
                expirationDate  = splitExpiryDate(selectedCardDetails.expDate),
                lastFourDigits = selectedCardDetails.ccNumber,
                cardHolderName = createCardHolderName(selectedCardDetails)
            )

            else -> null
        }
    }
}

/**
 * For pickup, the location is the chosen department's pharmacy id, the same for every item. For
 * delivery, it is the item's own dispense location code. Either value is converted by StringUtils2
 * before being sent.
 */
fun getDispenseLocationObject(
    itemDetails: PrescriptionItem?,
    deliveryType: PharmacyCartState?
): Any? {
    val location = if (isPickupFulfilment(deliveryType)) {
        getPharmacyId(deliveryType)
    } else {
        itemDetails?.dispenseLocationCode
    }

    return StringUtils2.getJsonValueForRequestedData(location)
}

/**
 * Returns the department's pharmacyId only for pickup. Delivery orders, or pickup with no
 * department, give "".
 */
fun getPharmacyId(deliveryType: PharmacyCartState?): String =
    if (isPickupFulfilment(deliveryType)) deliveryType?.department?.pharmacyId ?: "" else ""

/**
 * Builds the rapid delivery block only for same-day or next-day fulfilment with cached
 * DeliveryTypeInfo. Every other case returns null.
 */
fun getRapidDeliveryObject(
    rxPlaceOrderType: PharmacyCartState?,
    pharmacyLocalRepository: DeliveryTypeInfo?,
    deliveryWindow: DeliveryWindow?,
    deliveryInstruction: String?,
    response: BenefitIndicatorResponse?,
    prescriptionsDelegate: PrescriptionsDelegate?,
    sessionManager: SessionManager
): RapidDeliveryRequestModel? {

    var rapidDeliveryRequestModel: RapidDeliveryRequestModel? = null
    if ((rxPlaceOrderType?.fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY ||
                rxPlaceOrderType?.fulfilmentType == FulfilmentType.NEXT_DAY_DELIVERY) &&
        pharmacyLocalRepository != null
    ) {
        // Hub store id and time zone id are destructured from the cached hub info and sent with
        // every rapid delivery block.
        val (hubStoreId, hubTimeZoneId) = pharmacyLocalRepository.hubInfo
        // All fields except the fee and instruction come from the selected delivery window, or the
        // first cached one when none is passed; with neither, no rapid delivery block is sent.
        rapidDeliveryRequestModel = (deliveryWindow ?: pharmacyLocalRepository.deliveryWindow.firstOrNull())?.run {
            RapidDeliveryRequestModel(
                deliveryCutOff,
                if (isDeliveryFeeWaived(response, prescriptionsDelegate, sessionManager)) {
                    0.0.toString()
                } else {
                    pharmacyLocalRepository.deliveryFee.toString()
                },
                deliveryShippingOption,
                deliveryDate,
                deliveryWindowEnd,
                deliveryInstruction ?: "",
                hubStoreId = hubStoreId,
                hubTimeZoneId = hubTimeZoneId,

                )
        }
    }
    return rapidDeliveryRequestModel
}

/**
 * Builds the grouped-format shipping address. It is null for pickup. For delivery, an object is
 * always returned: a missing selected address gives empty street, city, state and zip, with null
 * care-of names.
 */
fun getShippingAddressJSONObject(deliveryType: PharmacyCartState?): ShippingAddress? {
    val isPickUp = isPickupFulfilment(deliveryType)
    return if (isPickUp) {
        null
    } else {
        val address = deliveryType?.selectedUserAddress
        ShippingAddress(
            streetAddress1 = address?.streetAddress ?: "",
            city = address?.city ?: "",
            state = address?.state ?: "",
            zipCode = address?.zipCode ?: "",
            careOfFirstName = address?.firstName,
            careOfLastName = address?.lastName,
            careOfMiddleName = address?.middleName,
        )
    }
}

/**
 * Searches the indicators of every member in order and returns the description of the first rapid
 * delivery waiver indicator. If the fee is not waived, benefits are absent, or no such indicator
 * exists, it returns "NA".
 */
private fun getRapidDeliveryWaiverDescription(
    isRapidDeliveryFeeWaived: Boolean,
    benefitDetails: List<MemberBenefitDetails>?
): String {
    return if (isRapidDeliveryFeeWaived && benefitDetails != null) {
        benefitDetails
            .asSequence()
            .flatMap { it.indicators.asSequence() }
            .find { it.code == BenefitType.RAPID_DELIVERY_WAIVER.code }
            ?.description ?: "NA"
    } else {
        "NA"
    }
}

/**
 * Falls back to the item's dispensed days of supply when the computed value is blank. For example,
 * with AFC cost disabled getDaysSupplyForOrder returns "", so the dispensed value is sent.
 */
fun resolveDaysSupply(daysSupply: String?, prescriptionItem: PrescriptionItem): String? {
    return if (daysSupply.isKpBlank()) prescriptionItem.dispensedDaysOfSupply else daysSupply
}
/**
 * Builds the typed-format fee block only for the delivery scenario with cached DeliveryTypeInfo.
 * The waiver is decided from the cached member benefit details and the session guid. A waived fee
 * is sent as 0.0, with the waiver description as the reason.
 */
private fun createRapidDeliveryFeeInfo(
    deliveryType: RxPlaceOrderType,
    pharmacyLocalRepository: PharmacyCache,
    shoppingCartList: List<PrescriptionItem>,
    sessionManager: SessionManager
): DeliveryInfo? {
    val deliveryTypeInfo = pharmacyLocalRepository.deliveryTypeInfo
    return when {
        deliveryType == RxPlaceOrderType.RX_PLACE_ORDER_DELIVERY && deliveryTypeInfo != null -> {
            val benefitDetails = pharmacyLocalRepository.memberBenefitWaiverDetails?.memberInfo
            val isRapidDeliveryFeeWaived = shoppingCartList.isRapidDeliveryFeeWaived(benefitDetails, sessionManager.guId)
            val waiverCode = getRapidDeliveryWaiverDescription(isRapidDeliveryFeeWaived, benefitDetails)

            DeliveryInfo(
                fee = if (isRapidDeliveryFeeWaived) 0.0 else deliveryTypeInfo.deliveryFee,
                isWaived = isRapidDeliveryFeeWaived,
                waivedReason = waiverCode ?: "NA"
            )
        }
        else -> null
    }
}
/**
 * Computes whether a delivery fee is available for rapid delivery fulfilment or not.
 */
fun isDeliveryFeeAvailableForRapidDelivery(
    deliveryType: PharmacyCartState?,
    pharmacyLocalRepository: DeliveryTypeInfo?
): Boolean {
    // A fee counts only when it is above zero. A cached fee of 0.0, a missing cache, or a
    // non-rapid fulfilment all give false.
    val hasDeliveryFee = pharmacyLocalRepository != null && pharmacyLocalRepository.deliveryFee > 0.0
    val isRapidDelivery = deliveryType?.fulfilmentType?.let {
        it.isRapidDelivery()
    } ?: false
    return isRapidDelivery && hasDeliveryFee
}

/**
 *  Computes whether the delivery fee is waived based on
 *  benefit response, shopping cart data, and user GUID.
 */
fun isDeliveryFeeWaived(
    response: BenefitIndicatorResponse?,
    prescriptionsDelegate: PrescriptionsDelegate?,
    sessionManager: SessionManager
): Boolean {
    // Returns false when there is no delegate or cart. A missing benefit response still passes
    // null member info to the cart check.
    val memberInfo = response?.memberInfo
    return prescriptionsDelegate?.shoppingCartList?.let { cartItems ->
        cartItems.isRapidDeliveryFeeWaived(memberInfo, sessionManager.guId)
    } ?: false
}

/**
 * Returns the delivery type code for the place order api: "L" for pickup and rapid delivery, "M" otherwise.
 */
private fun getDeliveryTypeCode(deliveryType: PharmacyCartState?): String {
    // Pickup is checked first. Both pickup and rapid delivery give "L", so only other delivery
    // types, such as mail, reach "M".
    return when {
        isPickupFulfilment(deliveryType) -> "L"
        deliveryType?.fulfilmentType?.let { it.isRapidDelivery() } ?: false -> "L"
        else -> "M"
    }
}

/**
 * Unlike the grouped format, this keeps one entry per cart item in cart order, with no merging by
 * member.
 */
private fun buildRxItems(
    prescriptionList: List<PrescriptionItem>,
    deliveryType: PharmacyCartState?,
    sessionManager: SessionManager
): MutableList<RxInfoPlaceOrder> {
    val rxInformationList = mutableListOf<RxInfoPlaceOrder>()

    prescriptionList.forEach { details ->
        rxInformationList.add(
            createRxOrderItem(
                details,
                deliveryType,
                sessionManager)
        )
    }
    return rxInformationList
}

/**
 * The placer name always comes from the signed-in user, whichever members the items belong to.
 */
private fun createPatientName(sessionManager: SessionManager): MemberNameDetails {
    return  MemberNameDetails(firstName = sessionManager.user.firstName,
        lastName = sessionManager.user.lastName)
}

/**
 * Returns the pickup pharmacy only in the pickup scenario with a department on the cart state. The
 * trailing constant arguments are fixed for every order.
 */
private fun createPickupLocation(rxPlaceOrderScenario: RxPlaceOrderType, deliveryType: PharmacyCartState?): PharmacyInfo? {
    val departmentDetail = deliveryType?.department
    val pickupLocation = when {
        rxPlaceOrderScenario == RxPlaceOrderType.RX_PLACE_ORDER_PICKUP && departmentDetail != null -> {
            PharmacyInfo(
                FacilityAddress(
                    city = departmentDetail.city,
                    zip = departmentDetail.zip,
                    label = departmentDetail.pharmacyName,
                    state = departmentDetail.state,
                    street1 = departmentDetail.addressLine
                ),
                departmentDetail.hours,
                departmentDetail.facilityName,
                "1",
                departmentDetail.pharmacyId,
                departmentDetail.phoneNumber,
                null,
                null,
                0
            )
        }
        else -> null
    }
    return pickupLocation
}

/**
 * Identifies the placer by the session user's guid, with the type sent as "GUID".
 */
private fun createGuidIdentifier(sessionManager: SessionManager): PlacerID = PlacerID(
    placerIdType = "guid".uppercase(),
    placerIDValue = sessionManager.user.guid
)

/**
 * In the typed format, pharmacyId carries the delivery hub's store id. It is null for pickup or
 * when no delivery info is cached.
 */
private fun getHubStoreId(type: RxPlaceOrderType, pharmacyLocalRepository: PharmacyCache): String? {
    val deliveryTypeInfo = pharmacyLocalRepository.deliveryTypeInfo

    return when {
        type != RxPlaceOrderType.RX_PLACE_ORDER_DELIVERY || deliveryTypeInfo == null -> null
        else -> deliveryTypeInfo.hubInfo.hubStoreId
    }
}

/**
 * For the delivery scenario only, combines the window's date with its start time. For example, a
 * start of "14:30" gives hour 14 and minute 30 on that date. The result is printed in the EPIC
 * date-time format.
 */
private fun formatDeliveryDateTime(
    rxPlaceOrderType: RxPlaceOrderType,
    deliveryWindow: DeliveryWindow?
): String? {

    val deliveryDate = deliveryWindow?.deliveryDate
    val deliveryTime = deliveryWindow?.deliveryWindowStart
    return when (rxPlaceOrderType) {
        RxPlaceOrderType.RX_PLACE_ORDER_DELIVERY -> {
            when {
                deliveryDate.isNotKpBlank() && deliveryTime.isNotKpBlank() -> {
                    val zonedDateTime =
                        deliveryDate?.parseZonedDateTime(DateTimeFormats.YearMonthDay.YYYY_MM_DD_DASH)
                    val localTime =
                        deliveryTime?.parseLocalTime(DateTimeFormats.Time.HH_MM_24)
                    // Only year, month and day are taken from the parsed date. If either the date
                    // or the time fails to parse, no requested time is sent.
                    if (zonedDateTime != null && localTime != null) {
                        ZonedDateTimeUtil.new(
                            year = zonedDateTime.year,
                            month = zonedDateTime.monthValue,
                            day = zonedDateTime.dayOfMonth,
                            hour = localTime.hour,
                            minute = localTime.minute
                        ).print(DateTimeFormats.YearMonthDayTime.EPIC)
                    } else {
                        null
                    }
                }

                else ->
                    null
            }
        }

        else -> null
    }

}

/**
 * Builds the typed-format request from the given cart list and the cached delivery data, rather
 * than from a delegate. Each block is null when its scenario does not apply.
 */
fun prepareRxPlaceOrderReqModel(
    rxPlaceOrderType: RxPlaceOrderType,
    shoppingCartList: List<PrescriptionItem>,
    pharmacyLocalRepository: PharmacyCache,
    profileDetails: PharmacySelectionState,
    rxDeliveryType: PharmacyCartState?,
    sessionManager: SessionManager
): RxPlaceOrderRequestModel {

    // The selected delivery window is looked up once by fulfilment type. Both the shipping option
    // and the requested delivery time are taken from it.
    val deliveryWindow: DeliveryWindow? = pharmacyLocalRepository.getSelectedDeliveryWindow(rxDeliveryType?.fulfilmentType)
    return RxPlaceOrderRequestModel(
        placeOrderReqBody = PlaceOrderReqBody(
            creditCardDetails = createPaymentInfo(
                rxPlaceOrderType,
                pharmacyLocalRepository,
                profileDetails
            ),
            deliveryInfo = createRapidDeliveryFeeInfo(
                rxPlaceOrderType,
                pharmacyLocalRepository,
                shoppingCartList,
                sessionManager
            ),
            deliveryMethod = rxDeliveryType?.fulfilmentType?.type,
            deliveryShippingOption = deliveryWindow?.deliveryShippingOption,
            deliveryWindow = if (rxDeliveryType?.fulfilmentType?.let { it.isRapidDelivery() } == true) {
                // The window field carries the fulfilment type's AEM type, and only for rapid
                // delivery.
                rxDeliveryType.fulfilmentType?.aemType
            } else {
                null
            },
            pharmacyId = (getHubStoreId(rxPlaceOrderType, pharmacyLocalRepository)),
            pharmacyInfo = createPickupLocation(
                rxPlaceOrderType,
                rxDeliveryType
            ),
            placerDetails = PlacerDetails(
                placerID = createGuidIdentifier(sessionManager),
                placerName = createPatientName(sessionManager)
            ),
            rxDetails = RxDetails(
                rxInfo = buildRxItems(
                    prescriptionList = shoppingCartList,
                    deliveryType = rxDeliveryType,
                    sessionManager = sessionManager
                )
            ),
            shippingAddress = createShippingAddress(rxPlaceOrderType, rxDeliveryType),
            specialInstructions = ContentValuesUtil.getSpecialInstructions(),
            transactionControlReference = sessionManager.correlationID,
            requestedDeliveryTime = formatDeliveryDateTime(rxPlaceOrderType, deliveryWindow)
        )
    )
}

/**
 * Builds one typed-format item. The days supply comes from the fill option for this delivery code,
 * falling back to the dispensed supply. The member id uses the place-order spellings.
 */
private fun createRxOrderItem(
    rxItem: PrescriptionItem,
    deliveryType: PharmacyCartState?,
    sessionManager: SessionManager
): RxInfoPlaceOrder {

    val daySupplyForOrder = resolveDaysSupply(getDaysSupplyForOrder(rxItem, deliveryType), rxItem)
    val member = createMemberObject(rxItem, sessionManager, true)
    // This is the supply the user chose for this delivery code. It is only sent when quantity
    // change is enabled for the item.
    val userSelectedDaysSupply = rxItem.getSelectedDaySupply(getDeliveryTypeCode(deliveryType))
    // With quantity change enabled, a null user selection becomes nonNullValueOrDefault's default.
    val daySupplyToSend = if (rxItem.isChangeQtyEnabled) {
        userSelectedDaysSupply.nonNullValueOrDefault()
    } else {
        daySupplyForOrder
    }
    // The RAR check is told whether fulfilment is mail. Without a fulfilment type it is false,
    // which gives response code "00".
    val rarMessageToShow = deliveryType?.fulfilmentType?.let { rxItem.isRarMessageToShow(it == FulfilmentType.MAIL) } ?: false
    // Max and requested days are both passed through nullIfAnyAmountZero against each other, so
    // they are sent together or both null. For example, "90" and "30" send both, while "90" and
    // "0" send neither.
    return RxInfoPlaceOrder(
        daysSupplyMax = daySupplyForOrder.nullIfAnyAmountZero(daySupplyToSend),
        daysSupplyRequested = daySupplyToSend.nullIfAnyAmountZero(daySupplyForOrder),
        memberName = MemberNameDetails(
            firstName = member.name?.firstName ,
            lastName = member.name?.lastName,
            middleName = ""
        ),
        nhinId = if (!rxItem.nhinId.isKpBlank()) {
            rxItem.nhinId
        } else {
            "NA"
        },
        rxNumber = rxItem.rxNumber,
        idValue = member.idValue,
        responseCode  = if (rarMessageToShow) "003" else "00",
        idType = member.idType,
        estimatedCopay =deliveryType?.fulfilmentType?.let {
            // The estimated cost has "$" stripped, so "$12.50" becomes "12.50", and "N/A" becomes
            // "NA". The whole field is null when the cart state has no fulfilment type.
            getEstimatedCost(
                shoppingCartItem = rxItem,
                fulfilmentType = it
            ).takeIf { cost -> cost != "N/A" }
                ?.replace("$", "") ?: "NA"
        },
        estimatedCopaySource = rxItem.estimatedCopaySource.let {
            // A blank copay source is sent as "NC".
            if (it.isKpBlank()) {
                "NC"
            } else {
                it
            }
        }
    )
}


/**
 * Returns this value only when both it and otherAmount parse above zero, otherwise null. For example
 * "30" with "90" gives "30", while "30" with "0" or "0" with "90" gives null.
 */
private fun String?.nullIfAnyAmountZero(otherAmount: String?): String? {
    // The check is symmetric, so swapping the receiver and the argument gives the same decision
    // about whether a value is kept.
    return if (this.toDoubleOrDefault() > 0.0 && otherAmount.toDoubleOrDefault() > 0.0) {
        this
    } else null
}

/**
 * Typed-format address. Unlike getShippingAddressJSONObject, this returns null when no address is
 * selected instead of sending empty fields. It also sends the address label.
 */
private fun createShippingAddress(
    rxPlaceOrderType: RxPlaceOrderType,
    deliveryType: PharmacyCartState?
): RxPlaceOrderShippingAddress? {
    val selectedAddress = deliveryType?.selectedUserAddress
    return if (rxPlaceOrderType == RxPlaceOrderType.RX_PLACE_ORDER_PICKUP || selectedAddress == null) null else RxPlaceOrderShippingAddress(
        street1 = selectedAddress.streetAddress,
        city = selectedAddress.city,
        state = selectedAddress.state,
        postalCode = selectedAddress.zipCode,
        firstName = selectedAddress.firstName,
        lastName = selectedAddress.lastName,
        label = selectedAddress.label
    )
}


/**
 * Only standard and express pickup count as pickup. A null cart state or fulfilment type is
 * treated as delivery by every caller.
 */
private fun isPickupFulfilment(deliveryType: PharmacyCartState?): Boolean {
    return deliveryType?.fulfilmentType == FulfilmentType.STANDARD_PICKUP || deliveryType?.fulfilmentType == FulfilmentType.EXPRESS_PICKUP
}
