/*
 * Runs the screen where a member confirms auto refill enrollment for a list of prescriptions. All
 * screen data sits in one view state, which is replaced through copy, and navigation and dialogs
 * go out as one-shot events. Loading runs as a chain: getSetAutoRefillScreenData, then
 * populateScreenData, then makePaymentCall, then onPaymentInfoSuccess or handlePaymentCallFailure,
 * then getDefaultPaymentCard, then handleCardSelected. Each stage rebuilds the section list
 * through buildScreenSections, which turns the address, card, phone and payment-call flags into
 * banners and the confirm button's enabled flag. Confirming marks each prescription enrolled in
 * the local store and then sends the whole list to the server. Most user actions also record an
 * analytics event.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel

import org.kp.m.pharmacy.setupautorefill.usecase.getSetAutoRefillSections
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.isKpBlank
import org.kp.m.pharmacy.setupautorefill.usecase.isDefaultCardExpiringSoon
import android.content.Context
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutSectionUtils
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.setupautorefill.usecase.SetUpAutoRefillScreenData
import org.kp.m.pharmacy.setupautorefill.usecase.SetUpAutoRefillUseCase
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.ErrorBannerType
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * userAddress is read only to format the mail-order address text. profileDetails receives the card
 * chosen in handleCardSelected. The other collaborators supply screen content, card data, the
 * phone number and enrollment updates.
 */
class SetUpAutoRefillViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val setUpAutoRefillUseCase: SetUpAutoRefillUseCase,
    private val userAddress: PharmacyCartState,
    private val profileDetails: PharmacySelectionState,
    private val pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<SetUpAutoRefillViewState, SetUpAutoRefillEvent>() {

    /**
     * Records the screen view once, when the view model is created.
     */
    init {
        recordScreenLoadEvent()
    }

    /**
     * Clears the loading flag before picking a dialog. Only a RemoteApiException whose error is
     * NO_INTERNET gets the network dialog. Every other throwable, including null, gets the system
     * error dialog with false.
     */
    fun handleErrorResponse(throwable: Throwable?) {
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
            mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.ShowNetworkErrorDialog)
        } else {
            mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.ShowSystemErrorDialog(false))
        }
    }

    /**
     * The dialog uses the event's default argument. The failure flag is written in its own step
     * before the sections are built, because buildScreenSections reads isPaymentCallFailed from
     * the current state. With the flag true, the builder hides the payment and delivery sections
     * and the confirm button is disabled.
     */
    fun handlePaymentCallFailure() {
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.ShowSystemErrorDialog())
        mutableViewState.value = viewState.value?.copy(isPaymentCallFailed = true)
        mutableViewState.value = viewState.value?.copy(
            isLoading = false,
            sectionsList = buildScreenSections()
        )
    }

    /**
     * Replaces the whole state instead of copying it, so card, payment-failure and error flags go
     * back to the state's defaults. The section list stays empty until the payment call result
     * triggers a rebuild.
     */
    fun populateScreenData(
        setAutoRefillScreenData: SetUpAutoRefillScreenData,
        prescriptionsToEnroll: ArrayList<PrescriptionDetails>,
        isOrderConfirmationFlow: Boolean
    ) {
        mutableViewState.value = SetUpAutoRefillViewState(
            setupAutoRefillAEM = setAutoRefillScreenData.setupAutoRefillScreenResponse,
            prescriptionList = prescriptionsToEnroll,
            isOrderConfirmationFlow = isOrderConfirmationFlow,
            screenTitle = setAutoRefillScreenData.setupAutoRefillScreenResponse.screenTitle,
            isLoading = false,
            confirmButton = setAutoRefillScreenData.setupAutoRefillScreenResponse.confirmButtonTitle,
            cancelButton = setAutoRefillScreenData.setupAutoRefillScreenResponse.cancelButtonTitle,
            isEntitledForTempusWebView = setAutoRefillScreenData.isEntitledForTempusWebview,
            sectionsList = emptyList()
        )
    }

    /**
     * Every click event here has the same shape: one string serves as both the event name and
     * linkInfo_name, and linkInfo_tap is "1".
     */
    fun recordChangeAddressClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:change default address",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:change default address", map)
    }

    fun recordChangePaymentClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:change default payment method",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:change default payment method", map)
    }

    fun recordConfirmAutoRefillClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:confirm auto refill",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:confirm auto refill", map)
    }

    /**
     * Every banner impression uses the same event name and rx_banner_impression value; only
     * pharmacy_errorname changes, by appending an alert text from the screen content. A title "X"
     * gives "pharmacy setup auto refill error:X". If the content or its title is null, the suffix
     * is empty.
     */
    fun recordNoDefaultPaymentBanner(setUpAutoRefillAEM: SetupAutoRefillScreenResponse?) {
        val alertTitle = setUpAutoRefillAEM?.noDefaultPaymentAlertTitle.orEmpty()
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner impression",
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "pharmacy notifications:setup auto refill:error banner",
            "pharmacy_errorname" to "pharmacy setup auto refill error:$alertTitle"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner impression", map)
    }

    fun recordPaymentExpiredBanner() {
        // Takes the title from the current state, not from a parameter, so it is empty while the
        // state or its content is null.
        val alertTitle = viewState.value?.setupAutoRefillAEM?.paymentMethodExpiredAlertTitle.orEmpty()
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner impression",
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "pharmacy notifications:setup auto refill:error banner",
            "pharmacy_errorname" to "pharmacy setup auto refill error:$alertTitle"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner impression", map)
    }

    fun recordPaymentExpiringSoonBanner() {
        // Uses the expiring-soon title, which the applySelectedCard branch that calls this has
        // just selected.
        val alertTitle = viewState.value?.setupAutoRefillAEM?.paymentMethodExpireSoonAlertTitle.orEmpty()
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner impression",
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "pharmacy notifications:setup auto refill:error banner",
            "pharmacy_errorname" to "pharmacy setup auto refill error:$alertTitle"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner impression", map)
    }

    fun recordRemovePrescriptionClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:remove prescription",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:remove prescription", map)
    }

    fun recordSelectDeliveryAddressClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner:select delivery address",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner:select delivery address", map)
    }

    fun recordEnterMobileNumberClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner:enter default mobile number",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner:enter default mobile number", map)
    }

    fun recordSelectPaymentMethodClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner:select default payment method",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner:select default payment method", map)
    }

    fun recordChangeMobileNumberClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:change default mobile number",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:change default mobile number", map)
    }

    fun recordDeliveryAddressBanner(setUpAutoRefillAEM: SetupAutoRefillScreenResponse) {
        val alertTitle = setUpAutoRefillAEM.deliveryAddressAlertTitle
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner impression",
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "pharmacy notifications:setup auto refill:error banner",
            "pharmacy_errorname" to "pharmacy setup auto refill error:$alertTitle"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner impression", map)
    }

    fun recordMobileNumberBanner(setUpAutoRefillAEM: SetupAutoRefillScreenResponse) {
        // The suffix comes from the mobile alert message field, not from a title.
        val alertTitle = setUpAutoRefillAEM.mobileNumberAlertMessage
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner impression",
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "pharmacy notifications:setup auto refill:error banner",
            "pharmacy_errorname" to "pharmacy setup auto refill error:$alertTitle"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner impression", map)
    }

    fun recordUpdatePaymentMethodClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:error banner:update default payment method",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:error banner:update default payment method", map)
    }

    /**
     * While the state is null, the assignment leaves it null, so the flag is dropped.
     */
    fun setLoading(isLoading: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = isLoading)
    }

    /**
     * Acts only when the card lookup reported hasNoCardSelected. Otherwise nothing changes and no
     * event is recorded. On this path it also records the select-payment-method event.
     */
    fun applyNoCardSelected() {
        if (viewState.value?.hasNoCardSelected == true) {
            mutableViewState.value = viewState.value?.copy(
                isLoading = false,
                noCardAdded = true,
                sectionsList = buildScreenSections()
            )
            recordSelectPaymentMethodClick()
        }
    }

    /**
     * Expiry is checked first, so an expired card never also counts as expiring soon. The expired
     * branch clears loading and leaves noCardAdded as it was. The other two branches set loading
     * and clear noCardAdded, and handleCardSelected then sets loading false again.
     */
    fun applySelectedCard(creditCardDetails: CreditCardDetails) {
        viewState.value?.let { viewStateData ->
            mutableViewState.value = when {
                creditCardDetails.isExpired -> {
                    recordPaymentExpiredBanner()
                    viewStateData.copy(isLoading = false, isCardExpired = true, isCardExpiringSoon = false)
                }
                isDefaultCardExpiringSoon(creditCardDetails) -> {
                    recordPaymentExpiringSoonBanner()
                    viewStateData.copy(
                        isLoading = true,
                        noCardAdded = false,
                        isCardExpired = false,
                        isCardExpiringSoon = true
                    )
                }
                else -> viewStateData.copy(
                    isLoading = true,
                    noCardAdded = false,
                    isCardExpired = false,
                    isCardExpiringSoon = false
                )
            }
        }
    }

    /**
     * Sends enrollment true for the whole list in one call, and the subscription is held in
     * disposables. On success, the order confirmation flow goes to the home screen and any other
     * flow finishes with a result. DataResult.Error and thrown errors go through
     * handleErrorResponse; any other result shows the system error dialog with false.
     */
    fun updateAutoRefillStatus(prescriptionList: List<PrescriptionDetails>) {
        disposables.add(
            prescriptionDetailUseCase.setAutoRefillEnrollmentStatusOfMultipleRx(prescriptionList, true)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    when (result) {
                        is DataResult.Success<*> -> {
                            mutableViewState.value = viewState.value?.copy(isLoading = false)
                            if (viewState?.value?.isOrderConfirmationFlow == true) {
                                mutableViewEvents.value =
                                    SingleEvent(SetUpAutoRefillEvent.NavigateToHomeScreen)
                            } else {
                                mutableViewEvents.value =
                                    SingleEvent(SetUpAutoRefillEvent.FinishWithResult)
                            }
                        }
                        is DataResult.Error -> handleErrorResponse(result.exception)
                        else -> {
                            mutableViewState.value = viewState.value?.copy(isLoading = false)
                            mutableViewEvents.value =
                                SingleEvent(SetUpAutoRefillEvent.ShowSystemErrorDialog(false))
                        }
                    }.exhaustive
                }, { throwable ->
                    handleErrorResponse(throwable)
                })
        )
    }

    /**
     * The result is not observed, and the subscription is not added to disposables.
     */
    fun updateAutoRefillLocalStatus(rxNumber: String, autoRefillStatus: Boolean) {
        prescriptionDetailUseCase.updateAutoRefillEnrollmentStatusInLocalDb(rxNumber, autoRefillStatus)
            .iOSubscribeMainThreadObserve()
            .subscribe()
    }

    fun cleanUpCartRelatedCache(context: Context) {
        setUpAutoRefillUseCase.cleanUpCartRelatedCache(context)
    }

    /**
     * All three card banners open the payment wallet. The mobile banner passes true, so the "enter
     * mobile number" event is recorded instead of the "change" event.
     */
    fun errorBannerClick(errorBannerType: ErrorBannerType) {
        when (errorBannerType) {
            ErrorBannerType.ADDRESS -> navigateToAddressSelection()
            ErrorBannerType.NO_PAYMENT_CARD,
            ErrorBannerType.CARD_EXPIRED,
            ErrorBannerType.CARD_EXPIRING_SOON -> launchManagePaymentScreen()
            ErrorBannerType.MOBILE -> launchContactInfoScreen(true)
        }.exhaustive
    }

    /**
     * Entry point for loading. On success the state is populated before makePaymentCall runs,
     * because the payment results copy the existing state and would find nothing to copy without
     * it. A failed or non-success response is only logged: no dialog is shown and the state is
     * left as it was.
     */
    fun getSetAutoRefillScreenData(
        autoRefillPrescriptions: ArrayList<PrescriptionDetails>,
        isOrderConfirmationFlow: Boolean
    ) {
        disposables.add(
            setUpAutoRefillUseCase.setUpAutoRefillScreenData
                .iOSubscribeMainThreadObserve()
                .subscribe({ response ->
                    if (response is DataResult.Success) {
                        populateScreenData(
                            setAutoRefillScreenData = response.data,
                            prescriptionsToEnroll = autoRefillPrescriptions,
                            isOrderConfirmationFlow = isOrderConfirmationFlow
                        )
                        makePaymentCall()
                    } else {
                        logger.e(TAG, "Error result for fetching Setup Auto refill AEM content")
                    }
                }, {
                    logger.e(TAG, "Request failed for fetching Setup Auto refill AEM content")
                })
        )
    }

    /**
     * Returns false while there is no state.
     */
    fun isTempusEntitled(): Boolean = viewState?.value?.isEntitledForTempusWebView ?: false

    /**
     * Does nothing unless the user is entitled to the Tempus web view. A non-null card is stored
     * in profileDetails for shared use and its expiry flags are applied. A null card goes through
     * applyNoCardSelected and records the no-default-payment banner. Both paths end with loading
     * off and the sections rebuilt, so the banners match the new card flags.
     */
    fun handleCardSelected(creditCardDetails: CreditCardDetails?) {
        viewState?.value?.let { viewState ->
            if (viewState.isEntitledForTempusWebView) {
                if (creditCardDetails != null) {
                    profileDetails.selectedCardDetail = creditCardDetails
                    applySelectedCard(creditCardDetails)
                } else {
                    applyNoCardSelected()
                    recordNoDefaultPaymentBanner(mutableViewState.value?.setupAutoRefillAEM)
                }
                mutableViewState.value = mutableViewState.value?.copy(
                    isLoading = false,
                    sectionsList = buildScreenSections()
                )
            }
        }
    }

    /**
     * Copies the three card fields from the response, then passes the stored selected card, which
     * may be null, to handleCardSelected. A failed or non-success response is only logged.
     */
    fun getDefaultPaymentCard(isEntitledForTempusWebView: Boolean) {
        disposables.add(
            setUpAutoRefillUseCase.getCardDetails(isEntitledForTempusWebView)
                .subscribe({ response ->
                    if (response is DataResult.Success) {
                        mutableViewState.value = mutableViewState.value?.copy(
                            hasCardOnFile = response.data.hasCardOnFile,
                            hasNoCardSelected = response.data.hasNoCardSelected,
                            selectedCreditCardDetails = response.data.selectedCreditCardDetails
                        )
                        handleCardSelected(mutableViewState.value?.selectedCreditCardDetails)
                    } else {
                        logger.e(TAG, "Error result for fetching user card details")
                    }
                }, {
                    logger.e(TAG, "Request failed for fetching user card details")
                })
        )
    }

    /**
     * Both paths emit NavigateToPaymentInfo; only the recorded event differs.
     */
    fun launchContactInfoScreen(isFromBanner: Boolean) {
        if (isFromBanner) {
            recordEnterMobileNumberClick()
        } else {
            recordChangeMobileNumberClick()
        }
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.NavigateToPaymentInfo)
    }

    /**
     * Chooses an event from the selected card. No card records "change payment". An expired or
     * expiring-soon card records "update payment". A valid card records nothing. Navigation to the
     * payment wallet happens in every case.
     */
    fun launchManagePaymentScreen() {
        val selectedCreditCardDetails = viewState.value?.selectedCreditCardDetails
        if (selectedCreditCardDetails == null) {
            recordChangePaymentClick()
        } else if (isDefaultCardExpiringSoon(selectedCreditCardDetails) ||
            selectedCreditCardDetails.isExpired
        ) {
            recordUpdatePaymentMethodClick()
        }
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.NavigateToPaymentWallet)
    }

    fun launchPrivacyPractices() {
        // Maps the user's region code to its content region, which the environment configuration
        // uses to build the privacy page address.
        val region = Region.lookupByKpRegionCode(sessionManager.user.region).aemContentRegion
        val webUrl = buildConfiguration.getEnvironmentConfiguration().getHippaWebUrl(region)
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.LaunchPrivacyPractices(webUrl))
    }

    /**
     * When passed true, this records two events: change address here and select delivery address
     * in navigateToAddressSelection.
     */
    fun launchSelectAddressScreen(isChangeAddressClick: Boolean) {
        if (isChangeAddressClick) {
            recordChangeAddressClick()
        }
        navigateToAddressSelection()
    }

    fun launchTermsAndConditions() {
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.NavigateToAutoRefillSettings)
    }

    /**
     * Loading turns on when the subscription starts. Success leads to onPaymentInfoSuccess; any
     * other result or error leads to handlePaymentCallFailure.
     */
    fun makePaymentCall() {
        val disposable = setUpAutoRefillUseCase.makePaymentCall()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                setLoading(true)
            }
            .subscribe({ response ->
                when (response) {
                    is DataResult.Success<*> -> onPaymentInfoSuccess()
                    else -> handlePaymentCallFailure()
                }.exhaustive
            }, {
                handlePaymentCallFailure()
            })
        disposables.add(disposable)
    }

    fun onCancelEnrollment() {
        recordCancelButtonClick()
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.NavigateBack)
    }

    /**
     * Local records are updated one prescription at a time before the single server call with the
     * same list. If the list is null, neither update runs, loading stays on and the confirm event
     * is still recorded.
     */
    fun onConfirmAutoRefill() {
        mutableViewState.value = viewState.value?.copy(isLoading = true)
        viewState.value?.prescriptionList?.forEach { prescriptionDetails ->
            updateAutoRefillLocalStatus(prescriptionDetails.rxNumber, true)
        }
        viewState.value?.prescriptionList?.let { prescriptionsToEnroll ->
            updateAutoRefillStatus(prescriptionsToEnroll)
        }
        recordConfirmAutoRefillClick()
    }

    /**
     * The failure flag is cleared before the sections are built, so payment and delivery sections
     * are shown. The card lookup then runs with the current entitlement.
     */
    fun onPaymentInfoSuccess() {
        mutableViewState.value = viewState.value?.copy(isPaymentCallFailed = false)
        mutableViewState.value = viewState.value?.copy(
            isLoading = false,
            sectionsList = buildScreenSections()
        )
        getDefaultPaymentCard(isTempusEntitled())
    }

    fun onRemoveButtonClick(rxNumber: String) {
        recordRemovePrescriptionClick()
        removeFromAutoRefillList(rxNumber)
    }

    /**
     * Falls back to default screen content and an empty list when the state lacks them. Every call
     * has side effects: it writes the confirm-enabled flag into the state and records address and
     * mobile banner impressions, so each rebuild logs them again.
     */
    fun buildScreenSections(): List<ViewTypeItem> {
        val setUpAutoRefillAEMContent: SetupAutoRefillScreenResponse =
            viewState?.value?.setupAutoRefillAEM ?: SetupAutoRefillScreenResponse()
        val prescriptionList: List<PrescriptionDetails> =
            viewState?.value?.prescriptionList ?: emptyList()

        val hasAddressErrors: Boolean = hasAddressError()
        val hasPaymentError: Boolean = hasPaymentCallFailed()
        val address: String = CheckoutSectionUtils.getAddressForMailOrder(userAddress)
        val hasMobileError =
            pharmacyNotificationPreferencesUseCase.profilePhone.isKpBlank()

        // Any single issue disables confirm. For example, a valid address and card with a blank
        // profile phone gives hasMobileError true, hasErrors true and a disabled button.
        val hasErrors = hasAddressErrors || hasCardIssue() || hasMobileError || hasPaymentError
        if (hasAddressErrors) recordDeliveryAddressBanner(setUpAutoRefillAEMContent)
        if (hasMobileError) recordMobileNumberBanner(setUpAutoRefillAEMContent)

        // Written before the builder call so that isConfirmEnabled below reads the value just
        // computed.
        mutableViewState.value =
            viewState?.value?.copy(checkOutButtonEnableStatus = !hasErrors)

        // The prescription list must be an ArrayList for this cast. hasNoPaymentCard is based on
        // selectedCreditCardDetails being null, not on the noCardAdded flag.
        return emptyList<ViewTypeItem>().getSetAutoRefillSections(aemContent = setUpAutoRefillAEMContent,
            showDeliveryDetails = hasPaymentError.not(),
            isDefaultAddress = address.isNotKpBlank(),
            defaultAddressDetails = address,
            memberName = setUpAutoRefillUseCase.selectedMemberName,
            prescriptionList = prescriptionList as ArrayList<PrescriptionDetails>,
            hidePaymentSections = hasPaymentError,
            hasMissingAddress = hasAddressErrors,
            isConfirmEnabled = viewState?.value?.checkOutButtonEnableStatus ?: false,
            profilePhone = pharmacyNotificationPreferencesUseCase.profilePhone,
            selectedCard = viewState?.value?.selectedCreditCardDetails,
            hasNoPaymentCard = viewState?.value?.selectedCreditCardDetails == null,
            isCardExpired = viewState?.value?.isCardExpired ?: false,
            hasMissingMobile = hasMobileError,
            isCardExpiringSoon = viewState?.value?.isCardExpiringSoon ?: false,
            logger = logger,
            tag = TAG)
    }

    fun hasAddressError(): Boolean = setUpAutoRefillUseCase.shouldShowAddressErrorBanner()

    /**
     * Returns false while there is no state.
     */
    fun hasPaymentCallFailed(): Boolean = viewState?.value?.isPaymentCallFailed ?: false

    fun recordBackPressButtonClickEvent() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:back button",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:back button", map)
    }

    fun recordCancelButtonClick() {
        val map = hashMapOf(
            "linkInfo_name" to "pharmacy:setup auto refill:cancel auto refill enrollment",
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent("pharmacy:setup auto refill:cancel auto refill enrollment", map)
    }

    fun recordScreenLoadEvent() {
        val map = hashMapOf(
            "page_category_primaryCategory" to "pharmacy"
        )
        analyticsManager.recordScreenView("pharmacy:setup auto refill", map)
    }

    /**
     * Returns at once without a state. The ArrayList is changed in place: removing "B" from [A, B,
     * C] finds index 1 and leaves [A, C]. An unknown number gives -1, so nothing is removed, but
     * the state is still re-emitted and the sections rebuilt.
     */
    fun removeFromAutoRefillList(rxNumber: String) {
        with(viewState?.value ?: return) {
            val removeIndex =
                prescriptionList?.indexOfFirst { prescriptionDetails -> prescriptionDetails.rxNumber == rxNumber }
                    ?: -1
            if (removeIndex >= 0) prescriptionList?.removeAt(index = removeIndex)
            mutableViewState.value = copy(
                prescriptionList = prescriptionList
            )
            // Built from the state read before removal; the list itself was changed in place
            mutableViewState.value = copy(
                isLoading = false,
                isPaymentCallFailed = isPaymentCallFailed,
                sectionsList = buildScreenSections()
            )
        }
    }

    /**
     * True when any of the three card flags set by applyNoCardSelected or applySelectedCard is
     * set.
     */
    fun hasCardIssue(): Boolean {
        return hasNoCardAdded() || hasCardExpired() || hasCardExpiringSoon()
    }

    fun hasCardExpired(): Boolean {
        return viewState?.value?.isCardExpired ?: false
    }

    fun hasCardExpiringSoon(): Boolean {
        return viewState?.value?.isCardExpiringSoon ?: false
    }

    fun hasNoCardAdded(): Boolean {
        return viewState?.value?.noCardAdded ?: false
    }

    /**
     * Every route to the address list records the select-delivery-address event, including the
     * route from the change-address link.
     */
    fun navigateToAddressSelection() {
        recordSelectDeliveryAddressClick()
        mutableViewEvents.value = SingleEvent(SetUpAutoRefillEvent.NavigateToAddressList)
    }

    companion object {
        /**
         * Used as the log tag and passed to the section builder along with the logger.
         */
        private const val TAG = "Pharmacy:SetUpAutoRefillViewModel"
    }
}
