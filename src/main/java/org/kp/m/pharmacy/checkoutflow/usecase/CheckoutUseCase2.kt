/*
 * Runs the pharmacy checkout screen's business logic on top of session objects shared with the
 * rest of the cart flow: the shopping cart, the cart state holding the fulfilment type and
 * address, the order session, and the pharmacy cache. Getters build section data from that shared
 * state and return it wrapped in Single and DataResult, while service wrappers map remote results,
 * record an app-flow breadcrumb and write results back into the cache. Order matters:
 * getCheckoutScreenContent sets a default delivery type first. The eligibility, benefit-waiver and
 * cost-estimate calls fill the cache that the delivery and estimated-total sections read later.
 */
package org.kp.m.pharmacy.checkoutflow.usecase

import org.kp.m.pharmacy.repository.remote.responsemodel.getDeliveryInfo
import org.kp.m.pharmacy.repository.remote.responsemodel.fetchDeliveryTimeInfoText
import org.kp.m.pharmacy.cart.usecase.isMailable
import org.kp.m.pharmacy.cart.usecase.isAllPickUp
import org.kp.m.pharmacy.cart.usecase.doesShoppingCartContainsRARPrescription
import org.kp.m.pharmacy.cart.usecase.doesNotContainsLegacyCall
import org.kp.m.pharmacy.cart.usecase.getFormattedDeliveryAddress
import android.content.Context
import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.StringUtil2.isKpNull
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.domain.convertToBoolean
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.MemberType
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isRapidDelivery
import org.kp.m.pharmacy.business.bff.FulfilmentType.NEXT_DAY_DELIVERY
import org.kp.m.pharmacy.business.bff.FulfilmentType.SAME_DAY_DELIVERY
import org.kp.m.pharmacy.cart.repository.remote.CartMemberBenefitRemoteSource
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.MemberBenefitDetails
import org.kp.m.pharmacy.checkoutflow.repository.local.PickupAddressLocalSource
import org.kp.m.pharmacy.checkoutflow.repository.remote.CheckoutRemoteSource
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.prepareRxPlaceOrderReqModel
import org.kp.m.pharmacy.checkoutflow.repository.responsemodel.RxPlaceOrderBFFResponseModel
import org.kp.m.pharmacy.checkoutflow.viewmodel.EligibilityStatusCode
import org.kp.m.pharmacy.checkoutflow.viewmodel.ShippingMethodType
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse
import org.kp.m.pharmacy.data.model.doesShoppingCartContainsNonRARPrescription
import org.kp.m.pharmacy.data.model.getSomeoneElseMembers
import org.kp.m.pharmacy.data.model.isRapidDeliveryFeeWaived
import org.kp.m.pharmacy.data.model.isZeroCopay
import org.kp.m.pharmacy.medicationlist.usecase.isEntitledForNPMOOAndAFCCostNPMOO
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.samedaydelivery.usecase.SameDayDeliveryUseCase
import org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel.TrialClaimsResponse
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.usecase.calculateAFCEstimatedDueAmount
import org.kp.m.pharmacy.usecase.shouldDisplayAFCCOSTDueAmount
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.PharmacyValidationUtils
import org.kp.m.pharmacy.utils.StringUtils2.formatEstimatedCost
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Keeps no state of its own. Every read and write goes to the injected session objects, so changes
 * made here are visible to other screens that share them, and their changes are visible here.
 */
class CheckoutUseCase2 constructor(private val cartRemoteRepository: CartMemberBenefitRemoteSource, private val pharmacyLocalRepository: PharmacyCache, private val entitlementsManager: EntitlementRepository, private val featureAccessManager: AccessLevelProvider, private val pharmacyUseCase: PharmacyUseCases, private val sameDayDeliveryUseCase: SameDayDeliveryUseCase, private val shoppingCart: ShoppingCartState, private val userAddress: PharmacyCartState, private val pharmacyOrder: PharmacyOrderSession, private val sessionManager: SessionManager, private val profileDetails: PharmacySelectionState, private val logger: KaiserDeviceLog, private val pharmacyModule: PharmacyModule, private val checkoutLocalRepository: PickupAddressLocalSource, private val placeOrderRemoteRepository: CheckoutRemoteSource, private val appFlow: AppFlow, private val defaultPharmacyUseCase: UpdateDefaultPharmacyUseCase) : CheckoutUseCase {
    override fun isMailable(): Boolean = shoppingCart.shoppingCartList.isMailable()

    override fun isPaymentInfoRequired(): Boolean = pharmacyLocalRepository.isPaymentRequired

    /**
     * The banner appears only for a mailable cart that has no resolvable default mail-order
     * address and is not set to pharmacy pickup.
     */
    override fun shouldShowAddressErrorBanner(): Boolean = isMailable() && CheckoutSectionUtils.getDefaultAddressForMailOrder(userAddress) == null && !isPickUpDelivery()

    /**
     * Returns the address-details request from pharmacyUseCase unchanged; nothing is subscribed
     * here.
     */
    override fun makePaymentCall(): Single<out DataResult<*>> = pharmacyUseCase.fetchAddressDetails()

