/*
 * Runs a pharmacy checkout screen. It loads screen content, runs a chain of network calls for
 * pickup data, contact info, benefit waiver, trial claims, payment, health payment data,
 * eligibility and card details, and rebuilds the list of section item states whenever one of them
 * finishes. It also turns user taps into one-shot CheckoutAction events and analytics records.
 * State lives in two places: the view state held by the base class, and the mutable session
 * objects passed in (userAddress, pharmacyOrder, profileDetails), which several methods write to.
 * Screen content must arrive before sections can be built, because section building returns an
 * empty list until the screen response and next-day delivery content are both in the view state.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import org.kp.m.pharmacy.usecase.shouldDisplayEstimatedDueAmountForItem
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getDaysOfSupplyBasedOnDeliveryMethod
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.isKpBlank
import org.kp.m.pharmacy.landingscreen.viewmodel.getAnalyticsKeyForReviewOrder
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getCancelOrderItemState
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.getAccessibilityOptionItemState
import android.content.Context
import com.google.gson.Gson
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.isAfterThanDay
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.PharmacyOCEvents
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutMailError
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutScreenData
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutSectionUtils
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutUseCase
import org.kp.m.pharmacy.checkoutflow.usecase.ContactInfoSectionData
import org.kp.m.pharmacy.checkoutflow.usecase.EstimatedTotalSectionDetails
import org.kp.m.pharmacy.checkoutflow.usecase.PaymentCardDetails
import org.kp.m.pharmacy.checkoutflow.usecase.PharmacyPickUpResponse
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.AccessibilityOptionItemState
import org.kp.m.pharmacy.data.bff.model.PharmacySubmitOrderBFFResponse
import org.kp.m.pharmacy.data.model.getCostSavingBannerType
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.PaymentCardResponse
import org.kp.m.pharmacy.revieworder.usecase.PaymentCardInfo
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.viewmodel.itemstate.EditDaysOfSupplySource
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Constructor dependencies: `userAddress`, `pharmacyOrder` and `profileDetails` are mutable
 * session objects. Their fulfilment type, department, delivery type and card fields are changed
 * here, so those changes are visible to any other holder of the same instance. `useCase` supplies
 * content and network calls. The view state and the one-shot events are exposed through
 * `BaseViewModel2`.
 */
