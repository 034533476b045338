/*
 * Drives the pharmacy order confirmation screen. It keeps one view state, holding the loading
 * flag, the banners, the phone input and the auto refill eligible prescriptions, and sends
 * one-time events for navigation, snackbars and tooltips. Each user action records analytics, may
 * start an Rx call whose subscription is added to disposables, and updates state or sends an event
 * when the result arrives. The notification flow runs through fetchPreferences and then
 * updateAutoRefillBannerAfterFetch, which loads the eligible prescriptions that the auto refill
 * and set-up banners are built from. State updates copy the current state, so most of them do
 * nothing until a state exists.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel

import android.os.Parcelable
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.getRefillBannerItemState
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.data.model.AutoRefillSnackBarResponse
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.usecase.isRARCheckForAutoRefillBadge
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.NotificationUpdateItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.PharmacyNotificationBannerItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.SetUpAutoRefillBannerItemState
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Has a private constructor, so instances come only from Factory.create, which passes the five
 * collaborators in order.
 */
class OrderConfirmationViewModel private constructor(
    private val notificationPreferencesUseCase: PharmacyNotificationUseCase,
    private val orderStatusUseCase: PharmacyOrderFacade,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val pharmacyUseCase: PharmacyUseCases,
) : BaseViewModel2<OrderConfirmationViewState, OrderConfirmationEvent>() {

    fun recordNoThanksNotificationTap() {
        analyticsManager.recordClickEvent(
            "pharmacy:submit rx confirmation:notifications awareness banner:no thanks"
        )
    }

    /**
     * Handles "No thanks" on the notification banner. It records the tap, stores the dismissal,
     * hides the banner and sets the dismissed flag that later picks the snackbar analytics tags.
     * It then shows the "if you change your mind" snackbar by passing false.
     */
    fun onNoThanksButtonClicked() {
        recordNoThanksNotificationTap()
        notificationPreferencesUseCase.setPharmacyReminderDismissedDateAndCount()
        mutableViewState.value = viewState.value?.copy(
            pharmacyNotificationBannerItemState = null,
            isPharmacyNotificationBannerDismissed = true
        )
        showSnackBarNotification(false)
    }

    /**
     * Sends ShowAutoRefillSetup and then clears the auto refill banner. handleFailure and
     * onCloseAutoRefillBanner both end up here.
     */
    fun dismissAutoRefillBanner() {
        mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowAutoRefillSetup)
        mutableViewState.value = viewState.value?.copy(autoRefillBannerItemState = null)
    }

    fun recordAutoRefillBannerImpression() {
        recordEventWithImpression("homescreen:pharmacy:order confirmation:auto refill banner",
            "rx order confirmation:rx auto refill banner")
    }

    /**
     * isInputPhone is the state's isPhoneNumberAvailable. When a profile phone exists, the tap is
     * tagged "turn on"; otherwise it is tagged "add phone number".
     */
    fun recordAutoRefillBannerTap(isInputPhone: Boolean) {
        val tapAction = if (isInputPhone) "homescreen:pharmacy:order confirmation:auto refill banner:turn on"
        else "homescreen:pharmacy:order confirmation:auto refill banner:add phone number"
        analyticsManager.recordEvent(
            tapAction,
            hashMapOf("linkInfo_name" to tapAction, "linkInfo_tap" to "1")
        )
    }

    fun recordAutoRefillTurnedOnBannerImpression() {
        recordEventWithImpression("homescreen:pharmacy:order confirmation:auto refill turned on banner",
            "rx order confirmation:rx auto refill turned on banner")
    }

    fun onReturnToPharmacyClick() {
        mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowPrescriptionList)
    }

    /**
     * Only Success and Error are handled here; any other DataResult leaves the state unchanged,
     * including isLoading.
     */
    fun handlePreferencesResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                handlePreferenceSuccess()
            }
            is DataResult.Error -> {
                handlePreferenceFailure()
            }
            else -> Unit
        }
    }

    /**
     * Starts the order details flow. It sets the loading flag and the return-to-pharmacy button,
     * and builds a fresh state if none exists yet, so the loading indicator shows even on first
     * use.
     */
    fun onGoToOrderDetailsClick(orderId: String?) {
        addAnalyticForButtonTap("pharmacy:order confirmation:pharmacy order details link")
        mutableViewState.value = viewState.value?.copy(
            isLoading = true, orderConfirmationLinkToPharmacyModel = createReturnToPharmacyButtonState()
        ) ?: OrderConfirmationViewState(
            isLoading = true, orderConfirmationLinkToPharmacyModel = createReturnToPharmacyButtonState()
        )
        // A null orderId skips the network call and goes straight to the error path, which clears
        // loading and sends ShowOrderStatus.
        orderId?.let {
            fetchOrderStatus(it)
        } ?: run {
            logger.e("Pharmacy:OrderConfirmationViewModel", "Order Number is null")
            showErrorState()
        }
    }

    /**
     * The fetch takes only the entitlement flag that picks the endpoint, not the order number. The
     * number is kept in the closure and used afterwards to find the order in the cached results.
     */
    private fun fetchOrderStatus(orderNumber: String) {
        disposables.add(orderStatusUseCase.fetchOrderDetails(orderStatusUseCase.isEntitlementForOrderStatusNewEndPoints()).iOSubscribeMainThreadObserve()
            .subscribe(
                { result ->
                    handleOrderStatusResult(result = result, orderNumber = orderNumber)
                },
                {
                    handleOrderDetailsFailure()
                }
            )
        )
    }

    /**
     * Success moves on to navigation. AccessDenied only clears loading and sends no event. Every
     * other result shows the order status error event.
     */
    private fun handleOrderStatusResult(result: DataResult<*>, orderNumber: String) {
        when (result) {
            is DataResult.Success -> {
                navigateToOrderDetails(orderNumber)
                logger.d("Pharmacy:OrderConfirmationViewModel", "order status fetch Success")
            }
            is DataResult.AccessDenied -> {
                mutableViewState.value = viewState.value?.copy(isLoading = false, isOrderDetailBtnClicked = false)
                logger.e("Pharmacy:OrderConfirmationViewModel", "Access denied")
            }
            else -> {
                showErrorState()
                logger.e("Pharmacy:OrderConfirmationViewModel", "Failed to fetch Order details")
            }
        }.exhaustive
    }

    private fun handleOrderDetailsFailure() {
        logger.e("Pharmacy:OrderConfirmationViewModel", "Failed to fetch Order details")
        showErrorState()
    }

    /**
     * Needs both a selected proxy and an order that matches orderNumber for that proxy's isSelf
     * and relationshipId. If either lookup returns null, it logs the cause and shows the error
     * state. On a match it sends the launch event with the proxy details and marks the button as
     * clicked.
     */
    fun navigateToOrderDetails(orderNumber: String) {
        orderStatusUseCase.getSelectedProxy()?.let { selectedProxy ->
            orderStatusUseCase.getOrderDetailsForOrderNumber(orderNumber, selectedProxy.isSelf, selectedProxy.relationshipId)?.let {
                mutableViewEvents.value =
                    SingleEvent(OrderConfirmationEvent.LaunchOrderDetailScreen(orderId = orderNumber,
                        isSelf = selectedProxy.isSelf, selectedProxy.relationshipId, selectedProxy.relation))
                mutableViewState.value = viewState.value?.copy(isLoading = false, isOrderDetailBtnClicked = true)
            } ?: run {
                logger.e("Pharmacy:OrderConfirmationViewModel", "navigating to order details is failed.There is no match for the order in the ores status api response")
                showErrorState()
            }
        } ?: run {
            logger.e("Pharmacy:OrderConfirmationViewModel", "navigating to order details is failed.Proxy information is not available")
            showErrorState()
        }
    }

    /**
     * Used as the common fallback for the order details flow: it stops loading, resets the clicked
     * flag and sends ShowOrderStatus.
     */
    private fun showErrorState() {
        mutableViewState.value = viewState.value?.copy(isLoading = false, isOrderDetailBtnClicked = false)
        mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowOrderStatus)
    }

    /**
     * Keeps at most 10 digits from the input. The display is reformatted only when the raw text
     * grew compared with the stored display. On deletion the raw text is kept as typed, so
     * backspacing over formatting characters still works. For example, if the stored display has
     * 14 characters and the user deletes one, 13 is not greater than 14, so the 13 characters are
     * kept and only the digits are truncated.
     */
    fun applyPhoneNumberInput(userInput: String) {
        val digitsOnly = userInput.filter { char -> char.isDigit() }
        val truncatedInput = digitsOnly.take(10)
        val previousLength = viewState.value?.currentPhoneNumber?.length ?: 0
        when {
            userInput.length > previousLength && truncatedInput.isNotKpBlank() -> {
                // Builds the display from the truncated digits using the pattern given; the digits
                // go into three groups in the pattern's order.
                val formattedNumber = PhoneNumberFormatter.formatPhoneNumber(truncatedInput, "({0}) {1}-{2}")
                updateItemState(truncatedInput, formattedNumber)
            }
            else -> {
                updateItemState(truncatedInput, userInput)
            }
        }.exhaustive
    }

    /**
     * Does nothing while there is no auto refill banner. shouldBeValid is true when the profile
     * already has a phone number, even if the typed text is not valid. currentPhoneNumber stores
     * the display text, so the next applyPhoneNumberInput call compares against it.
     */
    fun updateItemState(truncatedInput: String, currentPhoneDisplay: String) {
        val isValidPhoneNumber = isValidPhoneNumber(currentPhoneDisplay)
        val currentState = viewState.value?.autoRefillBannerItemState ?: return
        val shouldBeValid = viewState.value?.isPhoneNumberAvailable == true || isValidPhoneNumber

        mutableViewState.value = viewState.value?.copy(
            autoRefillBannerItemState = getRefillBannerItemState(
                truncatedInput,
                currentPhoneDisplay,
                isValidPhoneNumber,
                shouldBeValid,
                viewState.value?.aemContent?.counterTextAda,
                viewState.value?.isPhoneNumberAvailable ?: false,
                currentState
            ),
            currentPhoneNumber = currentPhoneDisplay
        )
    }

    /**
     * Counts only digits, so formatting characters are ignored. The number must have exactly 10
     * digits and must not be all zeros. For example, "(123) 456-7890" passes and "123-4567" fails.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val digitsOnly = phoneNumber.filter { char -> char.isDigit() }
        return digitsOnly.isNotEmpty() && digitsOnly.length == 10 && digitsOnly != "0000000000"
    }

    /**
     * Applies the same 10-digit rule as isValidPhoneNumber and is used when the turn on button
     * state is recomputed after a partial response.
     */
    fun hasValidPhoneDigits(phoneNumber: String): Boolean {
        val digitsOnly = phoneNumber.filter { char -> char.isDigit() }
        return (digitsOnly.isNotEmpty() && digitsOnly.length == 10 && digitsOnly != "0000000000").exhaustive
    }

    fun formatAndValidateInputPhoneNumber(charSequence: CharSequence) {
        val userInput = charSequence.toString()
        applyPhoneNumberInput(userInput)
    }

    /**
     * Handles the "turn on" tap. It does nothing without a state, and always records the tap
     * before any check.
     */
    fun onAutoRefillTurnOnClick() {
        val previousState = mutableViewState.value ?: return

        recordAutoRefillBannerTap(isInputPhone = previousState.isPhoneNumberAvailable)

        // Only an explicit false blocks the request; a null banner or flag goes on to the network
        // call. When blocked, the field is focused and drawn red, and the error text shows only
        // when the stored phone text has other than 10 digits. The method then returns without
        // calling the API.
        if (previousState.autoRefillBannerItemState?.shouldTurnOnButtonEnabled == false) {
            mutableViewState.value = viewState.value?.let {
                it.copy(
                    isLoading = false,
                    autoRefillBannerItemState = viewState.value?.autoRefillBannerItemState?.copy(
                        showError = (previousState.currentPhoneNumber.filter { char -> char.isDigit() }.length) != 10, isFocused = true,
                        editTextLeftBackground = R.drawable.background_left_red_rounded_corner,
                        editTextRightBackground = R.drawable.background_right_red_rounded_corner
                    )
                )
            }
            return
        }

        // Sends the mobile layout visibility, the stored phone display and the eligible list. The
        // loading flag is set when the subscription starts, and a stream error falls back to
        // handleFailure.
        disposables.add(
            pharmacyUseCase.turnOnAutoRefill(
                previousState.autoRefillBannerItemState?.isMobileNumberLayoutVisible ?: false,
                previousState.currentPhoneNumber,
                previousState.autoRefillEligibleRxList
            ).iOSubscribeMainThreadObserve().doOnSubscribe {
                mutableViewState.value = viewState.value?.copy(isLoading = true)
            }.subscribe(
                {
                    handleTurnOnAutoRefillResult(it)
                },
                {
                    handleFailure()
                }
            )
        )
    }

    /**
     * On success, loading is cleared, the banner is closed through handleFailure, and then the
     * turned-on tooltip is requested. Errors go to the failure classifier; other results close the
     * banner.
     */
    fun handleTurnOnAutoRefillResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                handleFailure()
                showAutoRefillSnackBar(isTurnedOn = true)
            }

            is DataResult.Error -> {
                handleTurnOnAutoRefillFailure(result)
            }

            else -> {
                handleFailure()
            }
        }.exhaustive
    }

    /**
     * Checks the errors in order. A PARTIAL_RESPONSE keeps the banner, recomputes the button flag
     * from the profile phone or a valid typed number, marks partial success and sends
     * ShowRefillsLink. NO_INTERNET keeps the banner, stops loading and shows the offline event.
     * Any other error closes the banner through handleFailure.
     */
    fun handleTurnOnAutoRefillFailure(result: DataResult.Error) {
        if (result.exception is RemoteApiException) {
            val remoteApiException = result.exception as RemoteApiException
            if (remoteApiException.remoteApiError == RemoteApiError.PARTIAL_RESPONSE) {
                mutableViewState.value = viewState.value?.let { currentState ->
                    currentState.copy(
                        isLoading = false,
                        autoRefillBannerItemState = viewState.value?.autoRefillBannerItemState?.copy(
                            shouldTurnOnButtonEnabled = viewState.value?.isPhoneNumberAvailable == true ||
                                hasValidPhoneDigits(viewState.value?.currentPhoneNumber.orEmpty()),
                            isAutoRefillPartialSuccess = true
                        )
                    )
                }
                mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowRefillsLink)
                return
            }
        }
        if (result.exception is RemoteApiException &&
            (result.exception as RemoteApiException).remoteApiError?.equals(RemoteApiError.NO_INTERNET) == true
        ) {
            mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowNoInternetError)
            mutableViewState.value = viewState.value?.copy(isLoading = false)
            return
        }

        handleFailure()
    }

    /**
     * Does nothing when the eligible list is null or empty. Results other than Success are
     * ignored, so no tooltip appears. isTurnedOn defaults to false, which is how the close and "no
     * thanks" paths call it.
     */
    fun showAutoRefillSnackBar(isTurnedOn: Boolean = false) {
        val autoRefillRxList = viewState.value?.autoRefillEligibleRxList

        if (!autoRefillRxList.isNullOrEmpty()) {
            disposables.add(
                orderStatusUseCase.getAutoRefillSnackBarResponse(isTurnedOn).subscribe { proxyResult ->
                    if (proxyResult is DataResult.Success) {
                        recordAutoRefillTurnedOnBannerImpression()
                        val proxyData = proxyResult.data as AutoRefillSnackBarResponse

                        // The single-Rx tooltip, which uses the first prescription's rxNumber,
                        // needs both exactly one eligible prescription and a non-null
                        // proxyRelation. With two prescriptions, or one without a proxy relation,
                        // the multi-Rx tooltip is shown.
                        mutableViewEvents.value = if (autoRefillRxList.size == 1 && proxyData.proxyRelation != null) {
                            SingleEvent(
                                OrderConfirmationEvent.ShowAutoRefillSingleRxTooltip(
                                    autoRefillResponse = proxyData,
                                    rxNumber = autoRefillRxList[0].rxNumber,
                                )
                            )
                        } else {
                            SingleEvent(OrderConfirmationEvent.ShowAutoRefillMultiRxTooltip(autoRefillResponse = proxyData))
                        }
                    }
                }
            )
        }
    }

    fun recordAutoRefillBannerCloseEvent() {
        analyticsManager.recordEvent(
            "homescreen:pharmacy:order confirmation:auto refill banner:close",
            hashMapOf(
                "linkInfo_name" to "homescreen:pharmacy:order confirmation:auto refill banner:close",
                "linkInfo_tap" to "1"
            )
        )
    }

    fun recordAutoRefillToolTipDismissEvent() {
        analyticsManager.recordEvent(
            "homescreen:pharmacy:order confirmation:auto refill turned on banner:close",
            hashMapOf(
                "linkInfo_name" to "homescreen:pharmacy:order confirmation:auto refill turned on banner:close",
                "linkInfo_tap" to "1"
            )
        )
    }

    fun recordAutoRefillToolTipNavigationEvent() {
        analyticsManager.recordEvent(
            "homescreen:pharmacy:order confirmation:auto refill turned on banner:prescription details", hashMapOf(
                "linkInfo_name" to "homescreen:pharmacy:order confirmation:auto refill turned on banner:prescription details",
                "linkInfo_tap" to "1"
            )
        )
    }

    /**
     * Records the close, removes the banner while sending ShowAutoRefillSetup, and then requests
     * the tooltip with isTurnedOn set to false.
     */
    fun onCloseAutoRefillBanner() {
        recordAutoRefillBannerCloseEvent()
        dismissAutoRefillBanner()
        showAutoRefillSnackBar()
    }

    /**
     * The safe cast gives null when the stored list is not an ArrayList, so the launch event may
     * carry a null list.
     */
    fun onSetUpAutoRefillButtonClicked() {
        recordSetUpAutoRefillTap()
        val autoRefillList = mutableViewState.value?.autoRefillEligibleRxList
        mutableViewEvents.value =
            SingleEvent(OrderConfirmationEvent.LaunchSetUpAutoRefillScreen(autoRefillList as? ArrayList<Parcelable>))
    }

    /**
     * Hides only the set-up banner; the auto refill banner and the eligible list are kept for the
     * tooltip request that follows.
     */
    fun onNoThanksOfSetUpAutoRefillClicked() {
        recordSetUpAutoRefillNoThanksTap()
        mutableViewState.value =
            viewState.value?.copy(setUpAutoRefillBannerItemState = null)
        showAutoRefillSnackBar()
    }

    /**
     * Loads the prescriptions that were ordered successfully and are eligible for auto refill, and
     * rebuilds the banners from them. A non-empty list builds all three banners, stores the
     * content and the list, and sends ShowOrderDetails. An empty list keeps only the notification
     * banner. A stream error only clears loading.
     */
    fun loadAutoRefillEligiblePrescriptions() {
        disposables.add(
            pharmacyUseCase.getSuccessfullyOrderedAutoRefillEligiblePrescriptions()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = viewState.value?.copy(isLoading = true)
                }.subscribe({ prescriptionsList ->
                    if (prescriptionsList.isNotEmpty()) {
                        // The same content object feeds both auto refill builders. Each builder
                        // checks the set-up feature flag the opposite way, so at most one of the
                        // two banners is non-null.
                        val aemContent = orderStatusUseCase.getAutoRefillBannerAemContent()
                        mutableViewState.value = viewState.value?.copy(
                            isLoading = false,
                            pharmacyNotificationBannerItemState = createPharmacyNotificationBannerState(),
                            autoRefillBannerItemState = createAutoRefillBannerItemState(
                                aemContent, prescriptionsList.map { it.medicineName }),
                            setUpAutoRefillBannerItemState = createSetUpAutoRefillBannerStateFromList(
                                aemContent, prescriptionsList
                            ),
                            aemContent = aemContent,
                            autoRefillEligibleRxList = prescriptionsList
                        )
                        mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowOrderDetails)
                    } else {
                        mutableViewState.value = viewState.value?.copy(
                            isLoading = false,
                            pharmacyNotificationBannerItemState = createPharmacyNotificationBannerState(),
                            autoRefillBannerItemState = null,
                            setUpAutoRefillBannerItemState = null
                        )
                    }
                }, {
                    mutableViewState.value = viewState.value?.copy(isLoading = false)
                    logger.d("Pharmacy:OrderConfirmationViewModel", "Data Not Found")
                })
        )
    }

    /**
     * Drops prescriptions for which isRARCheckForAutoRefillBadge returns true. If none are left,
     * no set-up banner is built, even though the auto refill list is still stored.
     */
    fun createSetUpAutoRefillBannerStateFromList(aemContent: OrderConfirmationAemContent?,
                                                 prescriptionsList: List<PrescriptionDetails>): SetUpAutoRefillBannerItemState? {
        val eligiblePrescriptionForSetupAutoRefill = prescriptionsList.filterNot { prescription ->
            prescription.isRARCheckForAutoRefillBadge()
        }
        return if (eligiblePrescriptionForSetupAutoRefill.isNotEmpty()) {
            createSetUpAutoRefillBannerState(aemContent,
                eligiblePrescriptionForSetupAutoRefill.map { prescription -> prescription.medicineName })
        } else {
            null
        }
    }

    fun learnMoreAboutSetUpAutoRefill() {
        recordLearnMoreTap()
        mutableViewEvents.value = SingleEvent(OrderConfirmationEvent.ShowLearnMoreAboutAutoRefill)
    }

    fun recordLearnMoreTap() {
        analyticsManager.recordEvent(
            "pharmacy:order confirmation:never miss another refill banner:learn more",
            hashMapOf(
                "linkInfo_name" to "pharmacy:order confirmation:never miss another refill banner:learn more",
                "linkInfo_tap" to "1"
            )
        )
    }

    /**
     * fetchPreferences keeps the existing auto refill banner, so the prescriptions are reloaded
     * only when there is none. The turned-on snackbar is shown only when the call came from the
     * turn-on-notifications flow.
     */
    fun updateAutoRefillBannerAfterFetch(isFetchPreference: Boolean) {
        // Load the auto refill banner when none is shown yet
        if (viewState.value?.autoRefillBannerItemState == null) {
            loadAutoRefillEligiblePrescriptions()
        }
        if (isFetchPreference) {
            showSnackBarNotification()
        }
    }

    fun addAnalyticForButtonTap(analyticsTag: String) {
        analyticsManager.recordClickEvent(analyticsTag)
    }

    fun recordAnalyticsForClickEvent(analyticsTag: String) {
        analyticsManager.recordClickEvent(analyticsTag)
    }

    /**
     * Called with no argument when the stream fails. Any result other than Success hides the
     * notification banner and stops loading. On success the turned-on snackbar comes later,
     * through fetchPreferences and updateAutoRefillBannerAfterFetch.
     */
    private fun handleTurnOnNotificationsResult(result: DataResult<*>? = null) {
        if (result is DataResult.Success) {
            // API was successful, now fetch the user's preferences for order updates
            fetchPreferences(isNotificationTurnOnFlow = true)
        } else {
            mutableViewState.value = viewState.value?.copy(isLoading = false, pharmacyNotificationBannerItemState = null)
        }
    }

    /**
     * Entry point for loading the screen's preferences. When the subscription starts it replaces
     * the whole state: it carries over only the two auto refill banners, sets the profile phone
     * flag and the return button, and leaves every other field at the constructor's defaults. Both
     * success and error then run the banner refresh, but only success goes on to handle the
     * preference result.
     */
    fun fetchPreferences(isNotificationTurnOnFlow: Boolean) {
        disposables.add(
            notificationPreferencesUseCase.fetchPreferencesForOrderUpdatesNotification()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = OrderConfirmationViewState(
                        isLoading = true,
                        orderConfirmationLinkToPharmacyModel = createReturnToPharmacyButtonState(),
                        autoRefillBannerItemState = mutableViewState.value?.autoRefillBannerItemState,
                        setUpAutoRefillBannerItemState = mutableViewState.value?.setUpAutoRefillBannerItemState,
                        isPhoneNumberAvailable = notificationPreferencesUseCase.getProfilePhone().isNotKpBlank()
                    )
                }.subscribe(
                    {
                        updateAutoRefillBannerAfterFetch(isNotificationTurnOnFlow)
                        handlePreferencesResult(it)
                    },
                    {
                        updateAutoRefillBannerAfterFetch(isNotificationTurnOnFlow)
                    }
                )
        )
    }

    /**
     * Passes the "Order Confirmation" label to the use case and shows loading while the request
     * runs; the result handler decides whether preferences are fetched again.
     */
    fun turnOnPharmacyNotifications() {
        recordTurnOnNotificationsTap()
        disposables.add(
            notificationPreferencesUseCase.turnOnPharmacyNotifications("Order Confirmation")
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = viewState.value?.copy(isLoading = true)
                }.subscribe(
                    {
                        handleTurnOnNotificationsResult(it)
                    },
                    {
                        handleTurnOnNotificationsResult()
                    }
                )
        )
    }

    fun recordSetUpAutoRefillTap() {
        analyticsManager.recordEvent(
            "pharmacy:order confirmation:never miss another refill banner:setup auto refill",
            hashMapOf(
                "linkInfo_name" to "pharmacy:order confirmation:never miss another refill banner:setup auto refill",
                "linkInfo_tap" to "1"
            )
        )
    }

    fun recordSetUpAutoRefillNoThanksTap() {
        analyticsManager.recordEvent(
            "pharmacy:order confirmation:never miss another refill banner:no thanks",
            hashMapOf(
                "linkInfo_name" to "pharmacy:order confirmation:never miss another refill banner:no thanks",
                "linkInfo_tap" to "1"
            )
        )
    }

    /**
     * Shared by the impression recorders. The tap event name is also sent as linkInfo_name,
     * together with a fixed tap count of "1" and the banner impression label.
     */
    fun recordEventWithImpression(tapEvent: String, rxImpression: String) {
        analyticsManager.recordEvent(
            tapEvent,
            hashMapOf(
                "linkInfo_name" to tapEvent,
                "linkInfo_tap" to "1",
                "rx_banner_impression" to rxImpression
            )
        )
    }

    /**
     * On Success, the data is cast to a pair of strings. The first fills the notification message
     * template for display, and the second fills the same template for the accessibility text. The
     * manage-notification labels come from the same content source. Any other result only stops
     * loading.
     */
    fun handleManageNotificationChannelResult(result: DataResult<*>) {
        val currentOrderConfirmationContent = ContentValuesUtil.getOrderConfirmationContent().notificationMessage
        when (result) {
            is DataResult.Success -> {
                mutableViewState.value = viewState.value?.let { currentState ->
                    (result.data as Pair<String, String>).let {
                        currentState.copy(
                            isLoading = false,
                            notificationUpdateItemState = NotificationUpdateItemState(
                                notificationUpdateText = AemContentHelper.getAemFormatData(currentOrderConfirmationContent,
                                    mutableListOf(it.first)),
                                notificationUpdateTextAda =
                                AemContentHelper.getAemFormatData(currentOrderConfirmationContent,
                                    mutableListOf(it.second)),
                                manageNotifications = ContentValuesUtil.getOrderConfirmationContent()
                                    .orderConfirmationManageNotification,
                                manageNotificationsAda = ContentValuesUtil.getOrderConfirmationContent()
                                    .orderConfirmationManageNotificationADA
                            )
                        )
                    }
                }
            }

            else -> {
                mutableViewState.value = viewState.value?.copy(isLoading = false)
            }
        }.exhaustive
    }

    fun handlePreferenceFailure() {
        setLoading(false)
        logger.d("Pharmacy:OrderConfirmationViewModel", "get preference failure")
    }

    /**
     * Teen users stop loading here and get no notification status text. For other users, loading
     * stays on until the channel text request finishes.
     */
    fun handlePreferenceSuccess() {
        // For teen user, do not show notification status for Push Notification
        if (notificationPreferencesUseCase.isLoggedInUserATeen()) {
            mutableViewState.value = viewState.value?.copy(isLoading = false)
        } else {
            fetchManageNotificationChannelText()
        }
        logger.d("Pharmacy:OrderConfirmationViewModel", "get preference success")
    }

    fun fetchManageNotificationChannelText() {
        disposables.add(notificationPreferencesUseCase.fetchManageNotificationChannelText(NotificationPreferenceType.ORDER_CONFIRMATION_PREFERENCE).iOSubscribeMainThreadObserve()
            .subscribe(
                {
                    handleManageNotificationChannelResult(it)
                },
                {
                    handleManageChannelError()
                }
            )
        )
    }

    private fun handleManageChannelError() {
        logger.d("Pharmacy:OrderConfirmationViewModel", "get order notification failure")
        mutableViewState.value = viewState.value?.copy(isLoading = false)
    }

    fun cleanUpCartRelatedCache() {
        orderStatusUseCase.cleanUpCartRelatedCache()
    }

    /**
     * Defaults to the "turned on" snackbar. Passing false, as the "No thanks" path does, picks the
     * dismiss text and its own impression tags instead. The tooltip text and the close label are
     * both passed through getValidAemContent before the event is sent.
     */
    fun showSnackBarNotification(isTurnedOnNotificationButtonClicked: Boolean = true) {
        val pharmacyAEMContent = orderStatusUseCase.getSnackBarContent()
        var isTurnOnNotification = isTurnedOnNotificationButtonClicked
        val pharmacyNotificationTooltip = if (isTurnOnNotification) {
            recordEventWithImpression(
                "pharmacy:submit rx confirmation:notifications awareness banner:snack bar notifications:turned on:impression",
                "pharmacy notifications:submit rx confirmation:snackbar rx notifications:turned on"
            )
            pharmacyAEMContent?.turnOnNotifications
        } else {
            recordEventWithImpression(
                "pharmacy:submit rx confirmation:notifications awareness banner:snack bar notifications:if you change mind:impression",
                "pharmacy notifications:submit rx confirmation:snackbar rx notifications:if you change mind"
            )
            pharmacyAEMContent?.dismiss
        }
        val noNotificationTooltip = AemContentHelper.getValidAemContent(pharmacyNotificationTooltip)
        val closeADA = AemContentHelper.getValidAemContent(pharmacyAEMContent?.closeAccessLabel)
        mutableViewEvents.value =
            SingleEvent(OrderConfirmationEvent.ShowNotificationSnackBar(noNotificationTooltip, closeADA))
    }

    /**
     * The tag depends on isPharmacyNotificationBannerDismissed, which onNoThanksButtonClicked sets
     * to true, so the snackbar opened after "No thanks" is tracked apart from the turned-on one.
     */
    fun recordSnackBarDismissEvent() {
        if (viewState.value?.isPharmacyNotificationBannerDismissed == true) {
            analyticsManager.recordClickEvent("pharmacy:submit rx confirmation:snackbar rx notifications - if you change your mind:close")
        } else {
            analyticsManager.recordClickEvent("pharmacy:submit rx confirmation:snackbar rx notifications:close")
        }
    }

    fun recordSnackBarLinkClicked() {
        if (viewState.value?.isPharmacyNotificationBannerDismissed == true) {
            analyticsManager.recordClickEvent("pharmacy:submit rx confirmation:snackbar rx notifications - if you change your mind:profile & settings")
        } else {
            analyticsManager.recordClickEvent("pharmacy:submit rx confirmation:snackbar rx notifications:profile & settings")
        }
    }

    /**
     * Returns null when the use case says the banner should not be shown. Otherwise it records an
     * impression each time it runs. loadAutoRefillEligiblePrescriptions calls it on both the empty
     * and the non-empty path, so each load logs one impression.
     */
    fun createPharmacyNotificationBannerState(): PharmacyNotificationBannerItemState? {
        val shouldShowPharmacyNotificationBanner =
            notificationPreferencesUseCase.shouldShowPharmacyNotificationBanner()

        return if (shouldShowPharmacyNotificationBanner) {
            recordPharmacyNotificationBannerImpression()
            val aemContent = orderStatusUseCase.getPharmacyNotificationsBannerAemContent()
            return PharmacyNotificationBannerItemState(
                title = aemContent?.title,
                subTitle = aemContent?.subTitle,
                closeActionAccessLabel = aemContent?.closeAccessLabel,
                noThanksButtonTitle = aemContent?.noThanksButtonTitle,
                turnOnPharmacyNotificationButtonTitle = aemContent?.buttonTitle
            )
        } else {
            null
        }
    }

    fun recordPharmacyNotificationBannerImpression() {
        analyticsManager.recordEvent(
            "pharmacy:submit rx confirmation:notifications awareness banner:never miss another refill:impression",
            hashMapOf(
                "linkInfo_name" to "pharmacy:submit rx confirmation:notifications awareness banner:never miss another refill:impression",
                "linkInfo_tap" to "1",
                "rx_banner_impression" to "pharmacy notifications:submit rx confirmation:never miss another refill banner",
            )
        )
    }

    fun recordTurnOnNotificationsTap() {
        analyticsManager.recordClickEvent("pharmacy:submit rx confirmation:notifications awareness banner:turn on")
    }

    /**
     * Shared by the auto refill error and completion paths. It stops loading and then closes the
     * banner, which also sends ShowAutoRefillSetup.
     */
    fun handleFailure() {
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        dismissAutoRefillBanner()
    }

    fun setLoading(show: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = show)
    }

    fun clearShoppingCart() {
        orderStatusUseCase.clearShoppingCart()
    }

    fun clearOrderDetailsData() {
        orderStatusUseCase.clearOrderDetailsData()
    }

    /**
     * Builds the banner only when the set-up feature is disabled. With one medication, its name is
     * put into the single-Rx subtitle. With more, the names are joined into one argument, so ["A",
     * "B"] becomes "A, B" in the multi-Rx subtitle. The character counter's accessibility text
     * starts at "0". Building the banner also records its impression.
     */
    private fun createAutoRefillBannerItemState(
        aemContent: OrderConfirmationAemContent?,
        medicationsList: List<String>
    ): AutoRefillBannerItemState? {
        // Only built while the set-up auto refill feature is disabled
        return if (!orderStatusUseCase.isSetUpAutoRefillFeatureEnabled()) return AutoRefillBannerItemState(
            title = aemContent?.autoRefillBannerTitle,
            subTitle = aemContent?.let {
                if (medicationsList.size == 1) {
                    AemContentHelper.getAemFormatData(it.autoRefillBannerSubTitle, medicationsList)
                } else {
                    AemContentHelper.getAemFormatData(it.autoRefillBannerSubTitleForMultiRxs,
                        listOf(medicationsList.joinToString(separator = ", ")))
                }
            },
            buttonText = aemContent?.turnOnAutoRefillButton,
            buttonTextAda = aemContent?.turnOnAutoRefillButtonAda,
            mobileNumberTitle = aemContent?.mobileNumberTitle,
            errorMessage = aemContent?.mobileNumberErrorMessage,
            errorMessageIconAda = aemContent?.mobileNumberErrorMessageIconAda,
            close = aemContent?.close,
            closeAda = aemContent?.closeAda,
            clearAda = aemContent?.clearAda,
            counterTextAda = AemContentHelper.getAemFormatData(aemContent?.counterTextAda, listOf("0"))
        ).also { recordAutoRefillBannerImpression() } else null
    }

    /**
     * Built only when the set-up feature is enabled. One medication is put into the single-Rx
     * subtitle, while several use the multi-Rx subtitle as is, without names. Building it records
     * the same impression as the auto refill banner.
     */
    private fun createSetUpAutoRefillBannerState(
        aemContent: OrderConfirmationAemContent?,
        medicationsList: List<String>
    ): SetUpAutoRefillBannerItemState? {
        // Only built while the set-up auto refill feature is enabled
        return if (orderStatusUseCase.isSetUpAutoRefillFeatureEnabled()) SetUpAutoRefillBannerItemState(
            title = aemContent?.setupAutoRefillBannerTitle,
            subTitle = aemContent?.let {
                if (medicationsList.size == 1) {
                    AemContentHelper.getAemFormatData(it.setupAutoRefillBannerSubTitle, medicationsList)
                } else {
                    it.setupAutoRefillBannerSubTitleForMultiRx
                }
            },
            learnMoreLabel = aemContent?.learnMoreAboutButtonTitle,
            setUpAutoRefillButtonText = aemContent?.setupAutoRefillButtonTitle,
            noThanksButtonText = aemContent?.notThanksButtonTitle
        ).also { recordAutoRefillBannerImpression() } else null
    }

    private fun createReturnToPharmacyButtonState(): OrderConfirmationLinkToPharmacyModel {
        return OrderConfirmationLinkToPharmacyModel(
            buttonLinkToPharmacy = ContentValuesUtil.getOrderConfirmationContent().returnToPharmacyButtonTitle,
            buttonLinkToPharmacyADA = ContentValuesUtil.getOrderConfirmationContent().returnToPharmacyButtonADA,
        )
    }

    /**
     * ShowCallPharmacy is sent only when neither the new pharmacy locator entitlement nor the
     * remember-my-pharmacy entitlement is present. Either one is enough to open the locator
     * detail.
     */
    fun navigateToPharmacyLocatorDetail() {
        val event =
            if (orderStatusUseCase.isNewPharmacyLocatorEntitled().not() && !pharmacyUseCase.isEntitledRememberMyPharmacy()) {
                OrderConfirmationEvent.ShowCallPharmacy
            } else {
                OrderConfirmationEvent.ShowPharmacyLocatorDetail
            }
        mutableViewEvents.value = SingleEvent(event)
    }

    companion object Factory {
        fun create(
            pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
            orderStatusUseCase: PharmacyOrderFacade, analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog, pharmacyUseCase: PharmacyUseCases
        ): OrderConfirmationViewModel {
            return OrderConfirmationViewModel(
                pharmacyNotificationPreferencesUseCase, orderStatusUseCase, analyticsManager,
                logger, pharmacyUseCase
            )
        }
    }
}