    /**
     * Removes the first cart item whose rxNumber matches and does nothing when there is no match.
     * After a removal the delivery-info status is recomputed from what remains. Example: removing
     * the only non-RAR item from a cart of one RAR and one non-RAR item updates the status with
     * false.
     */
    override fun removeFromShoppingCart(rxNumber: String) {
        val shoppingCartItemToBeRemoved = shoppingCart.shoppingCartList.firstOrNull { rxNumber == it.rxNumber }
        if (shoppingCartItemToBeRemoved != null && shoppingCart.shoppingCartList.isNotEmpty()) {
            // removeAt(indexOf) removes the first element equal to the matched item, which is that
            // same item.
            shoppingCart.shoppingCartList.removeAt(shoppingCart.shoppingCartList.indexOf(shoppingCartItemToBeRemoved))
            pharmacyLocalRepository.updateDeliveryInfoStatus(shoppingCart.shoppingCartList.doesShoppingCartContainsNonRARPrescription())
        }
    }

    /**
     * The non-empty guard means clearing an already-empty cart does not rewrite the delivery-info
     * status. After a clear, the status is computed on an empty list.
     */
    override fun clearShoppingCart() {
        if (shoppingCart.shoppingCartList.isNotEmpty()) {
            shoppingCart.shoppingCartList.clear()
            pharmacyLocalRepository.updateDeliveryInfoStatus(shoppingCart.shoppingCartList.doesShoppingCartContainsNonRARPrescription())
        }
    }

    override fun setAccessibilityOptionChecked(isChecked: Boolean) {
        shoppingCart.hasToExpandAccessibilitySection = isChecked
    }

    /**
     * When an item is passed, its contact fields are first copied into the session order item and
     * the passed item is used for the result. When null, the session order item is used instead,
     * and it is filled from the user profile if its email is blank.
     */
    override fun getContactInfoResponse(pharmacyOrderItem: PharmacyOrderItem?): Single<DataResult<*>> {
        pharmacyOrderItem?.let { copyContactInfoToOrder(it) }
        val orderItem = pharmacyOrderItem ?: getOrCreatePharmacyOrderItem()
        // True only when all three phone numbers are blank. The third constructor argument below
        // is true when the email is blank.
        val isContactInfoAvailable = with(orderItem) { dayPhoneNumber.isKpBlank() && eveningPhoneNumber.isKpBlank() && mobilePhoneNumber.isKpBlank() }
        return Single.just(DataResult.Success(ContactInfoSectionData(orderItem, isContactInfoAvailable, orderItem.emailAddress.isKpBlank())))
    }

    /**
     * When no default is requested, the card is null, so the "no card selected" flag is true
     * whenever more than one card is on file. Otherwise the default card is resolved from session
     * and profile state, and both calls read the same state.
     */
    override fun getCardDetails(shouldFetchDefaultCard: Boolean): Single<DataResult<*>> {
        return if (!shouldFetchDefaultCard) {
            Single.just(DataResult.Success(PaymentCardDetails(null, hasCreditCards(), hasNoCardSelected(null), isPickUpDelivery())))
        } else {
            Single.just(DataResult.Success(PaymentCardDetails(getDefaultCreditCard(), hasCreditCards(), hasNoCardSelected(getDefaultCreditCard()), isPickUpDelivery())))
        }
    }

    /**
     * Read by updateFulfilmentType, getSelectedSameDayDeliveryWindow and
     * getSameDayDeliveryInstructions, which drop or hide the same-day window once it is set.
     */
    override fun setDeliveryWindowExpired(isExpired: Boolean) {
        pharmacyLocalRepository.isDeliveryWindowExpired = isExpired
    }

    /**
     * Caches the delivery info whose method matches the chosen type, or null when the eligibility
     * response has none. For next-day delivery it also remembers that type's first delivery
     * window.
     */
    override fun updateFulfilmentType(fulfilmentType: FulfilmentType) {
        pharmacyLocalRepository.deliveryTypeInfo = getDeliveryInfo(fulfilmentType)
        if (fulfilmentType == FulfilmentType.NEXT_DAY_DELIVERY) {
            pharmacyLocalRepository.nextDayDeliveryWindow = getDeliveryInfo(FulfilmentType.NEXT_DAY_DELIVERY)?.deliveryWindow?.get(0)
        }
        // The stored same-day window is cleared only when it has expired and a type other than
        // same-day is chosen. Re-selecting same-day keeps it.
        if (pharmacyLocalRepository.isDeliveryWindowExpired && fulfilmentType != FulfilmentType.SAME_DAY_DELIVERY) pharmacyLocalRepository.sameDayDeliveryWindow = null
    }

    /**
     * Matches by comparing each entry's deliveryMethod with the type's string value, and returns
     * the first match.
     */
    fun getDeliveryInfo(fulfilmentType: FulfilmentType): DeliveryTypeInfo? =
        pharmacyLocalRepository.pharmacyEligibilityResponse?.deliveryTypeInfo?.firstOrNull { it.deliveryMethod == fulfilmentType.type }

    /**
     * The first flag is true only when the address is valid, the hub is available, the cart has no
     * RAR prescription and an eligibility response is cached. Both fee texts fall back to the "Fee
     * waived" content when the benefit waiver applies.
     */
    override fun getDeliverySectionInfo(): Single<DataResult<*>> {

        val sectionData =
            CheckoutMailError(!isDeliveryOptionUnavailable() && !hasNoEligibilityResponse(), isFulfilmentEligibleForDelivery(SAME_DAY_DELIVERY), isFulfilmentEligibleForDelivery(NEXT_DAY_DELIVERY),
                getSameDayDeliveryText(), getNextDayDeliveryText(), getDeliveryFeeText(findDeliveryInfo(FulfilmentType.NEXT_DAY_DELIVERY), "Fee waived"),
                getDeliveryFeeText(findDeliveryInfo(SAME_DAY_DELIVERY), "Fee waived"))

        return Single.just(DataResult.Success(sectionData))
    }