class CheckoutFlowViewModel(
    val analyticsManager: AnalyticsManager2,
    val useCase: CheckoutUseCase,
    val userAddress: PharmacyCartState,
    private val shoppingCart: ShoppingCartState,
    val pharmacyOrder: PharmacyOrderSession,
    private val pharmacyUseCase: PharmacyUseCases,
    private val medicationListUseCase: MedicationListUseCase,
    private val healthPaymentAccountLocalRepository: ReviewOrderLocalDataSource,
    private val profileDetails: PharmacySelectionState,
    private val logger: KaiserDeviceLog,
    private val sessionManager: SessionManager
) : BaseViewModel2<CheckoutFlowViewState, CheckoutAction>() {

    /**
     * Tag used by `checkForDefaultAddressState` when it logs whether sections were refreshed.
     */
    private val logTag = "Pharmacy:PharmacyCheckoutFlowViewModel"

    /**
     * Screen content replaces the whole view state on success. Until that happens the state is
     * null, so every `?.copy` update elsewhere leaves it null and is lost.
     */
    init {
        disposables.add(
            useCase.getCheckoutScreenContent()
                .subscribe { result: DataResult<CheckoutScreenData> ->
                    if (result is DataResult.Success<CheckoutScreenData>) {
                        // The state starts as loading with no sections. The sections are filled
                        // later by `updateCheckoutSections` once the pickup, contact and payment
                        // calls finish.
                        mutableViewState.value =
                            result.data.run {
                                CheckoutFlowViewState(
                                    isLoading = true,
                                    screenTitle = checkoutScreenResponse.reviewOrderScreenTitle,
                                    checkoutButtonTitle = checkoutScreenResponse.submitButtonTitle,
                                    checkoutButtonTitleAda = checkoutScreenResponse.submitButtonADA,
                                    checkoutScreenResponse = checkoutScreenResponse,
                                    checkoutSections = emptyList(),
                                    isEntitledForTempusWebView = paymentRequiredAndEntitlement.isEntitledForTempusWebView,
                                    isEntitledForTrialClaims = paymentRequiredAndEntitlement.isEntitledForTrialClaims,
                                    checkoutNextDayDeliveryContent = checkoutRapidDeliveryContent
                                )
                            }
                    }
                })

        // Despite its name, this only records the Review Order screen view for the cart and
        // fulfilment type present when the view model is created.
        updateCheckoutSectionsForCart(shoppingCart.shoppingCartList, userAddress.fulfilmentType)
    }

    /**
     * First step of the payment chain started by `makePaymentCall`. Because `doFinally` also runs
     * after an error or a disposal, trial claims start whatever the waiver call returns.
     */
    private fun getMemberBenefitWaiverDetails() {
        disposables.add(
            useCase.getMemberBenefitWaiverDetails()
                .iOSubscribeMainThreadObserve()
                .doFinally {
                    startTrailClaims()
                }
                .doOnSubscribe {
                    // Clears the sections while loading, so the screen shows only the loader until
                    // the chain rebuilds them.
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = true,
                        checkoutSections = emptyList()
                    )
                }
                .subscribe(
                    {
                        // the chain continues in doFinally
                    }, {
                    }
                )
        )
    }

    /**
     * Second step of the chain. It passes the current fulfilment type, then moves on to the
     * payment call in `doFinally`, whether the trial-claims call succeeded or failed.
     */
    private fun startTrailClaims() {
        disposables.add(
            useCase.startTrailClaimsInitCallIfRequired(userAddress.fulfilmentType)
                .iOSubscribeMainThreadObserve()
                .doFinally {
                    updatePaymentCall()
                }.subscribe({
                    // the chain continues in doFinally
                }, {
                })
        )
    }

    /**
     * Last step of the chain. A data result goes to `handlePaymentCallResult`, and a thrown error
     * is treated as a failed payment call.
     */
    private fun updatePaymentCall() {
        disposables.add(
            useCase.makePaymentCall()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { handlePaymentCallResult(it) },
                    { handlePaymentErrorOnView(it) }
                )
        )
    }

    /**
     * Fetches member payment details. If no view state exists yet, it creates one. That state's
     * sections come from `buildCheckoutSections`, which yields an empty list while the screen
     * content is missing.
     */
    fun fetchPaymentInfo() {
        disposables.add(
            useCase.fetchMemberDetails(true)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = if (mutableViewState.value != null) {
                        mutableViewState.value?.copy(isLoading = true)
                    } else {
                        CheckoutFlowViewState(
                            isLoading = true,
                            checkoutSections = buildCheckoutSections()
                        )
                    }
                }
                .subscribe(
                    { result ->
                        handlePaymentInfoResult(result)
                    }, {
                    // A fetch error clears the selected card and re-evaluates the payment section
                    // as if no card were chosen.
                    handleFetchPaymentError(it)
                }
                )
        )
    }

    /**
     * Either outcome rebuilds the sections. A failure only means the health-payment values in the
     * local data source stay as they were.
     */
    private fun fetchHealthPaymentData() {
        disposables.add(
            pharmacyUseCase.fetchHealthPaymentDataForOrderDetails()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        // Rebuilds the sections so the health payment account eligibility and
                        // balance just loaded are shown.
                        updateCheckoutSections()
                    }, {
                    refreshSectionsAfterError()
                }
                )
        )
    }

    /**
     * Both outcomes end in `updateCheckoutSections`, through `handlePaymentResultRefresh` or
     * `refreshSectionsAfterError`, so loading is cleared either way.
     */
    fun getEligibility() {
        disposables.add(
            useCase.getEligibility()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe(
                    { handlePaymentResultRefresh(it) },
                    { refreshSectionsAfterError() }
                )
        )
    }

    /**
     * Central rebuild point. It takes the same-day instructions and window from the use case and
     * writes the same instruction text into both the next-day and same-day fields, so the two stay
     * equal. A missing instruction becomes an empty string.
     */
    fun updateCheckoutSections() {
        val sameDayDeliveryInstructions = useCase.getSameDayDeliveryInstructions() ?: ""
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            checkoutSections = buildCheckoutSections(),
            specialInstructionForNdd = sameDayDeliveryInstructions,
            specialInstructionSDD = sameDayDeliveryInstructions,
            selectedDeliveryWindow = useCase.getSelectedSameDayDeliveryWindow()
        )
        // Cost-type counts are recorded once per view state: `forwardCostTypeCount` sets the flag
        // that stops later rebuilds from recording them again.
        if (!getViewStateOrDefault().isCostTypeCountRecorded) {
            forwardCostTypeCount(shoppingCart.shoppingCartList)
        }
    }

    /**
     * Works out every error flag, decides whether checkout may be enabled, fires impression
     * analytics, then has `CheckoutSectionUtils` build the item states and adjust them for the
     * chosen shipping method. It runs on every rebuild, so the impression events in it can repeat.
     * It returns an empty list when the screen response or the next-day content is missing.
     */
    private fun buildCheckoutSections(): List<ViewTypeItem> {
        val paymentCallFailed = isPaymentCallFailed()
        // The address banner is suppressed while the payment call has failed, so the payment
        // failure banner takes precedence.
        val addressErrorVisible = isAddressErrorVisible(paymentCallFailed)
        val cartList = CheckoutSectionUtils.getSortedCartList(shoppingCart)

        mutableViewState.value?.checkoutScreenResponse?.let { screenResponse ->
            mutableViewState.value?.checkoutNextDayDeliveryContent?.let { nextDayDeliveryContent ->

                val hasContactCartItemError = hasCartItemErrorFor(cartList, screenResponse)
                // Getting the mail section info may switch `userAddress.fulfilmentType` to MAIL
                // when next-day or same-day delivery is not offered. The reads of the fulfilment
                // type after this line see that fallback.
                val checkoutMailSectionInfo = getCheckoutMailSectionInfo()
                val medicalExceptionUser = getMedicalExceptionData()
                val checkoutContactInfo = mutableViewState.value?.contactInfo
                val isUnableToRetrieveContact =
                    CheckoutSectionUtils.isContactNotAvailable(checkoutContactInfo)
                val paymentTotalDetails = estimatedTotalDetails(screenResponse)
                val shippingMethodType =
                    mutableViewState.value?.shippingMethodType ?: ShippingMethodType.SHIPPING

                val isShippingPaymentInvalid =
                    isShippingPaymentInvalid(
                        shippingMethodType,
                        paymentTotalDetails,
                        screenResponse
                    )

                // A missing same-day window is flagged to the section only after the same-day
                // dialog has been opened. Before that it still disables checkout through
                // `hasDeliveryError`, but no inline error is shown.
                val isInValidSameDayDeliveryWindow = if (isSameDayWindowMissing()) {
                    mutableViewState.value?.isSDDModelOpened ?: false
                } else false

                val isInValidSameDayWindowTime =
                    mutableViewState.value?.isDeliveryWindowExpired ?: false

                // Checkout is disabled if any of these flags is set. For example, with SHIPPING
                // selected, payment required and the chosen card expired,
                // `isShippingPaymentInvalid` is true, so the button is disabled even when nothing
                // else is wrong.
                val hasBlockingError = paymentCallFailed || isShippingPaymentInvalid ||
                    isInValidSameDayWindowTime || isUnableToRetrieveContact ||
                    addressErrorVisible || hasContactCartItemError
                val hasDeliveryError =
                    isPickUpPharmacyInvalid(shippingMethodType) || isSameDayWindowMissing()
                // An empty cart, or shipping with no card on file, also disables checkout.
                val hasPaymentOrCartError = hasNoCardForShipping() || cartList.isEmpty()
                val shouldDisableCheckOutButton =
                    hasBlockingError || hasDeliveryError || hasPaymentOrCartError

                mutableViewState.value = mutableViewState.value?.copy(
                    checkOutButtonEnableStatus = !shouldDisableCheckOutButton
                )

                // Any item that cannot show an estimated due amount records one error screen view
                // for the whole cart.
                if (cartList.any {
                        !it.shouldDisplayEstimatedDueAmountForItem()
                    }) recordRxCheckoutErrorScreenView()

                if (checkoutMailSectionInfo != null && canShowAllMailSections(checkoutMailSectionInfo)) recordFreeShippingBanner()

                // The zero-cost banner is recorded only when the formatted total text equals
                // "$0.00" exactly and the state currently has checkout enabled.
                if (paymentTotalDetails != null && paymentTotalDetails.totalCost == "\$0.00" &&
                    mutableViewState.value?.checkOutButtonEnableStatus == true
                )
                    recordZeroCostBanner()

                if (healthPaymentAccountLocalRepository.isEligibleForHealthPaymentAccount())
                    recordHealthPaymentImpression()

                recordEmptyCartError()
                recordCheckoutAnalytics(shippingMethodType, hasContactCartItemError)
                recordNextFillDateEvent(screenResponse)

                // Mail-order address taken from the session cart state, which the section builder
                // uses to fill the delivery address.
                val defaultAddressForMailOrder =
                    CheckoutSectionUtils.getDefaultAddressForMailOrder(userAddress)
                val shouldEnableCheckout = mutableViewState.value?.checkOutButtonEnableStatus
                val card = mutableViewState.value?.paymentCardInfo
                // The multiple-cards prompt applies only while no card has been picked into
                // `profileDetails`. Picking a card clears it even if the flag is still set.
                val isMultipleCardAdded = mutableViewState.value?.multipleCardAdded == true &&
                    profileDetails.selectedCardDetail == null
                // The no-card prompt applies only while the payment info holds no card details.
                val hasNoCardAdded = mutableViewState.value?.noCardAdded == true &&
                    mutableViewState.value?.paymentCardInfo?.creditCardDetails == null
                val isEligibleForHealthPaymentAccount =
                    healthPaymentAccountLocalRepository.isEligibleForHealthPaymentAccount()
                val healthPaymentAccountBalance =
                    healthPaymentAccountLocalRepository.getHealthPaymentAccountBalance() ?: ""
                val pharmacyPickUpResponse = mutableViewState.value?.pharmacyPickUpResponse
                val selectedDeliveryWindow = mutableViewState.value?.selectedDeliveryWindow
                // The window text comes from the use case. It is null when no same-day window has
                // been chosen.
                val selectedDeliveryWindowText =
                    mutableViewState.value?.selectedDeliveryWindow?.let { getSelectedDeliveryWindowText(it) }

                // The first argument is an empty starting list: the helper builds every section
                // from the values worked out above.
                val checkoutSections = CheckoutSectionUtils.getCheckoutSections(
                    emptyList(),
                    paymentCallFailed,
                    defaultAddressForMailOrder,
                    addressErrorVisible,
                    screenResponse,
                    shouldEnableCheckout,
                    cartList,
                    userAddress,
                    shoppingCart,
                    checkoutMailSectionInfo,
                    medicalExceptionUser,
                    checkoutContactInfo,
                    logger,
                    card,
                    isMultipleCardAdded,
                    isEligibleForHealthPaymentAccount,
                    healthPaymentAccountBalance,
                    hasContactCartItemError,
                    hasNoCardAdded,
                    paymentTotalDetails,
                    pharmacyPickUpResponse,
                    shippingMethodType,
                    nextDayDeliveryContent,
                    isInValidSameDayDeliveryWindow,
                    selectedDeliveryWindow,
                    selectedDeliveryWindowText,
                    isInValidSameDayWindowTime
                )

                // Second pass over the built list that applies the selected shipping method, using
                // the instructions and window text currently in the state.
                return CheckoutSectionUtils.getUpdatedListBasedOnSelectedShippingMethod(
                    checkoutSections, screenResponse, nextDayDeliveryContent,
                    userAddress,
                    mutableViewState.value?.specialInstructionForNdd,
                    mutableViewState.value?.specialInstructionSDD,
                    mutableViewState.value?.selectedDeliveryWindow,
                    mutableViewState.value?.selectedDeliveryWindow?.let { getSelectedDeliveryWindowText(it) }
                )
            }
        }
        return emptyList()
    }

    // The use case emits synchronously, so the value is set before returning.
    fun estimatedTotalDetails(checkoutScreenResponse: CheckoutScreenResponse): EstimatedTotalSectionDetails? {
        var estimatedTotal: EstimatedTotalSectionDetails? = null
        disposables.add(
            useCase.getEstimatedTotalSectionDetails(checkoutScreenResponse)
                .subscribe { result ->
                    estimatedTotal = (result as? DataResult.Success<*>)?.data as? EstimatedTotalSectionDetails
                })
        return estimatedTotal
    }

    /**
     * True only when the signed-in user's region is one of the two codes listed. The result is
     * passed to the section builder as the medical-exception flag.
     */
    fun getMedicalExceptionData(): Boolean {
        return listOf("MRN", "SCA").contains(sessionManager.user.region)
    }

    /**
     * Only SHIPPING can block checkout on payment data. Pickup orders skip the card check here.
     */
    private fun isShippingPaymentInvalid(
        shippingMethodType: ShippingMethodType,
        estimatedTotalSectionDetails: EstimatedTotalSectionDetails?,
        checkoutScreenResponse: CheckoutScreenResponse
    ): Boolean {
        return shippingMethodType == ShippingMethodType.SHIPPING &&
            isPaymentInfoInvalid(estimatedTotalSectionDetails, checkoutScreenResponse)
    }

    /**
     * Returns false when there is no state, or when payment is neither required nor backed by a
     * valid estimated total. Otherwise payment is invalid when there is no card, the card's zip
     * code is empty or the card is expired. For example, payment required with a card whose zip is
     * empty gives true.
     */
    private fun isPaymentInfoInvalid(
        estimatedTotalSectionDetails: EstimatedTotalSectionDetails?,
        checkoutScreenResponse: CheckoutScreenResponse?
    ): Boolean {
        val value = mutableViewState.value ?: return false
        if (!(value.isPaymentInfoRequired || isEstimatedTotalValid(estimatedTotalSectionDetails, checkoutScreenResponse))) {
            return false
        }
        val creditCardDetails = value.paymentCardInfo?.creditCardDetails
        return creditCardDetails == null ||
            creditCardDetails.zipCode == "" ||
            creditCardDetails.isExpired
    }

    /**
     * A missing state counts as not failed.
     */
    private fun isPaymentCallFailed(): Boolean {
        return mutableViewState.value?.isPaymentCallFailed ?: false
    }

    /**
     * An empty cart never has item errors. The mail flag compares type codes, so only a fulfilment
     * type with MAIL's code selects the mail rules.
     */
    private fun hasCartItemErrorFor(
        cartList: List<PrescriptionItem>,
        checkoutScreenResponse: CheckoutScreenResponse
    ): Boolean {
        return cartList.isNotEmpty() && CheckoutSectionUtils.hasCartItemError(
            cartList, checkoutScreenResponse,
            userAddress.fulfilmentType.type == FulfilmentType.MAIL.type
        )
    }

    // The use case emits synchronously, so the value is set before returning.
    private fun getCheckoutMailSectionInfo(): CheckoutMailError? {
        var checkoutMailError: CheckoutMailError? = null
        disposables.add(
            useCase.getDeliverySectionInfo().subscribe { result ->
                ((result as? DataResult.Success<*>)?.data as? CheckoutMailError)?.let {
                    checkoutMailError = it
                    fallbackToMailIfDeliveryUnavailable(it)
                }
            })
        return checkoutMailError
    }

    /**
     * Writes to the shared `userAddress`. A next-day or same-day choice that the content no longer
     * allows is moved to MAIL without telling the user.
     */
    private fun fallbackToMailIfDeliveryUnavailable(checkoutMailError: CheckoutMailError) {
        if (isNextDayDeliveryUnavailable(checkoutMailError) || isSameDayDeliveryUnavailable(checkoutMailError)) {
            userAddress.fulfilmentType = FulfilmentType.MAIL
        }
    }

    private fun isNextDayDeliveryUnavailable(checkoutMailError: CheckoutMailError): Boolean {
        return userAddress.fulfilmentType == FulfilmentType.NEXT_DAY_DELIVERY && !checkoutMailError.canShowNDD
    }

    private fun isSameDayDeliveryUnavailable(checkoutMailError: CheckoutMailError): Boolean {
        return userAddress.fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY && !checkoutMailError.canShowSDD
    }

    /**
     * Only pickup needs a pharmacy. A missing one is recorded as an analytics error and does not
     * change the state.
     */
    private fun updatePharmacySelection(shippingMethodType: ShippingMethodType) {
        if (shippingMethodType == ShippingMethodType.PICKUP) {
            mutableViewState.value?.pharmacyPickUpResponse?.let {
                validatePharmacySelected(it.selectedPharmacy)
            }
        }
    }

    /**
     * True only when mail, next-day and same-day are all allowed and both delivery info texts are
     * non-blank. This drives the free-shipping impression.
     */
    private fun canShowAllMailSections(checkoutMailError: CheckoutMailError): Boolean {
        val sddInfoText = checkoutMailError.sddInfoText

        val nddSectionShowable =
            checkoutMailError.nddInfoText.isNotKpBlank() && checkoutMailError.canShowNDD
        val sddSectionShowable =
            sddInfoText.isNotKpBlank() && checkoutMailError.canShowSDD
        return checkoutMailError.canShowMail && sddSectionShowable && nddSectionShowable
    }

    /**
     * Shows the loader and clears the sections before fetching. On success it stores the pickup
     * response, takes its shipping method as the current one, and copies the selected pharmacy
     * into `userAddress.department`. Non-success results are ignored.
     */
    fun getPharmacyPickUpData(context: Context, shouldUpdateSection: Boolean = false) {
        disposables.add(
            useCase.getPharmacyPickUpData(context)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value =
                        mutableViewState.value?.copy(isLoading = true, checkoutSections = emptyList())
                }
                .subscribe {
                    if (it is DataResult.Success<*>) {
                        // Unchecked cast: a success is expected to carry a
                        // `PharmacyPickUpResponse`.
                        val pickUpResponse = it.data as PharmacyPickUpResponse
                        mutableViewState.value =
                            mutableViewState.value?.copy(
                                pharmacyPickUpResponse = pickUpResponse,
                                shippingMethodType = pickUpResponse.shippingMethodType
                            )
                        pickUpResponse.selectedPharmacy?.let { department ->
                            userAddress.department = department
                        }

                        // The next step depends on whether this is a refresh
                        // (`shouldUpdateSection`) or the first load.
                        handlePickUpResponse(context, shouldUpdateSection, pickUpResponse)
                    }
                }
        )
    }

    /**
     * In refresh mode the sections are only rebuilt. On first load it validates the pickup
     * pharmacy, checks whether the default pharmacy is closed, then requests contact info, whose
     * success starts the payment chain. The first-load order is: pickup data, contact info,
     * waiver, trial claims, payment.
     */
    private fun handlePickUpResponse(
        context: Context,
        shouldUpdateSection: Boolean,
        data: PharmacyPickUpResponse
    ) {
        if (shouldUpdateSection) {
            updateCheckoutSections()
        } else {
            if (data.shippingMethodType == ShippingMethodType.PICKUP) {
                validatePharmacySelected(data.selectedPharmacy)
                checkDefaultPharmacyClosed(context)
            }
            getContactInfo()
        }
    }

    private fun checkDefaultPharmacyClosed(context: Context) {
        useCase.checkDefaultPharmacyIsClosed(context)
    }

    /**
     * SHIPPING maps to fulfilment MAIL and delivery type "SHIP". Any other method maps to
     * STANDARD_PICKUP and "PHARMACY". The state is updated before the rebuild so
     * `buildCheckoutSections` reads the new method.
     */
    fun switchDeliveryMethod(context: Context, shippingMethodType: ShippingMethodType) {
        userAddress.fulfilmentType = if (shippingMethodType == ShippingMethodType.SHIPPING)
            FulfilmentType.MAIL else FulfilmentType.STANDARD_PICKUP
        pharmacyOrder.deliveryType =
            if (shippingMethodType == ShippingMethodType.SHIPPING) "SHIP" else "PHARMACY"
        mutableViewState.value = mutableViewState.value?.copy(shippingMethodType = shippingMethodType)
        updateCheckoutSections()
        // Runs after the rebuild and only records analytics when a pickup order has no pharmacy.
        updatePharmacySelection(shippingMethodType)
        if (shippingMethodType == ShippingMethodType.PICKUP) {
            recordSwitchToPickUpEvent()
            checkDefaultPharmacyClosed(context)
        }
    }

    /**
     * Blocks only when a pickup response exists and explicitly marks the pharmacy invalid. A
     * missing response counts as valid.
     */
    private fun isPickUpPharmacyInvalid(shippingMethodType: ShippingMethodType?): Boolean {
        return mutableViewState.value?.pharmacyPickUpResponse?.isValidPharmacy == false &&
            shippingMethodType == ShippingMethodType.PICKUP
    }

    /**
     * Reads the window from the use case, not from the view state, so a window chosen there counts
     * even before the state copy is updated.
     */
    private fun isSameDayWindowMissing(): Boolean {
        return useCase.getSelectedSameDayDeliveryWindow() == null &&
            userAddress.fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY
    }

    fun getSelectedDeliveryWindowText(window: DeliveryWindow) = useCase.getSelectedDeliveryWindowText(window)

    /**
     * Builds a card from the JSON string with Gson, which throws on malformed JSON. A null card
     * leaves everything unchanged. The expiry date is reformatted, and the card is stored on both
     * the order session and the profile selection before the payment section is reloaded.
     */
    fun updatePaymentDetails(paymentString: String) {
        val paymentCardResponse = Gson().fromJson(paymentString, PaymentCardResponse::class.java)
        paymentCardResponse?.card?.let { res ->
            val creditCardDetails = CreditCardDetails(
                res.lastName,
                res.firstName,
                res.cardType,
                res.ccNumber,
                res.middleInitial,
                res.paymentToken,
                AemDataFormatter.getFormattedExpiryDate(res.expDate),
                res.isDefaultCard,
                res.isExpired,
                res.zipCode
            )
            pharmacyOrder.creditCardDetails = creditCardDetails

            profileDetails.selectedCardDetail = creditCardDetails
            getPaymentSectionDetails()
        }
    }

    /**
     * Public entry to the chain: benefit waiver, then trial claims, then payment.
     */
    fun makePaymentCall() {
        getMemberBenefitWaiverDetails()
    }

    fun manageClickOnPaymentButton() {
        navigateToWebView()
    }

    /**
     * With no argument the card is treated as not selected, which leads to the no-card checks.
     */
    fun refreshPaymentSection(selectedCreditCardDetails: CreditCardDetails? = null) {
        updatePaymentCardState(selectedCreditCardDetails)
    }

    /**
     * On success it stores the contact info, then either only rebuilds the sections or starts the
     * payment chain. Non-success results stop here, so the payment chain does not start.
     */
    fun getContactInfo(shouldUpdateSection: Boolean = false, pharmacyOrderData: PharmacyOrderItem? = null) {
        disposables.add(
            useCase.getContactInfoResponse(pharmacyOrderData)
                .subscribe {
                    if (it is DataResult.Success<*>) {
                        mutableViewState.value =
                            mutableViewState.value?.copy(contactInfo = it.data as ContactInfoSectionData)
                        if (shouldUpdateSection)
                            updateCheckoutSections()
                        else
                            makePaymentCall()
                    }
                }
        )
    }

    /**
     * Does nothing for users without `isEntitledForTempusWebView`. Once payment is required it
     * stays required until `resetPaymentInfoRequirement` runs, because the current state flag is
     * OR-ed in. The card prompts are cleared first and then re-derived.
     */
    private fun updatePaymentCardState(selectedCreditCardDetails: CreditCardDetails?) {
        if (mutableViewState.value?.isEntitledForTempusWebView != true) return

        val isPaymentInfoRequired =
            useCase.isPaymentInfoRequired() || viewState.value?.isPaymentInfoRequired == true

        selectedCreditCardDetails?.let {
            profileDetails.selectedCardDetail = it
        }

        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            isPaymentInfoRequired = isPaymentInfoRequired,
            paymentCardInfo = PaymentCardInfo(selectedCreditCardDetails, isPaymentInfoRequired),
            multipleCardAdded = false,
            noCardAdded = false
        )
        // When payment is not required it returns without rebuilding. The caller's own rebuild, or
        // none, decides what is shown.
        if (!isPaymentInfoRequired) return
        if (selectedCreditCardDetails != null) {
            handleErrorWithSelectedCard(selectedCreditCardDetails)
        } else handleErrorWithNoCardSelected()
        updateCheckoutSections()
    }

    /**
     * The card state is re-evaluated right after subscribing. It sees the newly fetched card only
     * if the use case emitted during subscribe.
     */
    private fun getPaymentSectionDetails() {
        disposables.add(
            useCase.getCardDetails(mutableViewState.value?.isEntitledForTempusWebView == true)
                .subscribe {
                    if (it is DataResult.Success<*>) {
                        val paymentCardDetails = it.data as PaymentCardDetails
                        mutableViewState.value = mutableViewState.value?.copy(
                            selectedCreditCardDetails = paymentCardDetails.selectedCreditCardDetails,
                            hasCardOnFile = paymentCardDetails.hasCardOnFile,
                            hasNoCardSelected = paymentCardDetails.hasNoCardSelected,
                            isPickUp = paymentCardDetails.isPickUp
                        )
                    }
                }
        )
        updatePaymentCardState(mutableViewState.value?.selectedCreditCardDetails)
    }

    /**
     * Updates the pickup selection items in place. If there are no sections or no screen response,
     * the sections are replaced by an empty list.
     */
    fun updatePickUpMethod(fulfilmentType: FulfilmentType) {
        userAddress.fulfilmentType = fulfilmentType
        val checkoutSections = mutableViewState.value?.checkoutSections?.toMutableList()
        val checkoutScreenResponse = mutableViewState.value?.checkoutScreenResponse
        val updatedPickUpSelectionItemStates =
            if (checkoutScreenResponse != null && !checkoutSections.isNullOrEmpty())
                CheckoutSectionUtils.getUpdatedPickUpSelectionItemStates(
                    checkoutSections,
                    fulfilmentType,
                    checkoutScreenResponse
                ) else null
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            checkoutSections = updatedPickUpSelectionItemStates ?: emptyList()
        )

        recordPickUpSection()
    }

    /**
     * Needs an existing state. It writes the new fulfilment type to both the session and the use
     * case, then branches on the estimated total. An invalid total means payment is not required,
     * so it rebuilds the mail-order sections directly. A valid total sets payment as required and
     * re-runs the card checks. The delivery method is recorded either way, even without a screen
     * response.
     */
    fun updateShippingMethod(fulfilmentType: FulfilmentType) {
        mutableViewState.value?.let { currentView ->
            userAddress.fulfilmentType = fulfilmentType
            useCase.updateFulfilmentType(fulfilmentType)

            currentView.checkoutScreenResponse?.let { screenResponse ->
                val totalDetails = estimatedTotalDetails(screenResponse)

                // For example, a subtotal of 0.0 with a normal total text takes this branch. A
                // subtotal of 12.5 takes the payment-required branch.
                if (!isEstimatedTotalValid(totalDetails, screenResponse)) {
                    resetPaymentInfoRequirement()
                    val checkoutSections = currentView.checkoutSections.toMutableList()
                    val nddInfo = currentView.checkoutNextDayDeliveryContent
                    val mailSection = getCheckoutMailSectionInfo()
                    val cartList = CheckoutSectionUtils.getSortedCartList(shoppingCart)
                    val hasContactCartItemError =
                        CheckoutSectionUtils.hasCartItemError(
                            cartList, screenResponse,
                            fulfilmentType.type == FulfilmentType.MAIL.type
                        )
                    // True when contact info is missing, despite its name. A missing contact
                    // disables checkout.
                    val isContactAvailable = CheckoutSectionUtils.isContactNotAvailable(currentView.contactInfo)
                    val shippingMethodType: ShippingMethodType? = currentView.shippingMethodType
                    val isDeliveryWindowExpired: Boolean = currentView.isDeliveryWindowExpired

                    // This flag also covers cart and contact problems, not only payment data.
                    val paymentInfoInvalid =
                        cartList.isEmpty() || hasContactCartItemError || isContactAvailable ||
                            isPaymentInfoInvalid(totalDetails, screenResponse)

                    val pickUpInvalid =
                        isPickUpPharmacyInvalid(shippingMethodType) || isSameDayWindowMissing()

                    val isUnableToAddScheduleSegment =
                        isDeliveryWindowExpired || hasNoCardForShipping()

                    // Same disable rules as `buildCheckoutSections`, regrouped, so the button
                    // state matches a full rebuild.
                    val isCheckoutShouldBeDisabled =
                        isErrorVisible(currentView.isPaymentCallFailed) || paymentInfoInvalid ||
                            pickUpInvalid || isUnableToAddScheduleSegment

                    mutableViewState.value = mutableViewState.value?.copy(
                        checkOutButtonEnableStatus = !isCheckoutShouldBeDisabled
                    )

                    // Builds the sections in a pipeline: update the mail option items, apply the
                    // shipping method, update estimated costs, remove the payment section, then
                    // set the mail-order error banner. Missing mail info, sections or next-day
                    // content yields an empty list.
                    val sections = if (mailSection != null && checkoutSections.isNotEmpty() && nddInfo != null) {
                        val updatedMailOrderSelectionItemStates =
                            CheckoutSectionUtils.getUpdatedMailOrderSelectionItemStates(
                                checkoutSections,
                                fulfilmentType,
                                mailSection,
                                screenResponse,
                                nddInfo,
                                currentView.specialInstructionForNdd,
                                currentView.specialInstructionSDD,
                                currentView.selectedDeliveryWindow?.let { getSelectedDeliveryWindowText(it) },
                                currentView.selectedDeliveryWindow,
                                cartList
                            )
                        CheckoutSectionUtils.handleMailOrderErrorBanner(
                            CheckoutSectionUtils.removePaymentSection(
                                CheckoutSectionUtils.updateEstimatedCostBasedOnSelectedDeliveryType(
                                    CheckoutSectionUtils.getUpdatedListBasedOnSelectedShippingMethod(
                                        updatedMailOrderSelectionItemStates,
                                        screenResponse,
                                        nddInfo,
                                        userAddress,
                                        currentView.specialInstructionForNdd,
                                        currentView.specialInstructionSDD,
                                        currentView.selectedDeliveryWindow,
                                        currentView.selectedDeliveryWindow?.let { getSelectedDeliveryWindowText(it) }
                                    ),
                                    screenResponse, !isCheckoutShouldBeDisabled,
                                    shoppingCart,
                                    totalDetails
                                ),
                                totalDetails?.drugsTotalCost
                            ),
                            hasContactCartItemError,
                            fulfilmentType,
                            screenResponse
                        )
                    } else null

                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = false,
                        checkoutSections = sections ?: emptyList()
                    )
                } else {
                    // Marks payment as required, then re-derives the card errors and rebuilds
                    // through `updatePaymentCardState`.
                    mutableViewState.value = currentView.copy(isPaymentInfoRequired = true)
                    updatePaymentCardState(currentView.selectedCreditCardDetails)
                }
            }
            recordDeliveryMethodSelected(fulfilmentType)
        }
    }

    /**
     * Only a shipping order with the no-card flag set counts. A pickup order never counts here.
     */
    private fun hasNoCardForShipping(): Boolean {
        val value = mutableViewState.value
        return value != null && value.shippingMethodType == ShippingMethodType.SHIPPING && value.noCardAdded
    }

    private fun refreshSectionsAfterError() {
        updateCheckoutSections()
    }

    /**
     * When the dialog is confirmed, it copies the instructions and window from the use case into
     * the state. In every case it marks the dialog as opened, so a still-missing window shows its
     * inline error. It then rebuilds and re-applies the current fulfilment type.
     */
    fun updateSpecialInstructionForSDD(sddDone: Boolean) {
        val selectedDeliveryWindow = useCase.getSelectedSameDayDeliveryWindow()
        if (sddDone) {
            val sameDayDeliveryInstructions = useCase.getSameDayDeliveryInstructions() ?: ""
            mutableViewState.value = mutableViewState.value
                ?.copy(
                    specialInstructionForNdd = sameDayDeliveryInstructions,
                    specialInstructionSDD = sameDayDeliveryInstructions,
                    selectedDeliveryWindow = selectedDeliveryWindow
                )
        }
        mutableViewState.value = mutableViewState.value?.copy(
            isSDDModelOpened = true
        )
        updateCheckoutSections()
        val fulfilmentType: FulfilmentType = userAddress.fulfilmentType
        updateShippingMethod(fulfilmentType)
    }

    /**
     * The same text goes into both instruction fields. The next-day fulfilment type is then
     * forced, which also writes it to `userAddress`.
     */
    fun updateSpecialInstructionForNDD(updatedSpecialInstruction: String) {
        mutableViewState.value = mutableViewState.value?.copy(
            specialInstructionForNdd = updatedSpecialInstruction,
            specialInstructionSDD = updatedSpecialInstruction
        )

        updateShippingMethod(FulfilmentType.NEXT_DAY_DELIVERY)
    }

    private fun removeFromCart(rxNumber: String) {
        useCase.removeFromShoppingCart(rxNumber)
    }

    /**
     * Days of supply are reset first, because `updateDaysOfSupplyForRx` looks the item up in the
     * cart, and it would not be found after removal. If the remaining cart no longer has a valid
     * estimated total, the payment requirement is dropped before the rebuild.
     */
    fun removeFromShoppingCart(rxNumber: String) {
        updateDaysOfSupplyForRx(rxNumber)
        removeFromCart(rxNumber)
        viewState.value?.let { value ->
            value.checkoutScreenResponse?.let { screenResponse ->
                if (!isEstimatedTotalValid(estimatedTotalDetails(screenResponse), screenResponse))
                    resetPaymentInfoRequirement()
            }
            updateCheckoutSections()
        }
    }

    /**
     * Clears the payment requirement on both the state and its card info, along with both card
     * prompts, so `isPaymentInfoInvalid` stops blocking checkout.
     */
    private fun resetPaymentInfoRequirement() {
        viewState.value?.let { value ->
            mutableViewState.value = value.copy(
                isPaymentInfoRequired = false,
                paymentCardInfo = value.paymentCardInfo?.copy(isPaymentInfoRequired = false),
                multipleCardAdded = false,
                noCardAdded = false
            )
        }
    }

    /**
     * The elvis operator is used only to record the analytics error when no pharmacy is given.
     */
    private fun validatePharmacySelected(selectedPharmacy: FacilityDetails?) {
        selectedPharmacy ?: recordPharmacyNotSelectedError("no pharmacy selected")
    }

    /**
     * Sets the department first, then reloads pickup data in refresh mode. That path only rebuilds
     * sections and does not re-run the contact and payment chain.
     */
    fun refreshPharmacyAddress(context: Context, department: FacilityDetails) {
        userAddress.department = department
        getPharmacyPickUpData(context, true)
    }

    /**
     * Replaces each accessibility item at its index with a fresh one, expanded or collapsed by the
     * cart. Setting by index does not change the list size, so this is allowed during
     * `forEachIndexed`.
     */
    private fun refreshAccessibilitySection() {
        val checkoutSections = mutableViewState.value?.checkoutSections?.toMutableList()
        val checkoutScreenResponse = mutableViewState.value?.checkoutScreenResponse

        if (!checkoutSections.isNullOrEmpty() && checkoutScreenResponse != null) {
            checkoutSections.forEachIndexed { index, viewTypeItem ->
                if (viewTypeItem is AccessibilityOptionItemState) {
                    checkoutSections[index] =
                        getAccessibilityOptionItemState(shoppingCart.hasToExpandAccessibilitySection(), checkoutScreenResponse)
                }
            }
        }

        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            checkoutSections = checkoutSections?.toList() ?: emptyList()
        )
    }

    /**
     * Records more or less, stores the choice in the use case, then refreshes only the
     * accessibility item rather than rebuilding every section.
     */
    fun updateAccessibilityOptionChecked(isChecked: Boolean) {
        if (isChecked) recordAccessibilityMore() else recordAccessibilityLess()
        useCase.setAccessibilityOptionChecked(isChecked)
        refreshAccessibilitySection()
    }

    /**
     * Counts items by cost source code. Items with any other or null code count as unable to
     * retrieve. For example, 5 items, of which 2 are "CE" and 1 is "LC", record 2, 1 and 2.
     */
    private fun forwardCostTypeCount(cartList: List<PrescriptionItem>) {
        var costEstimate = 0
        var lastCopay = 0
        cartList.forEach {
            when (it.estimatedCopaySource) {
                "CE" -> costEstimate++
                "LC" -> lastCopay++
            }
        }
        recordCostCalculation(costEstimate, lastCopay, cartList.size - (costEstimate + lastCopay))
        mutableViewState.value = getViewStateOrDefault().copy(isCostTypeCountRecorded = true)
    }

    /**
     * False while there is no view state.
     */
    fun isTempusEntitled(): Boolean {
        return mutableViewState.value?.isEntitledForTempusWebView ?: false
    }

    // region: Analytics
    private fun recordRxCheckoutErrorScreenView() {
        // Screen view with an error name, recorded from `buildCheckoutSections` when an item has
        // no estimated due amount.
        val pageName = "pharmacy:checkout:rxcheckout-error"
        val state = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1",
            "pharmacy_errorname" to "rxcheckout:unable to retrieve"
        )
        analyticsManager.recordScreenView(pageName, state)
    }

    private fun recordSwitchToPickUpEvent() {
        val pageName = "pharmacy:checkout:switch to pick up at pharmacy"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    private fun recordFreeShippingBanner() {
        val pageName = "pharmacy:checkout:free shipping"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1",
            "pharmacy_errorname" to "rxcheckout:free shipping"
        )
        analyticsManager.recordScreenView(pageName, linkInfo)
    }

    private fun recordEmptyCartError() {
        // Checks the sorted cart again, so it matches the empty-cart check used to disable
        // checkout.
        if (CheckoutSectionUtils.getSortedCartList(shoppingCart).isEmpty()) {
            val pageName = "pharmacy:checkout:rxcheckout-error"
            val emptyCartState = hashMapOf(
                "linkInfo_name" to pageName,
                "linkInfo_tap" to "1",
                "pharmacy_errorname" to "your cart is empty"
            )
            analyticsManager.recordEvent(pageName, emptyCartState)
        }
    }

    private fun recordAccessibilityMore() {
        val pageName = "pharmacy:checkout:accessibility-more"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    private fun recordAccessibilityLess() {
        val pageName = "pharmacy:checkout:accessibility-less"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    private fun recordHealthPaymentImpression() {
        val pageName = "pharmacy:checkout:payment type"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "rx:checkout:payment type-health payment account"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    /**
     * Picks items whose quantity can change and whose next-fill date parses as MM/DD/YYYY and
     * falls after today, but only when the content has a non-blank next-fill message. The message
     * is formatted with the first matching item's date. An unparseable date excludes the item.
     */
    private fun recordNextFillDateEvent(checkoutScreenResponse: CheckoutScreenResponse) {
        val cartList = CheckoutSectionUtils.getSortedCartList(shoppingCart)
        val isCostNextFillEnabled = cartList.filter {
            it.isChangeQtyEnabled &&
                !checkoutScreenResponse.nextFillDateMessage.isNullOrBlank() &&
                it.costNextFillDate.parseDeliveryDate()?.let { date ->
                    date.isAfterThanDay(RelativeDates.today)
                } == true
        }
        if (isCostNextFillEnabled.isNotEmpty()) {
            val state = hashMapOf(
                "pharmacy_errorname" to "rx script:" + AemDataFormatter.getAemFormatData(
                    checkoutScreenResponse.nextFillDateMessage,
                    listOf(isCostNextFillEnabled[0].costNextFillDate)
                )
            )
            analyticsManager.recordEvent("pharmacy:checkout", state)
        }
    }

    /**
     * The savings banner impression is added only for pickup with a banner type other than NONE.
     * The event is sent only when at least one key was added.
     */
    private fun recordCheckoutAnalytics(
        shippingMethodType: ShippingMethodType,
        hasItemWithCostError: Boolean
    ) {
        val cartList = CheckoutSectionUtils.getSortedCartList(shoppingCart)
        if (cartList.isNotEmpty()) {
            val checkoutData = LinkedHashMap<String, String>()
            val costSavingBannerType = cartList.getCostSavingBannerType()
            if (costSavingBannerType != CostSavingBannerType.NONE && shippingMethodType == ShippingMethodType.PICKUP) {
                checkoutData["rx_banner_impression"] =
                    "rx checkout savings banner:" + costSavingBannerType.analyticsTag
            }
            if (hasItemWithCostError) {
                checkoutData["user_system_error_code"] = "rx checkout error:other error"
            }
            if (checkoutData.isNotEmpty()) {
                analyticsManager.recordEvent("pharmacy:checkout", checkoutData)
            }
        }
    }

    private fun recordZeroCostBanner() {
        val pageName = "pharmacy:checkout:0cost"
        val screenState = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "rx:checkout:0cost-payment hidden"
        )
        analyticsManager.recordScreenView(pageName, screenState)
    }

    /**
     * Counts items that cannot be mailed. A screen view is recorded only when at least one exists.
     */
    private fun recordPickUpSection() {
        val cartList = CheckoutSectionUtils.getSortedCartList(shoppingCart)
        val pickupItemCount = cartList.filter { prescriptionItem ->
            !prescriptionItem.isMailable
        }.size

        if (pickupItemCount > 0) {
            val state = hashMapOf(
                "page_category_primaryCategory" to "pharmacy",
                "rxBadgeCount" to pickupItemCount.toString(),
                "rxBadgeName" to "rxcheckout pick only",
                "funnel_name" to "pharmacy express checkout",
                "funnel_step" to "begin checkout"
            )
            analyticsManager.recordScreenView("pharmacy:checkout:", state)
        }
    }

    /**
     * Every fulfilment type other than same-day and next-day, including pickup, is recorded with
     * the standard mail label.
     */
    private fun recordDeliveryMethodSelected(fulfilmentType: FulfilmentType) {
        val pageName = "pharmacy:checkout:select delivery method"
        val deliveryMethod = when (fulfilmentType) {
            FulfilmentType.SAME_DAY_DELIVERY -> "same day delivery"
            FulfilmentType.NEXT_DAY_DELIVERY -> "next day delivery"
            else -> "standard mail-free"
        }

        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "shipping_deliverymethod" to deliveryMethod,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    fun recordContinueShoppingClickEvent() {
        val pageName = "pharmacy:checkout:error-continue shopping"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    /**
     * Builds the submit event from the given method name and prescription count.
     */
    private fun recordSubmitClick(deliveryMethodName: String, totalQuantity: String) {
        val submitButtonClickData: MutableMap<String, String> = HashMap()
        submitButtonClickData["linkInfo_name"] = "pharmacy:checkout:submit"
        submitButtonClickData["shipping_deliverymethod"] = deliveryMethodName
        submitButtonClickData["submitbutton_total_prescriptions"] = totalQuantity
        submitButtonClickData["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(
            "pharmacy:checkout:submit",
            submitButtonClickData
        )
    }

    private fun recordSavingsBannerClick(bannerTag: String) {
        val savingsBannerState = hashMapOf(
            "linkInfo_name" to "rx checkout screen:savings banner:$bannerTag:click",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("rx checkout screen:savings banner click", savingsBannerState)
    }

    /**
     * With the default empty location the name becomes "pharmacy:checkout:-update payment method".
     */
    private fun recordUpdatePaymentMethod(linkLocation: String = "") {
        val updatePaymentMethodName = "pharmacy:checkout:$linkLocation-update payment method"
        val updatePaymentMethodData: MutableMap<String, String> = HashMap()
        updatePaymentMethodData["linkInfo_name"] = updatePaymentMethodName
        updatePaymentMethodData["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(updatePaymentMethodName, updatePaymentMethodData)
    }

    private fun recordSelectPaymentMethod(linkLocation: String) {
        val selectPaymentMethodName = "pharmacy:checkout:$linkLocation-select payment method"
        val updatePaymentMethodData: MutableMap<String, String> = HashMap()
        updatePaymentMethodData["linkInfo_name"] = selectPaymentMethodName
        updatePaymentMethodData["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(selectPaymentMethodName, updatePaymentMethodData)
    }

    fun recordCancelButtonClick() {
        val pageName = "pharmacy:checkout:cancel"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    private fun recordRemoveClick() {
        val pageName = "pharmacy:checkout:remove"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    private fun recordPharmacyNotSelectedError(message: String) {
        val state = hashMapOf(
            "linkInfo_name" to "pharmacy:checkout:rxcheckout-error",
            "linkInfo_tap" to "1",
            "pharmacy_errorname" to message
        )
        analyticsManager.recordEvent("pharmacy:checkout:rxcheckout-error", state)
    }

    private fun recordEditDaysSupplyClick() {
        val eventMap = HashMap<String, String>()
        eventMap["linkInfo_name"] = "pharmacy:review order:edit day of supply:click"
        eventMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("pharmacy:review order:edit day of supply:click", eventMap)
    }

    /**
     * The default empty location produces a name with a bare dash after "checkout:".
     */
    private fun recordSelectAddressEvent(linkLocation: String = "") {
        val pageName = "pharmacy:checkout:$linkLocation-select delivery address"
        val eventMap = HashMap<String, String>()
        eventMap["linkInfo_name"] = pageName
        eventMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(pageName, eventMap)
    }

    private fun recordAddMorePrescriptions() {
        val pageName = "pharmacy:checkout:add more prescriptions"
        val linkInfo = hashMapOf(
            "linkInfo_name" to pageName,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            pageName,
            linkInfo
        )
    }

    private fun recordCostCalculation(
        costEstimate: Int,
        lastCopay: Int,
        unableToRetrieveCount: Int
    ) {
        val costCalculationSummary = hashMapOf(
            "costCalculationCostEstimate" to costEstimate.toString(),
            "costCalculationLastCopay" to lastCopay.toString(),
            "costCalculationUnabletoRetrieveCost" to unableToRetrieveCount.toString()
        )
        analyticsManager.recordEvent(
            "pharmacy:checkout",
            costCalculationSummary
        )
    }

    /**
     * A blank instruction counts as an add and anything else as an edit.
     */
    fun recordClickForSpecialInstructionNDD(specialInstructions: String) {
        if (specialInstructions.isKpBlank()) recordClickAddSpecialInstructionNdd() else recordClickEditSpecialInstructionNdd()
    }

    fun recordClickEditSpecialInstructionNdd() {
        val pageName = "pharmacy:checkout:special instructions-edit"
        val eventMap = HashMap<String, String>()
        eventMap["linkInfo_name"] = pageName
        eventMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(pageName, eventMap)
    }

    fun recordClickAddSpecialInstructionNdd() {
        val pageName = "pharmacy:checkout:special instructions-add"
        val eventMap = HashMap<String, String>()
        eventMap["linkInfo_name"] = pageName
        eventMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(pageName, eventMap)
    }

    fun recordClickEditSddOptions() {
        val pageName = "pharmacy:checkout:edit same day delivery options"
        val eventMap = HashMap<String, String>()
        eventMap["linkInfo_name"] = pageName
        eventMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(pageName, eventMap)
    }

    fun recordScreenLoadEvent() {
        val state = hashMapOf(
            "page_category_primaryCategory" to "pharmacy",
            "funnel_name" to "pharmacy express checkout",
            "funnel_step" to "begin checkout"
        )
        analyticsManager.recordScreenView("pharmacy:checkout", state)
    }

    /**
     * Public so callers can record a checkout error by name. The card and no-card handlers below
     * use it with content text.
     */
    fun showRxCheckoutError(errorName: String) {
        val checkoutErrorName = "pharmacy:checkout:rxcheckout-error"
        val errorState: MutableMap<String, String> = HashMap()
        errorState["linkInfo_name"] = checkoutErrorName
        errorState["linkInfo_tap"] = "1"
        errorState["pharmacy_errorname"] = errorName
        analyticsManager.recordEvent(checkoutErrorName, errorState)
    }

    /**
     * Joins the event codes with commas. The events and products keys are added only when at least
     * one cart item has a cost estimation error. The product key is built from the same joined
     * event string and the fulfilment type.
     */
    private fun updateCheckoutSectionsForCart(
        cartList: List<PrescriptionItem>,
        shippingType: FulfilmentType
    ) {
        val costPriceFillEvent = PharmacyOCEvents.EVENT_612.event +
            "," + PharmacyOCEvents.EVENT_611.event +
            "," + PharmacyOCEvents.EVENT_609.event +
            "," + PharmacyOCEvents.EVENT_610.event +
            "," + PharmacyOCEvents.EVENT_682.event +
            "," + PharmacyOCEvents.EVENT_712.event +
            "," + PharmacyOCEvents.EVENT_724.event +
            "," + PharmacyOCEvents.EVENT_725.event +
            "," + PharmacyOCEvents.EVENT_726.event
        val state = hashMapOf(
            "funnel_name" to "pharmacy express checkout",
            "funnel_step" to "rx review order",
            "page_category_primaryCategory" to "pharmacy"
        )
        if (pharmacyUseCase.hasOneOrMoreCartItemCostEstimationError(cartList)) {
            state["&&events"] = costPriceFillEvent
            state["&&products"] = getAnalyticsKeyForReviewOrder(
                cartList,
                costPriceFillEvent,
                fulfillmentType = shippingType
            )
        }
        analyticsManager.recordScreenView("Review Order", state)
    }

    fun recordAnalyticsClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    fun recordButtonClickEvent(linkInfoValue: String) {
        val buttonClickState = hashMapOf(
            "linkInfo_name" to linkInfoValue,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(
            linkInfoValue,
            buttonClickState
        )
    }
    // endregion

    fun isAddressErrorVisible(isPaymentCallFailed: Boolean) = useCase.shouldShowAddressErrorBanner() && !isPaymentCallFailed

    /**
     * True on a failed payment call, or on an address error otherwise. For example, failed=false
     * with the address banner wanted gives true.
     */
    fun isErrorVisible(isPaymentCallFailed: Boolean) = isPaymentCallFailed || isAddressErrorVisible(isPaymentCallFailed)

    /**
     * Expiry takes precedence over a missing zip: an expired card with a blank zip sets only
     * `isCardExpired`. If the content lacks the error text, a generic not-available string is
     * recorded instead. A valid card clears the no-card flag.
     */
    fun handleErrorWithSelectedCard(creditCardDetails: CreditCardDetails) {
        if (creditCardDetails.isExpired) {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = false, isCardExpired = true)
            showRxCheckoutError(
                mutableViewState.value?.checkoutScreenResponse?.cardExpiredErrorText
                    ?: ContentValuesUtil.getContentNotAvailableString()
            )
        } else if (!creditCardDetails.zipCode.isNotKpBlank()) {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = false, zipInfoUnavailable = true)
            showRxCheckoutError(
                mutableViewState.value?.checkoutScreenResponse?.zipCodeMissingErrorText
                    ?: ContentValuesUtil.getContentNotAvailableString()
            )
        } else {
            mutableViewState.value = mutableViewState.value?.copy(noCardAdded = false)
        }
    }

    /**
     * Cards on file with none selected sets both prompt flags. No card on file sets only the
     * no-card flag. A card on file that is already selected sets neither.
     */
    fun handleErrorWithNoCardSelected() {
        if (mutableViewState.value?.hasNoCardSelected == true) {
            mutableViewState.value = mutableViewState.value?.copy(
                isLoading = false,
                multipleCardAdded = true,
                noCardAdded = true
            )
            showRxCheckoutError(
                mutableViewState.value?.checkoutScreenResponse?.selectPaymentBannerDesc
                    ?: ContentValuesUtil.getContentNotAvailableString()
            )
        } else if (mutableViewState.value?.hasCardOnFile != true) {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = false, noCardAdded = true)
            showRxCheckoutError(
                mutableViewState.value?.checkoutScreenResponse?.addPaymentBannerDesc
                    ?: ContentValuesUtil.getContentNotAvailableString()
            )
        }
    }

    /**
     * A success clears the failure flag and starts health payment, eligibility and card detail
     * loading. Any non-success result, including one that is not an Error, is handled as a payment
     * failure.
     */
    private fun handlePaymentCallResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success<*> -> {
                CheckoutSectionUtils.getDefaultAddressForMailOrder(userAddress)
                fetchHealthPaymentData()
                getEligibility()
                getPaymentSectionDetails()
                mutableViewState.value = mutableViewState.value?.copy(isPaymentCallFailed = false)
            }
            is DataResult.Error -> handlePaymentErrorOnView(result.exception)
            else -> handlePaymentErrorOnView(null)
        }
    }

    /**
     * A precondition failure on a same-day order, for a user entitled to rapid delivery, means the
     * delivery window expired. This is stored in both the state and the use case, and the expired
     * action is sent. Any other error shows the generic error dialog.
     */
    private fun handlePlaceOrderError(throwable: Throwable) {
        if (useCase.getRapidDeliveryEntitlement() &&
            userAddress.fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY &&
            throwable is RemoteApiException &&
            throwable.remoteApiError == RemoteApiError.PRECONDITION_FAIL
        ) {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = false, isDeliveryWindowExpired = true)
            useCase.setDeliveryWindowExpired(true)
            mutableViewEvents.value = SingleEvent(CheckoutAction.DeliveryWindowExpiredAction)
        } else {
            mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
            mutableViewEvents.value = SingleEvent(CheckoutAction.ShowErrorDialog)
        }
    }

    /**
     * Both branches end with loading cleared and the generic error dialog shown.
     */
    private fun handlePlaceOrderFailure(result: DataResult<*>) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        if (result is DataResult.Error) {
            mutableViewEvents.value = SingleEvent(CheckoutAction.ShowErrorDialog)
        } else {
            showPlaceOrderError()
        }
    }

    private fun showPlaceOrderError() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(CheckoutAction.ShowErrorDialog)
    }

    /**
     * Clearing the selected card first makes `updatePaymentCardState(null)` take the no-card path.
     */
    private fun handleFetchPaymentError(throwable: Throwable) {
        mutableViewState.value = mutableViewState.value?.copy(selectedCreditCardDetails = null)
        updatePaymentCardState(null)
    }

    /**
     * Only a remote API error of the no-internet kind counts. Other throwables, and null, give
     * false.
     */
    private fun isNoInternetError(throwable: Throwable?): Boolean {
        return throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET
    }

    /**
     * Address opens address selection, cart goes back to shopping, and same-day time reopens the
     * same-day dialog. Payment banners open the web view, pharmacy banners open the locator, and a
     * payment failure retries the payment chain. Other types do nothing.
     */
    fun errorBannerClick(errorBannerType: ErrorBannerType) {
        when (errorBannerType) {
            ErrorBannerType.ADDRESS -> launchSelectAddress("banner")
            ErrorBannerType.CART -> {
                mutableViewEvents.value = SingleEvent(CheckoutAction.ContinueShoppingAction)
            }
            ErrorBannerType.SDD_TIME -> {
                recordPharmacyNotSelectedError("need to select a delivery time")
                // Requires a non-null view state, because `!!` throws otherwise.
                mutableViewEvents.value = SingleEvent(
                    CheckoutAction
                        .ShowSpecialInstructionForSDDDialog(
                            mutableViewState.value!!.specialInstructionSDD,
                            mutableViewState.value!!.selectedDeliveryWindow
                        )
                )
            }
            ErrorBannerType.EMPTY_ZIP,
            ErrorBannerType.CARD_EXPIRED,
            ErrorBannerType.MULTIPLE_CARDS_ADDED,
            ErrorBannerType.NO_PAYMENT_CARD -> navigateToWebView("banner", errorBannerType)
            ErrorBannerType.NO_PHARMACY,
            ErrorBannerType.INVALID_PHARMACY -> launchPharmacyLocator(true)
            ErrorBannerType.PAYMENT_FAILED -> makePaymentCall()
            else -> {}
        }.exhaustive
    }

    /**
     * Does nothing until pickup data has loaded. The inventory-aware locator is launched only when
     * the user is entitled to it.
     */
    fun launchPharmacyLocator(isFromErrorBanner: Boolean) {
        mutableViewState.value?.pharmacyPickUpResponse?.let {
            recordAnalyticsClickEvent(
                if (isFromErrorBanner)
                    "pharmacy:checkout:error banner-find a pharmacy"
                else
                    "pharmacy:checkout:delivery details-find a pharmacy"
            )
            mutableViewEvents.value = if (pharmacyUseCase.isEntitledPharmacyLocatorInventory())
                SingleEvent(
                    CheckoutAction.LaunchInventoryPharmacyLocator(
                        regionOfMembership = it.region,
                        spduTimeDisclaimerText = it.spduTimeDisclaimerText
                    )
                )
            else
                SingleEvent(
                    CheckoutAction.LaunchPharmacyLocator(
                        regionOfMembership = it.region,
                        spduTimeDisclaimerText = it.spduTimeDisclaimerText
                    )
                )
        }
    }

    /**
     * Null input gives null. Otherwise the date is parsed with the slash-separated month-day-year
     * format.
     */
    private fun String?.parseDeliveryDate() = this?.let {
        it.parseZonedDateTime(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH, true)
    }

    fun getTransactionId() = mutableViewState.value?.transactionId

    /**
     * Reads the fulfilment type from `PharmacyCartState.getInstance()` rather than the injected
     * `userAddress`. Returns the same-day accessibility text, which may be null, only for same-day
     * with the toggle on, and an empty string otherwise.
     */
    fun onSwitchToggleChanged(isChecked: Boolean): String? {
        return if (PharmacyCartState.getInstance().fulfilmentType == FulfilmentType.SAME_DAY_DELIVERY && isChecked)
            mutableViewState.value?.checkoutScreenResponse?.selectedSameDayDeliveryADA else ""
    }

    /**
     * Success launches confirmation. A non-success result or a thrown error goes to the failure
     * handlers, which clear loading.
     */
    private fun callPlaceOrder() {
        disposables.add(
            useCase.submitPrescriptionOrder()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe({
                    if (it is DataResult.Success<*>) {
                        handlePlaceOrderResponse(it.data as PharmacySubmitOrderBFFResponse)
                    } else handlePlaceOrderFailure(it)
                }, {
                    handlePlaceOrderError(it)
                })
        )
    }

    /**
     * Clears any expired-window flag and stores the transaction number, or an empty string when it
     * is absent. The response is saved on the order session before the confirmation event, so it
     * is available when that screen starts.
     */
    private fun handlePlaceOrderResponse(placeOrderBFFResponse: PharmacySubmitOrderBFFResponse) {
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            isDeliveryWindowExpired = false,
            transactionId = placeOrderBFFResponse.placeOrderResponse?.transactionControlReferenceNumber ?: ""
        )
        pharmacyOrder.placeOrderResponse = placeOrderBFFResponse.placeOrderResponse
        mutableViewEvents.value = SingleEvent(CheckoutAction.LaunchOrderConfirmation)
    }

    /**
     * Same handling as `callPlaceOrder`, but submits through the use case's rx place-order call.
     */
    private fun callRxPlaceOrder() {
        disposables.add(
            useCase.callRxPlaceOrder()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe({
                    if (it is DataResult.Success<*>) {
                        handlePlaceOrderResponse(it.data as PharmacySubmitOrderBFFResponse)
                    } else handlePlaceOrderFailure(it)
                }, {
                    handlePlaceOrderError(it)
                })
        )
    }

    /**
     * Applies only to items whose quantity can change and that have fill options. It sends the
     * item's current mail and pickup selections, with null becoming empty, to the medication list
     * use case. The call's result is not used.
     */
    fun updateDaysOfSupplyForRx(rxNo: String) {
        val prescriptionItem = shoppingCart.shoppingCartList.find {
            rxNo == it.rxNumber
        }

        prescriptionItem?.let {
            if (prescriptionItem.isChangeQtyEnabled && prescriptionItem.fillOptions.isNotEmpty()) {
                val mailSelection = prescriptionItem.getDaysOfSupplyBasedOnDeliveryMethod("M")
                val pickupSelection = prescriptionItem.getDaysOfSupplyBasedOnDeliveryMethod("L")
                disposables.add(
                    medicationListUseCase.updateSelectedDaysOfSupply(
                        mailSelection.orEmpty(),
                        pickupSelection.orEmpty(),
                        rxNo
                    ).iOSubscribeMainThreadObserve().subscribe()
                )
            }
        }
    }

    /**
     * Clears order data, the cart and the selected address before sending the cancelled action, so
     * the next screen starts from an empty order.
     */
    fun cancelOrder() {
        useCase.clearOrderData()
        useCase.clearShoppingCart()
        userAddress.selectedUserAddress = null
        mutableViewEvents.value = SingleEvent(CheckoutAction.OrderCancelledAction)
    }

    /**
     * Returns an empty `FacilityDetails` when no department is set. The default is not stored.
     */
    fun getDepartment(): FacilityDetails = userAddress.department ?: FacilityDetails()

    /**
     * A success rebuilds the sections. Any other result, or an error, is only logged.
     */
    fun checkForDefaultAddressState() {
        disposables.add(
            medicationListUseCase.checkForDefaultAddressState()
                .doOnError {
                    logger.d("Core:BitmapUtil", "State not changed, Don't trigger eligibility api")
                }.iOSubscribeMainThreadObserve()
                .subscribe({
                    if (it is DataResult.Success<*>) {
                        updateCheckoutSections()
                    } else {
                        logger.i(logTag, "No Need to update the section")
                    }
                }, {
                    logger.d(logTag, "Unable to update checkout section items")
                })
        )
    }

    /**
     * Valid when the subtotal is above zero, or when the total text equals the content's
     * unable-to-estimate text. For example, subtotal 0.0 with that text is valid, and null details
     * are invalid.
     */
    private fun isEstimatedTotalValid(
        estimatedTotalSectionDetails: EstimatedTotalSectionDetails?,
        checkoutScreenResponse: CheckoutScreenResponse?
    ): Boolean {
        return estimatedTotalSectionDetails?.run {
            (subTotalCost > 0.0) || (totalCost == checkoutScreenResponse?.unableToEstimateCost)
        } ?: false
    }

    /**
     * Switching to shipping rebuilds the sections synchronously first, so the title index is
     * looked up in the new list. No focus event is sent if there is no title section.
     */
    fun clickOnCostSavingBanner(context: Context, costSavingBannerType: CostSavingBannerType) {
        recordSavingsBannerClick(costSavingBannerType.analyticsTag)
        switchDeliveryMethod(context, ShippingMethodType.SHIPPING)
        val checkoutSections = getViewStateOrDefault().checkoutSections
        checkoutSections.firstOrNull {
            it.viewType == PharmacyCheckoutFlowSectionType.TITLE
        }?.let {
            mutableViewEvents.value =
                SingleEvent(CheckoutAction.TriggerTitleSectionFocus(checkoutSections.indexOf(it)))
        }
    }

    /**
     * Records the click, then sends the cancel dialog only once screen content exists.
     */
    fun onCancelButtonClick() {
        recordCancelButtonClick()
        mutableViewState.value?.checkoutScreenResponse?.let {
            mutableViewEvents.value = SingleEvent(CheckoutAction.CancelOrder(getCancelOrderItemState(it)))
        }
    }

    /**
     * The entitlement result picks the rx place-order call or the standard one. A non-success
     * result also falls back to the standard one. The dismiss event follows whichever call was
     * started. The submit click is recorded with "0" for both values.
     */
    fun onCheckoutButtonClick() {
        disposables.add(
            pharmacyUseCase.isEntitledForAFCCostNPMOO()
                .subscribe {
                    if (it is DataResult.Success<*> && (it.data as Boolean)) {
                        callRxPlaceOrder()
                    } else {
                        callPlaceOrder()
                    }
                    mutableViewEvents.value = SingleEvent(CheckoutAction.LaunchDismissDialog)
                }
        )
        recordSubmitClick("0", "0")
    }

    fun onCheckoutErrorBannerAction(type: CheckoutErrorBannerType?) {
        // Only the no-contact banner has an action here. Null and other types are ignored.
        if (type != null && type == CheckoutErrorBannerType.NO_CONTACT_INFO) {
            onUpdateContactInfoAction()
        }
    }

    fun onUnableToEstimateLinkAction() {
        mutableViewEvents.value = SingleEvent(CheckoutAction.ShowUnableToEstimateAction)
    }

    fun onEditOfDaysSupplyLinkAction(shoppingCartItem: PrescriptionItem) {
        recordEditDaysSupplyClick()
        // Fulfilment type code "M" is passed on as "M". Any other code is passed as "L".
        val selectedFulfilmentType = if (userAddress.fulfilmentType.type != "M") "L" else "M"
        val arguments = SelectDaysOfSupplyArguments(
            shoppingCartItem.rxNumber,
            shoppingCartItem.medicineName,
            shoppingCartItem.selectedDaysOfSupplyForMailable,
            shoppingCartItem.selectedDaysOfSupplyForPickUp,
            shoppingCartItem.fillOptions,
            selectedFulfilmentType,
            EditDaysOfSupplySource.CHECKOUT,
            shoppingCartItem.ocValue,
            shoppingCartItem.coPayAmount,
            shoppingCartItem.dispensedDaysOfSupply,
            shoppingCartItem.lastSoldDate
        )
        mutableViewEvents.value = SingleEvent(CheckoutAction.LaunchEditDaysOfSupplyScreen(arguments))
    }

    /**
     * Removal waits for the confirmation dialog. The actual removal runs later in
     * `removeFromShoppingCart`.
     */
    fun onRemoveButtonClick(rxNumber: String) {
        recordRemoveClick()
        mutableViewEvents.value = SingleEvent(CheckoutAction.ShowPrescriptionRemoveConfirmationDialog(rxNumber))
    }

    fun onUpdateContactInfoAction() {
        recordAnalyticsClickEvent("pharmacy:checkout:update contact information")
        mutableViewEvents.value = SingleEvent(CheckoutAction.LaunchContactInfoAction)
    }

    /**
     * The dialog shows the current next-day instruction. The add or edit click is recorded only
     * when a state exists.
     */
    fun showSpecialInstructionForNDD() {
        mutableViewEvents.value = SingleEvent(
            CheckoutAction.ShowSpecialInstructionForNDDDialog(viewState.value?.specialInstructionForNdd)
        )
        mutableViewState.value?.let {
            recordClickForSpecialInstructionNDD(it.specialInstructionForNdd ?: "")
        }
    }

    fun showSpecialInstructionForSDD() {
        mutableViewEvents.value = SingleEvent(
            CheckoutAction.ShowSpecialInstructionForSDDDialog(
                viewState.value?.specialInstructionSDD,
                viewState.value?.selectedDeliveryWindow
            )
        )
        recordClickEditSddOptions()
    }

    /**
     * Both branches rebuild the sections. They are kept apart only to name the error path.
     */
    private fun handlePaymentResultRefresh(it: DataResult<*>) {
        when (it) {
            is DataResult.Success<*> -> updateCheckoutSections()
            else -> refreshSectionsAfterError()
        }.exhaustive
    }

    /**
     * A success loads card details. Any other result re-evaluates the payment section with no
     * card.
     */
    private fun handlePaymentInfoResult(it: DataResult<*>) {
        when (it) {
            is DataResult.Success<*> -> getPaymentSectionDetails()
            else -> refreshPaymentSection()
        }.exhaustive
    }

    private fun handlePaymentErrorOnView(throwable: Throwable?) {
        // A missing connection also shows the no internet dialog. Every failure marks the payment
        // call failed and rebuilds the sections.
        if (isNoInternetError(throwable)) {
            mutableViewEvents.value = SingleEvent(CheckoutAction.NoInternetConnectionAction)
        }

        mutableViewState.value = mutableViewState.value?.copy(isPaymentCallFailed = true)
        updateCheckoutSections()
    }

    /**
     * A fallback for callers that need a state before the content arrives. The default is returned
     * but not stored.
     */
    fun getViewStateOrDefault(): CheckoutFlowViewState {
        return viewState.value ?: CheckoutFlowViewState(isLoading = false, checkoutSections = emptyList())
    }

    /**
     * The analytics name depends on the banner type and location. For example, "banner" with
     * NO_PAYMENT_CARD records "pharmacy:checkout:banner-select payment method". The defaults fall
     * through to the update event with an empty location. The web view action is always sent.
     */
    fun navigateToWebView(linkLocation: String = "payment_section", errorBannerType: ErrorBannerType = ErrorBannerType.NO_PHARMACY) {
        if (errorBannerType == ErrorBannerType.EMPTY_ZIP || errorBannerType == ErrorBannerType.CARD_EXPIRED)
            recordUpdatePaymentMethod(linkLocation)
        else if (errorBannerType == ErrorBannerType.MULTIPLE_CARDS_ADDED ||
            errorBannerType == ErrorBannerType.NO_PAYMENT_CARD
        ) {
            if (linkLocation == "payment_section") recordUpdatePaymentMethod(linkLocation)
            else recordSelectPaymentMethod(linkLocation)
        } else {
            recordUpdatePaymentMethod()
        }

        mutableViewEvents.value = SingleEvent(CheckoutAction.LaunchEvisitWebviewAction)
    }

    /**
     * Records the add-more click, then returns to shopping with the same action the cart banner
     * uses.
     */
    fun launchMedList() {
        recordAddMorePrescriptions()
        mutableViewEvents.value = SingleEvent(CheckoutAction.ContinueShoppingAction)
    }

    /**
     * A blank caller location falls back to the default empty location in the analytics name.
     */
    fun launchSelectAddress(calledFrom: String = "") {
        if (calledFrom.isNotKpBlank())
            recordSelectAddressEvent(calledFrom)
        else recordSelectAddressEvent()

        mutableViewEvents.value = SingleEvent(CheckoutAction.LaunchManageAddresses)
    }

    fun launchSelectAddressScreen() {
        launchSelectAddress()
    }
}