    override fun getEligibility(): Single<DataResult<*>> {
        // A successful call always yields Success(true), whatever eligibility it reports, so
        // callers learn only that the call completed. Its effect is the fulfilment type it may
        // reset.
        return pharmacyUseCase.getEligibility().map<DataResult<*>> { result: DataResult<*> ->
            (when (result) {
                is DataResult.Success -> {
                    // Without rapid delivery eligibility the order falls back to mail
                    if (!(result.data as Boolean)) {
                        userAddress.fulfilmentType = FulfilmentType.MAIL
                    }
                    // Each outcome records the same flow key, with a Success or Failure message.
                    appFlow.recordFlow("rapiddeliveryeligibilityApi", "rapiddeliveryeligibilityApi", "Api: rapiddeliveryeligibility-> Success")
                    DataResult.Success(true)
                }
                is DataResult.Error -> {
                    appFlow.recordFlow("rapiddeliveryeligibilityApi", "rapiddeliveryeligibilityApi", "Api: rapiddeliveryeligibility-> Failure")
                    DataResult.Error(result.exception)
                }
                else -> {
                    // Covers any other DataResult subtype, such as Partial, which is treated as a
                    // failure.
                    appFlow.recordFlow("rapiddeliveryeligibilityApi", "rapiddeliveryeligibilityApi", "Api: rapiddeliveryeligibility-> Failure")
                    DataResult.Error(IllegalStateException("Cart Eligibility Service failed"))
                }
            }).exhaustive
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * Loads the saved default pickup pharmacy. The user's chosen department, when set, takes
     * priority as the selected facility. The "is default" flag is true only when both facilities
     * exist and their ids match. The shipping method follows pharmacyOrder.deliveryType.
     */
    override fun getPharmacyPickUpData(context: Context): Single<DataResult<*>> {
        return checkoutLocalRepository.getDefaultPickupAddress(context).map { result: DataResult<*> ->
            val facilityDetail = extractPharmacyFacility(result)
            val selectedFacility = getDepartmentFacility() ?: facilityDetail
            DataResult.Success(PharmacyPickUpResponse(facilityDetail, selectedFacility, isPharmacyRefillable(selectedFacility), facilityDetail != null
                    && selectedFacility != null
                    && facilityDetail.id == selectedFacility.id, pharmacyModule.hasExpressPickupEntitled(),
                    sessionManager.user.region, ContentValuesUtil.getSDPUTimeDisclaimerText(), if (isPickUpDelivery()) ShippingMethodType.PICKUP else ShippingMethodType.SHIPPING))
        }
    }

    /**
     * Fire-and-forget: it subscribes internally and returns nothing.
     */
    override fun checkDefaultPharmacyIsClosed(context: Context) {
        checkoutLocalRepository.getDefaultPickupAddress(context).doOnSuccess { result ->
            val facilityDetail = extractPharmacyFacility(result)
            // Uses the non-short-circuit `and`, so all three operands are evaluated. The update
            // runs when remember-my-pharmacy is entitled, a default exists, and the chosen
            // facility (department, else the default) is not refillable.
            if (pharmacyUseCase.isEntitledRememberMyPharmacy()
                and (facilityDetail != null)
                and !isPharmacyRefillable(getDepartmentFacility() ?: facilityDetail)
            ) {
                facilityDetail?.updateDefaultPharmacyInCommonStore(context)
            }

        }.doOnError {
            logger.e("Pharmacy:CheckoutUseCase",
                    "Error while getting default pharmacy address from local repo")
        }.subscribe()
    }

    /**
     * True only for a facility with a non-null pharmacyId, whose temporarilyClosed converts to
     * false and whose refillableOnline converts to true. A null facility gives false.
     */
    private fun isPharmacyRefillable(facilityDetail: FacilityDetails?): Boolean =
            facilityDetail?.let {
                (isKpNull(it.pharmacyId)
                        || convertToBoolean(it.temporarilyClosed)
                        || !convertToBoolean(it.refillableOnline)).not()
            } ?: false

    /**
     * Any non-success result yields null, and the cast also accepts null data from a success.
     */
    private fun extractPharmacyFacility(result: DataResult<*>): FacilityDetails? =
        (if (result is DataResult.Success<*>) result.data as FacilityDetails? else null).exhaustive

    /**
     * Pushes this facility to the common data store. Only after that succeeds is the locally saved
     * default pickup address removed, so a failed update leaves it in place and logs an error.
     */
    private fun FacilityDetails.updateDefaultPharmacyInCommonStore(context: Context) {
        defaultPharmacyUseCase.updateDefaultPharmacyToCommonDataStore(
            false, this@updateDefaultPharmacyInCommonStore)
            .doOnSuccess {
                checkoutLocalRepository.removeDefaultPickupAddress(context)
            }.doOnError {
                logger.e("Pharmacy:CheckoutUseCase",
                    "Error while updating default pharmacy to common data store")
            }.subscribe()
    }

    /**
     * The default delivery type and the zero-copay check run synchronously at call time, before
     * subscription. The fulfilment type is therefore set before any section reads it, even if the
     * entitlement request later fails.
     */
    override fun getCheckoutScreenContent(): Single<DataResult<CheckoutScreenData>> {
            applyDefaultDeliveryType()
            checkZeroCopay()
            return pharmacyUseCase.getPaymentEntitlements().map<DataResult<CheckoutScreenData>> { mapEntelToPaymentEntitlement(it) }
        }

    /**
     * Any non-success result, including Error or Partial, still yields Success with both payment
     * flags false, so the screen content loads regardless.
     */
    private fun mapEntelToPaymentEntitlement(entitlement: DataResult<*>) = with(entitlement) {
        when {
            this is DataResult.Success<*> -> {
                DataResult.Success(CheckoutScreenData(ContentValuesUtil.getCheckoutScreenContent(), ContentValuesUtil.getCheckoutRapidDeliveryContent(),
                        data as PaymentEntitlement))
            }
            else -> {
                val paymentEntitlement = PaymentEntitlement(false, false)
                DataResult.Success(CheckoutScreenData(ContentValuesUtil.getCheckoutScreenContent(), ContentValuesUtil.getCheckoutRapidDeliveryContent(),
                        paymentEntitlement))
            }
        }
    }

    /**
     * Delivery is unavailable if any one holds: no valid address, a hub-not-available status, or a
     * RAR prescription in the cart.
     */
    private fun isDeliveryOptionUnavailable(): Boolean = !hasValidDeliveryAddress() || isHubNotAvailable() || hasRARPrescription()

    private fun hasRARPrescription(): Boolean = shoppingCart.shoppingCartList.doesShoppingCartContainsRARPrescription()

    private fun hasNoEligibilityResponse(): Boolean = pharmacyLocalRepository.pharmacyEligibilityResponse == null

    /**
     * False when no eligibility response is cached, because the safe call yields null.
     */
    private fun isHubNotAvailable(): Boolean = EligibilityStatusCode.HUB_NOT_AVAILABLE_CODE.statusCode == pharmacyLocalRepository.pharmacyEligibilityResponse?.statusCode

    /**
     * Eligible only when the cart has no RAR prescription, the cached status is success, delivery
     * info exists for the type, and no cart item is ineligible for it.
     */
    private fun isFulfilmentEligibleForDelivery(fulfilmentType: FulfilmentType): Boolean {
        val isRARPrescription = hasRARPrescription()
        return !isRARPrescription && (EligibilityStatusCode.SUCCESS.statusCode == pharmacyLocalRepository.pharmacyEligibilityResponse?.statusCode && findDeliveryInfo(fulfilmentType) != null && !isFulfilmentIneligible(fulfilmentType))
    }

    /**
     * Example: a two-item cart where one item has isRxEligibleForNextDay false makes next-day
     * ineligible. An empty cart is never ineligible here. Any other type is always ineligible.
     */
    private fun isFulfilmentIneligible(fulfilmentType: FulfilmentType) = when (fulfilmentType) {
        SAME_DAY_DELIVERY -> shoppingCart.shoppingCartList.any { !it.isRxEligibleForSameDay }
        NEXT_DAY_DELIVERY -> shoppingCart.shoppingCartList.any { !it.isRxEligibleForNextDay }
        else -> true
    }

    /**
     * Requires a selected address, a valid region and a non-empty formatted address. The formatter
     * is called even when the address is null.
     */
    private fun hasValidDeliveryAddress(): Boolean {
        val selectedUserAddress = userAddress.selectedUserAddress
        val formattedDeliveryAddress = getFormattedDeliveryAddress(selectedUserAddress)
        return selectedUserAddress != null && selectedUserAddress.isValidRegion && formattedDeliveryAddress.isNotEmpty()
    }

    /**
     * On success, estimates are applied to the cart and cached before Success(true) is returned.
     * Any non-success result becomes an Error carrying no exception.
     */
    override fun startTrailClaimsInitCallIfRequired(fulfilmentType: FulfilmentType): Single<DataResult<*>> {
        return fetchTrialClaimsDetails(fulfilmentType).map { result ->
            if (result is DataResult.Success<*>) {
                appFlow.recordFlow("costestimatesApi", "costestimatesApi", "Api: costestimatesApi-> Success")
                applyTrialClaimsEstimates(result)
                DataResult.Success(true)
            } else {
                appFlow.recordFlow("costestimatesApi", "costestimatesApi", "Api: costestimatesApi-> Failure")
                DataResult.Error()
            }
        }
    }

    /**
     * Each cart item gets the memberLiability of the response entry with the same rxNumber, or
     * "N/A" when none matches. The whole response is then cached.
     */
    private fun applyTrialClaimsEstimates(result: DataResult.Success<*>) {
        shoppingCart.shoppingCartList.forEach { prescriptionItem: PrescriptionItem ->
            prescriptionItem.estimatedCost = (result.data as TrialClaimsResponse).rxList.firstOrNull { it.rxNumber == prescriptionItem.rxNumber }?.memberLiability ?: "N/A"
        }
        pharmacyLocalRepository.setTrailClaimsResponse(result.data as TrialClaimsResponse)
    }

    /**
     * When entitled to the NPMOO and AFC cost features and the cart has no legacy-call items, no
     * request is made. A locally built response carries only the payable flag. Otherwise the
     * remote trial-claims call is made for the given type.
     */
    private fun fetchTrialClaimsDetails(fulfilmentType: FulfilmentType): Single<out DataResult<*>> =
            if (isEntitledForNPMOOAndAFCCostNPMOO(entitlementsManager, featureAccessManager) && shoppingCart.shoppingCartList.doesNotContainsLegacyCall()) {
                Single.just(DataResult.Success(TrialClaimsResponse(isAfcDueAmountPayable())))
            } else pharmacyUseCase.getTrialClaimsDetails(false, fulfilmentType, false)

    /**
     * True when the AFC amount is not displayed or the cart is empty. Otherwise true only if the
     * rapid fee plus the AFC due amount exceeds zero. Example: fee 0.0 with due 0.00 gives false,
     * and fee 9.99 with due 0.00 gives true.
     */
    private fun isAfcDueAmountPayable(): Boolean {
        val shoppingCartList = shoppingCart.shoppingCartList
        val rapidDeliveryFee = getRapidDeliveryFee()
        return !(shoppingCartList.shouldDisplayAFCCOSTDueAmount(userAddress.fulfilmentType) && shoppingCartList.isNotEmpty()) ||
            rapidDeliveryFee + shoppingCartList.calculateAFCEstimatedDueAmount(userAddress.fulfilmentType).toDouble() > 0.0
    }

    /**
     * Chooses between two paths based on the BFF trial-claims entitlement. The cart amount stays
     * 0.0 unless the AFC due amount is displayed.
     */
    override fun getEstimatedTotalSectionDetails(content: CheckoutScreenResponse): Single<DataResult<*>> {
        val shoppingCartList = shoppingCart.shoppingCartList
        val deliveryFee: Double
        var shoppingCartAmount = 0.0
        val estimatedTotal: Double

        val fulfilmentType = userAddress.fulfilmentType
        val isRapidDeliverySelected = fulfilmentType != null && fulfilmentType.isRapidDelivery()

        if (pharmacyModule.hasBFFTrialClaimsEntitled()) {
            // Here the fee is 0.0 when the type is not rapid or the waiver applies. Example: a
            // rapid fee of 9.99 plus an AFC due of 5.00 gives a total of 14.99.
            deliveryFee = getRapidDeliveryFee()
            if (shoppingCartList.shouldDisplayAFCCOSTDueAmount(fulfilmentType)) {
                shoppingCartAmount = shoppingCartList.calculateAFCEstimatedDueAmount(fulfilmentType).toDouble()
                estimatedTotal = deliveryFee + shoppingCartAmount
            } else {
                // When the AFC amount is not shown, the total is the cached total liability, or
                // 0.0 if none is cached.
                estimatedTotal = pharmacyLocalRepository.totalLiability?.toDouble() ?: 0.0
            }
        } else {
            // Without the entitlement, the fee is taken straight from the cached delivery info
            // when rapid delivery is selected, with no waiver check. The total is 0.0 when the
            // drugs total is null.
            deliveryFee = if (isRapidDeliverySelected) getDeliveryFee() else 0.0
            estimatedTotal = shoppingCart.drugsEstimatedTotalCost?.plus(deliveryFee) ?: 0.0
        }
        // The cart amount and the total are each formatted, and the raw numbers are passed along
        // too.
        val estimatedTotalSectionDetails = EstimatedTotalSectionDetails(getFormattedEstimatedCost(shoppingCartAmount, content, fulfilmentType),
            getFormattedDeliveryCost(deliveryFee, content),
            getFormattedEstimatedCost(estimatedTotal, content, fulfilmentType), shoppingCartAmount, estimatedTotal)
        return Single.just(DataResult.Success(estimatedTotalSectionDetails))
    }

    /**
     * Shows the free-title content for an empty cart or a fee of exactly 0.0. Otherwise shows the
     * fee formatted as currency.
     */
    private fun getFormattedDeliveryCost(deliveryFee: Double, checkoutScreenContent: CheckoutScreenResponse): String {
        return if (shoppingCart.shoppingCartList.isNotEmpty()) {
            if (deliveryFee.equals(0.0)) {
                AemContentHelper.getValidAemContent(checkoutScreenContent.freeTitle)
            } else formatEstimatedCost(deliveryFee)
        } else AemContentHelper.getValidAemContent(checkoutScreenContent.freeTitle)

    }

    /**
     * For a non-empty cart whose AFC amount is not displayed, shows the "unable to estimate"
     * content instead of a number. An empty cart always shows the formatted value.
     */
    private fun getFormattedEstimatedCost(estimatedCost: Double, checkoutScreenContent: CheckoutScreenResponse, fulfilmentType: FulfilmentType): String {
        return if (shoppingCart.shoppingCartList.isNotEmpty())
            if (shoppingCart.shoppingCartList.shouldDisplayAFCCOSTDueAmount(fulfilmentType)) {
                formatEstimatedCost(estimatedCost)
            } else AemContentHelper.getValidAemContent(checkoutScreenContent.unableToEstimateCost)
        else formatEstimatedCost(estimatedCost)

    }

    /**
     * Pickup only when deliveryType is exactly "PHARMACY". applyDefaultDeliveryType writes
     * "PHARMACY" or "SHIP" when the type is blank.
     */
    private fun isPickUpDelivery(): Boolean = pharmacyOrder.deliveryType.isNotKpBlank() && pharmacyOrder.deliveryType == "PHARMACY"

    /**
     * Takes the first next-day window's date, prints it as weekday, month and day, and fills it
     * with the fee text into the next-day description. Returns an empty string when there is no
     * next-day info or the date does not parse.
     */
    private fun getNextDayDeliveryText(): String {
        findDeliveryInfo(FulfilmentType.NEXT_DAY_DELIVERY)?.let {
            val parsedNextDayTime = it.deliveryWindow[0].deliveryDate.parseZonedDateTime(null, true)
            if (parsedNextDayTime != null) {
                val nextDayDeliveryText = parsedNextDayTime.print(DateTimeFormats.WeekdayMonthDayYear.DAY_MMMM_D)
                val deliveryFeeText = getDeliveryFeeText(it, "Fee waived")
                return (AemContentHelper.getAemFormatData(ContentValuesUtil.getCheckoutScreenContent().nextDayDeliveryDesc, listOf(nextDayDeliveryText, deliveryFeeText)))
            }
        }
        return ""
    }

    /**
     * Builds the text from the cached same-day window and the unselected description. It is empty
     * when the screen content or the built text is null.
     */
    private fun getSameDayDeliveryText(): String {
        val selectedSameDayDeliveryWindow = pharmacyLocalRepository.sameDayDeliveryWindow
        val deliveryFee = getDeliveryFeeText(findDeliveryInfo(SAME_DAY_DELIVERY), "Fee waived")
        return ContentValuesUtil.getCheckoutScreenContent()?.let { selectedSameDayDeliveryWindow.fetchDeliveryTimeInfoText(it.unselectedSameDayDeliveryDesc, "Pharmacy:CheckoutUseCase", logger,  deliveryFee) }.orEmpty()

    }

    /**
     * Same lookup as getDeliveryInfo, done through the list extension on the cached delivery
     * types.
     */
    private fun findDeliveryInfo(fulfilmentType: FulfilmentType): DeliveryTypeInfo? = pharmacyLocalRepository.pharmacyEligibilityResponse?.deliveryTypeInfo?.let { it.getDeliveryInfo(fulfilmentType) }

    /**
     * The waiver is checked first, so a waived fee returns the description even when the delivery
     * info is null. Callers in this class pass "Fee waived". Without a waiver, a null delivery
     * info gives an empty string.
     */
    fun getDeliveryFeeText(deliveryTypeInfo: DeliveryTypeInfo?, locDescription: String?): String =
            if (isBenefitWaiverApplied()) AemContentHelper.getValidAemContent(locDescription)
            else deliveryTypeInfo?.let { formatEstimatedCost(deliveryTypeInfo.deliveryFee) }.orEmpty()

    override fun callRxPlaceOrder(): Single<DataResult<*>> {
        // The same place-order type is used to build the request and to pick the remote call. It
        // is derived from the current fulfilment type.
        val rxPlaceOrderType = CheckoutSectionUtils.getRxPlaceOrderType(userAddress.fulfilmentType)
        return placeOrderRemoteRepository.rxPlaceOrder(prepareRxPlaceOrderReqModel(rxPlaceOrderType,
            shoppingCart.shoppingCartList,
            pharmacyLocalRepository,
            profileDetails,
            userAddress,
            sessionManager), rxPlaceOrderType).map { result: DataResult<*> ->
            (when (result) {
                is DataResult.Success -> {
                    appFlow.recordFlow("placeorderApi", "placeorderApi", "Api: placeorderApi-> Success")
                    // Successful data is converted into the submit-order response model the screen
                    // consumes.
                    DataResult.Success(CheckoutSectionUtils.toPharmacySubmitOrderBFFResponse(result.data as RxPlaceOrderBFFResponseModel))
                }
                is DataResult.Error -> {
                    appFlow.recordFlow("placeorderApi", "placeorderApi", "Api: placeorderApi-> Failure")
                    DataResult.Error(result.exception)
                }
                else -> {
                    appFlow.recordFlow("placeorderApi", "placeorderApi", "Api: placeorderApi-> Failure")
                    DataResult.Error(IllegalStateException("Illegal state exception"))
                }
            }).exhaustive
        }
    }

    override fun clearOrderData() {
        pharmacyLocalRepository.clearOrderStatusResponse()
    }

    /**
     * Success maps to Success(true), Partial to Partial(false), and anything else to an Error with
     * no exception. The forced-refresh flag is not read here.
     */
    override fun fetchMemberDetails(shouldForceRefresh: Boolean): Single<DataResult<*>> {
        return pharmacyUseCase.fetchMemberDetails().flatMap { result: DataResult<*> ->
            (when (result) {
                is DataResult.Success -> {
                    appFlow.recordFlow("PaymentApi", "PaymentApi", "Api: payment-> Success")
                    Single.just(DataResult.Success(true))
                }
                is DataResult.Partial -> {
                    appFlow.recordFlow("PaymentApi", "PaymentApi", "Api: payment-> Partial")
                    Single.just(DataResult.Partial(false))
                }
                else -> {
                    appFlow.recordFlow("PaymentApi", "PaymentApi", "Api: payment-> Failure")
                    Single.just(DataResult.Error())
                }
            }).exhaustive
        }
    }

    /**
     * Returns the same-day window from the eligibility response whose deliveryShippingOption
     * equals the cached window's option, converted to Int. Example: a cached option "2" matches
     * the window with option 2. Returns null when the window has expired, nothing is cached, or
     * nothing matches.
     */
    override fun getSelectedSameDayDeliveryWindow(): DeliveryWindow? {
            if (!isSameDayWindowExpired()) {
                pharmacyLocalRepository.sameDayDeliveryWindow?.deliveryShippingOption?.toInt()?.let { deliveryShippingOption ->
                    getDeliveryInfo(SAME_DAY_DELIVERY)?.deliveryWindow?.
                    firstOrNull {
                        deliveryShippingOption == it.deliveryShippingOption
                    }?.let {
                        return it
                    }
                }
            }
            return null
        }

    override fun getSelectedDeliveryWindowText(deliveryWindow: DeliveryWindow): String {
        val formattedDeliveryWindow = sameDayDeliveryUseCase.getDeliveryFormattedDate(deliveryWindow)
        // The formatter may return null, and then the fixed "Invalid Date" text is shown.
        return formattedDeliveryWindow ?: "Invalid Date"
    }

    /**
     * Submits the user's address, cached delivery info, payment flag, selected window for the
     * current type, delivery instructions and waiver details. It records the same placeorderApi
     * flow as callRxPlaceOrder.
     */
    override fun submitPrescriptionOrder(): Single<DataResult<*>> {
        return placeOrderRemoteRepository.submitPrescriptionOrder(userAddress, pharmacyLocalRepository.deliveryTypeInfo, isPaymentInfoRequired(),
                pharmacyLocalRepository.getSelectedDeliveryWindow(userAddress.fulfilmentType), pharmacyLocalRepository.deliveryInstructions,
                pharmacyLocalRepository.memberBenefitWaiverDetails).map { result: DataResult<*> ->
            (when (result) {
                is DataResult.Success -> {
                    appFlow.recordFlow("placeorderApi", "placeorderApi", "Api: placeorderApi-> Success")
                    DataResult.Success(result.data)
                }
                is DataResult.Error -> {
                    appFlow.recordFlow("placeorderApi", "placeorderApi", "Api: placeorderApi-> Failure")
                    DataResult.Error(result.exception)
                }
                else -> {
                    appFlow.recordFlow("placeorderApi", "placeorderApi", "Api: placeorderApi-> Failure")
                    DataResult.Error(IllegalStateException("Illegal state exception"))
                }
            }).exhaustive
        }
    }

    /**
     * Returns AccessDenied when not entitled. It returns Success without a request when details
     * are already cached and every someone-else member in the cart has an entry. Otherwise it
     * fetches the details.
     */
    override fun getMemberBenefitWaiverDetails(): Single<DataResult<*>> {
            if (!isMemberBenefitWaiverEntitled()) return Single.just(DataResult.AccessDenied(Unit))
            if (isBenefitWaiverNotApplicable().not()) {
                appFlow.recordFlow("MemberBenefitIndicatorApi", "MemberBenefitIndicatorApi", "Api: MemberBenefitIndicator-> Success")
                return Single.just(DataResult.Success(Unit))
            }
            return cartRemoteRepository.requestMemberBenefitIndicator().map<DataResult<*>> { result: DataResult<*> ->
                (when (result) {
                    is DataResult.Success -> {
                        appFlow.recordFlow("MemberBenefitIndicatorApi", "MemberBenefitIndicatorApi", "Api: MemberBenefitIndicator-> Success")
                        // The fresh details are cached and zero copay is re-evaluated, so cart
                        // items reflect the newly loaded member info.
                        pharmacyLocalRepository.memberBenefitWaiverDetails = result.data as BenefitIndicatorResponse
                        checkZeroCopay()
                        DataResult.Success<Unit>(Unit)
                    }
                    is DataResult.Error -> {
                        appFlow.recordFlow("MemberBenefitIndicatorApi", "MemberBenefitIndicatorApi", "Api: MemberBenefitIndicator-> Failure")
                        // Each failure path clears the cached details, so isBenefitWaiverApplied
                        // and the fee logic fall back to no waiver.
                        pharmacyLocalRepository.memberBenefitWaiverDetails = null
                        DataResult.Error(result.exception)
                    }
                    else -> {
                        pharmacyLocalRepository.memberBenefitWaiverDetails = null
                        DataResult.Error(IllegalStateException("Benefit waiver Service failed"))
                    }
                }).exhaustive
            }.onErrorReturn {
                pharmacyLocalRepository.memberBenefitWaiverDetails = null
                DataResult.Error(it)
            }
        }

    /**
     * Evaluates zero copay for the cart against the cached member info and the session guId. It
     * runs at screen load and again after fresh waiver details arrive.
     */
    private fun checkZeroCopay() {
        shoppingCart.shoppingCartList.isZeroCopay(pharmacyLocalRepository.memberBenefitWaiverDetails?.memberInfo, sessionManager.guId)
    }

    /**
     * Instructions are hidden (null) once the same-day window has expired.
     */
    override fun getSameDayDeliveryInstructions(): String? = if (isSameDayWindowExpired()) null else sameDayDeliveryUseCase.getDeliveryInstructions()

    private fun isSameDayWindowExpired() = pharmacyLocalRepository.isDeliveryWindowExpired

    /**
     * Always overwrites the email with the user's email. Phone numbers are matched by exact label:
     * unlabelled numbers and other labels are skipped, and when several share a label the last one
     * wins.
     */
    private fun populateContactInfoFromUser() {
        val user = sessionManager.user
        val userPhoneNumbers = user.phoneNumbers.orEmpty()
        pharmacyOrder.pharmacyOrderItem.emailAddress = user.email
        for (phoneNumber in userPhoneNumbers) {
            if (phoneNumber.label != null) {
                val phoneNumberFormatted = PharmacyValidationUtils.formatPhoneNumber(phoneNumber)
                when (phoneNumber.label) {
                    "DAY PHONE" -> pharmacyOrder.pharmacyOrderItem.dayPhoneNumber = phoneNumberFormatted
                    "EVENING PHONE" -> pharmacyOrder.pharmacyOrderItem.eveningPhoneNumber = phoneNumberFormatted
                    "MOBILE PHONE" -> pharmacyOrder.pharmacyOrderItem.mobilePhoneNumber = phoneNumberFormatted
                }

            }
        }
    }

    /**
     * Copies only the email and the three phone fields into the session order item. Other fields
     * are left untouched.
     */
    private fun copyContactInfoToOrder(pharmacyOrderItem: PharmacyOrderItem) = with(pharmacyOrder.pharmacyOrderItem) {
        emailAddress = pharmacyOrderItem.emailAddress
        dayPhoneNumber = pharmacyOrderItem.dayPhoneNumber
        eveningPhoneNumber = pharmacyOrderItem.eveningPhoneNumber
        mobilePhoneNumber = pharmacyOrderItem.mobilePhoneNumber
    }

    /**
     * The cached details count as not applicable when none are cached or some someone-else
     * prescription lacks a matching member entry.
     */
    private fun isBenefitWaiverNotApplicable(): Boolean {
        return pharmacyLocalRepository.memberBenefitWaiverDetails == null || hasSomeoneElseMembers()
    }

    override fun isMemberBenefitWaiverEntitled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_MEMBER_BENEFIT_WAIVER)
    }

    override fun getRapidDeliveryEntitlement(): Boolean = pharmacyModule.hasRapidDeliveryEntitled()

    /**
     * Profile data fills the item only when its email is blank, so an item that already has an
     * email keeps its existing phone fields.
     */
    private fun getOrCreatePharmacyOrderItem(): PharmacyOrderItem {
        if (pharmacyOrder.pharmacyOrderItem.emailAddress.isKpBlank()) {
            populateContactInfoFromUser()
        }
        return pharmacyOrder.pharmacyOrderItem
    }

    /**
     * Charges the cached delivery fee only for a rapid fulfilment type without a waiver, otherwise
     * 0.0. The `== true` check treats a null type as not rapid.
     */
    private fun getRapidDeliveryFee(): Double {
        return if (userAddress.fulfilmentType?.let { it.isRapidDelivery() } == true && !isBenefitWaiverApplied()) getDeliveryFee() else 0.0
    }

    private fun isBenefitWaiverApplied() = shoppingCart.shoppingCartList.isRapidDeliveryFeeWaived(pharmacyLocalRepository.memberBenefitWaiverDetails?.memberInfo, sessionManager.guId)

    /**
     * Reads the delivery info cached by updateFulfilmentType, and gives 0.0 before a type is
     * chosen.
     */
    private fun getDeliveryFee(): Double {
        return pharmacyLocalRepository.deliveryTypeInfo?.deliveryFee ?: 0.0
    }

    /**
     * The department stored on the cart state is the facility the user picked, which overrides the
     * saved default.
     */
    private fun getDepartmentFacility(): FacilityDetails? = userAddress.department


    /**
     * True when any someone-else prescription has no matching SOME_ONE_ELSE entry. With no details
     * cached, this is true whenever such a prescription exists.
     */
    private fun hasSomeoneElseMembers(): Boolean {
        val someElseMembers = shoppingCart.shoppingCartList.getSomeoneElseMembers()
        return someElseMembers.any { prescriptionItem: PrescriptionItem -> findSomeoneElseMemberInfo(prescriptionItem) == null }
    }

    /**
     * Matches on the SOME_ONE_ELSE id type and an idValue equal to the item's mrnValue.
     */
    private fun findSomeoneElseMemberInfo(prescriptionItem: PrescriptionItem): MemberBenefitDetails? {
        return pharmacyLocalRepository.memberBenefitWaiverDetails?.memberInfo
            ?.firstOrNull { it.idType == MemberType.SOME_ONE_ELSE.type && it.idValue == prescriptionItem.mrnValue }
    }

    /**
     * The card already set on the order session wins. Otherwise a single card on file is taken,
     * and among several cards the first that is both default and selected. Null if none qualifies.
     */
    private fun getDefaultCreditCard(): CreditCardDetails? {
        var cardDetails: CreditCardDetails? = pharmacyOrder.creditCardDetails
        if (cardDetails == null && hasCreditCards()) {
            cardDetails = if (profileDetails.profileDetailsItem?.creditCardList?.size == 1) {
                profileDetails.profileDetailsItem?.creditCardList?.get(0)
            } else {
                profileDetails.profileDetailsItem?.creditCardList?.firstOrNull { it.isDefaultCard && it.isSelected }
            }
        }
        return cardDetails
    }

    private fun hasCreditCards(): Boolean {
        return profileDetails.profileDetailsItem?.creditCardList != null && profileDetails.profileDetailsItem?.creditCardList?.isEmpty() == false
    }

    /**
     * Example: with three cards and no card resolved, the result is true. With one card, or a
     * resolved card, it is false.
     */
    private fun hasNoCardSelected(card: CreditCardDetails?): Boolean {
        return card == null && (profileDetails.profileDetailsItem?.creditCardList?.size ?: 0) > 1
    }

    /**
     * Runs only while deliveryType is blank, so a choice already made is kept. An all-pickup cart
     * gets STANDARD_PICKUP and "PHARMACY"; any other cart gets MAIL and "SHIP".
     */
    private fun applyDefaultDeliveryType() {
        if (pharmacyOrder.deliveryType.isKpBlank()) {
            val isAllPickUp = shoppingCart.shoppingCartList.isAllPickUp()
            userAddress.fulfilmentType = if (isAllPickUp) FulfilmentType.STANDARD_PICKUP else FulfilmentType.MAIL
            pharmacyOrder.deliveryType = if (isAllPickUp) "PHARMACY" else "SHIP"
        }
    }

    companion object

}
