/*
 * Drives a prescription transfer confirmation screen that runs in two modes, a just-submitted
 * transfer and a recent transfer view, chosen by the recentRxTransfer flag kept in view state.
 * loadDataForUI fetches a notification preference message through the use case.
 * handleConfirmationResult then builds the section list from AEM content and publishes it, or
 * shows an error dialog on a no-content error. Click handlers emit one-shot events and record
 * analytics. The banner actions strip banner items from the current list and raise a snack bar.
 * Most handlers read isRecentRxTransfer, so they treat the screen as the submitted flow until
 * loadDataForUI's subscription has written the flag.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.repository.remote.responsemodel.RxConfirmationScreen
import org.kp.m.rxtransfer.repository.remote.responsemodel.WhatToExpect
import org.kp.m.rxtransfer.rxconfirmation.usecase.RxConfirmationUseCase
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.AlertItemState
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.FooterItemState
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.PharmacyNotificationsBannerItemState
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.PrescriptionHeaderItemState
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.RxInfoItemState
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.WhatToExpectItemState

class RxConfirmationViewModel(
    private val rxConfirmationScreenUseCase: RxConfirmationUseCase,
    private val analyticsManager: AnalyticsManager2, private val appFlow: AppFlow
) : BaseViewModel2<RxConfirmationScreenViewState, RxConfirmationEvent>() {
    /**
     * Reads the flag from view state. A missing view state counts as false, which selects the
     * submitted-flow branch everywhere.
     */
    val isRecentRxTransfer: Boolean
        get() {
            return viewState.value?.recentRxTransfer == true
        }
    /**
     * Asks the use case on every read rather than caching. Builders take one local copy so a
     * single build works from a single value.
     */
    val aemContent: RxConfirmationScreen?
        get() = rxConfirmationScreenUseCase.getRxConfirmationAemContent()

    override fun onCleared() {
        super.onCleared()
        // Rx data is cleared in the submitted flow, and also when no view state was ever set,
        // because a null view state is not equal to true.
        if (viewState.value?.recentRxTransfer != true) {
            rxConfirmationScreenUseCase.clearRxData()
        }
    }

    /**
     * Closes the screen, records the done analytics event and records an app flow entry. It sends
     * no flow-specific click event.
     */
    fun onDoneMenuButtonClick() {
        mutableViewEvents.value = SingleEvent(RxConfirmationEvent.CloseScreen)
        recordDoneEvent()
        appFlow.recordFlow(
            "RxTransfer",
            "GmwHub",
            "AppFlow - RxConfirmationActivity - on Done Clicked"
        )
    }


    /**
     * Closes the screen the same way as the done button, but records only a click event.
     */
    fun onFooterButtonClick() {
        mutableViewEvents.value = SingleEvent(RxConfirmationEvent.CloseScreen)
        recordClickEvent("pharmacy:transfer confirmation:return to pharmacy center")
    }

    fun onAlertSpanClick() {
        mutableViewEvents.value = SingleEvent(RxConfirmationEvent.NavigateToMedicationList)
        recordClickEvent("pharmacy:recent rx transfer:medication list:top of page")
    }

    fun onFindDoctorSectionClicked() {
        // In the recent flow the footer row is the phone item built by addFindDoctorSection, so
        // taps there emit no navigation and record nothing.
        if (isRecentRxTransfer) {
            return
        }
        mutableViewEvents.value = SingleEvent(RxConfirmationEvent.NavigateToFindDoctor)
        recordClickEvent("pharmacy:transfer confirmation:find a doctor")
    }

    fun onNoThanksButtonClicked() {
        if (isRecentRxTransfer) {
            // Only the recent flow stores the reminder dismissal date and count. The submitted
            // flow just records analytics before both flows show the dismissal snack bar.
            rxConfirmationScreenUseCase.setPharmacyReminderDismissedDateAndCount()
            recordClickEvent("pharmacy:recent rx transfer:no thanks")
        } else {
            recordClickEvent("pharmacy:rx transfer submitted:get notified - ready to order:no thanks")
        }
        // Passing true removes the banner, marks it dismissed and shows the dismiss text rather
        // than the turn-on text.
        showSnackBar(true)
    }

    fun onWhatToExpectSpanClick() {
        mutableViewEvents.value = SingleEvent(RxConfirmationEvent.NavigateToMedicationList)
        if (isRecentRxTransfer) {
            recordClickEvent("pharmacy:recent rx transfer:medication list:bottom of page")
        } else {
            recordClickEvent("pharmacy:rx transfer submitted:tap medication list")
        }
    }

    /**
     * Records the back tap with the recent-flow name whichever flow is active.
     */
    fun recordOnBackButtonClick() {
        recordClickEvent("pharmacy:recent rx transfer:back")
    }

    fun recordClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    /**
     * Chooses among four event names by two flags. Whether the banner was dismissed picks the
     * pair, then selectByRecentFlow picks within it. For example, dismissed in the recent flow
     * gives the "if you change your mind:profile & settings" name.
     */
    fun recordSnackBarLinkClicked() {
        recordClickEvent(
            if (viewState.value?.notificationBannerDismissed == true) {
                selectByRecentFlow(
                    "pharmacy:rx transfer submitted:snackbar - if you change your mind:snackbar - profile & settings",
                    "pharmacy:recent rx transfer:snack bar:if you change your mind:profile & settings"
                )
            } else {
                selectByRecentFlow(
                    "pharmacy:rx transfer submitted:snackbar:notifications enabled:profile & settings",
                    "pharmacy:recent rx transfer:snack bar:pharmacy notification turn on:profile & settings"
                )
            }
        )
    }

    /**
     * Returns an empty string when the AEM content or its title is missing.
     */
    fun getDoneButtonText(): String {
        return aemContent?.doneButtonTitle ?: ""
    }

    /**
     * Records the screen view and asks the use case whether to clear the recent cache before
     * subscribing. Success and error both go to handleConfirmationResult, and the subscription is
     * added to disposables so it is released with the view model.
     */
    fun loadDataForUI(isGMWFlow: Boolean, recentRxTransferFlow: Boolean, rxMessageIdString: String) {
        recordScreenView(recentRxTransferFlow)
        rxConfirmationScreenUseCase.clearRecentRxCacheIfRequired(recentRxTransferFlow)
        val observable = rxConfirmationScreenUseCase.getNotificationPreferenceTextMessage()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Copies any existing state so fields such as notificationBannerDismissed survive
                // a reload. Otherwise it starts a fresh state with the loading flag and mode set.
                val currentViewState =
                    viewState.value?.copy(
                        isLoading = true, recentRxTransfer = recentRxTransferFlow
                    )
                        ?: RxConfirmationScreenViewState(
                            isLoading = true,
                            recentRxTransfer = recentRxTransferFlow
                        )
                mutableViewState.value = currentViewState
            }
        val disposable = observable.subscribe({ result ->
            handleConfirmationResult(result, isGMWFlow, rxMessageIdString)
        }, {
            // An error arrives as a null result. It skips the no-content check, so the screen is
            // still built, with no message for step three.
            handleConfirmationResult(null, isGMWFlow, rxMessageIdString)
        })
        disposables.add(disposable)
    }

    fun turnOnPharmacyNotifications() {
        // Reads the flag once so the analytics name and the use case call use the same mode.
        val recentRxTransfer = isRecentRxTransfer
        if (recentRxTransfer) {
            recordClickEvent("pharmacy:recent rx transfer:turn on pharmacy notification")
        } else {
            recordClickEvent("pharmacy:rx transfer submitted:get notified - ready to order:turn on")
        }
        val observable = rxConfirmationScreenUseCase.turnOnPharmacyPushPreferences(recentRxTransfer)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // If no view state exists yet, copying null leaves it null and no loading state is
                // shown.
                mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
            }
        val disposable = observable.subscribe({ result ->
            handleTurnOnNotificationsResult(result)
        }, {
            // A failure is handled like a non-success result: the banner is removed and no snack
            // bar appears.
            handleTurnOnNotificationsResult()
        })
        disposables.add(disposable)
    }

    // Shows the confirmation snack bar on success, otherwise only drops the banner.
    private fun handleTurnOnNotificationsResult(result: DataResult<*>? = null) {
        if (result is DataResult.Success) {
            showSnackBar()
        } else {
            removeNotificationBannerItems()
        }
    }

    /**
     * Sends a fixed attribute map under the same name as its link name.
     */
    private fun recordDoneEvent() {
        val attributes = hashMapOf(
            "linkInfo_name" to "gmw:transfer rx:done",
            "linkInfo_tap" to "1",
            "funnel_name" to "gmw transfer rx",
            "funnel_step" to "done",
            "gmwTransferRx_done" to "1"
        )
        analyticsManager.recordEvent("gmw:transfer rx:done", attributes)
    }

    /**
     * Called from buildSectionItems each time the recent-flow banner is added to a built list.
     */
    private fun recordRecentRxTransferBannerImpression() {
        val attributes = hashMapOf(
            "page_category_primaryCategory" to "pharmacy",
            "rx_banner_impression" to "pharmacy notifications:rx transfer:get notified when rx is ready - banner"
        )
        analyticsManager.recordEvent("pharmacy:recent rx transfer", attributes)
    }

    /**
     * Called from buildSectionItems each time the submitted-flow banner is added to a built list.
     */
    private fun recordSubmittedBannerImpression() {
        val attributes = hashMapOf(
            "linkInfo_name" to "pharmacy:rx transfer submitted:banner:get notified when ready to order:impression",
            "linkInfo_tap" to "1",
            "rx_banner_impression" to "pharmacy:rx transfer submitted:banner:get notified when ready to order"
        )
        analyticsManager.recordEvent(
            "pharmacy:rx transfer submitted:banner:get notified when ready to order:impression",
            attributes
        )
    }

    private fun recordScreenView(isRecentRxTransfer: Boolean) {
        if (isRecentRxTransfer) {
            analyticsManager.recordScreenView("pharmacy", "recent rx transfer")
        } else {
            analyticsManager.recordScreenView("pharmacy", "transfer confirmation")
        }
    }

    /**
     * Uses the same four-way selection as recordSnackBarLinkClicked, but with impression names,
     * and sends them as click events.
     */
    private fun recordSnackBarImpression(notificationBannerDismissed: Boolean) {
        recordClickEvent(
            if (notificationBannerDismissed) {
                selectByRecentFlow(
                    "pharmacy:rx transfer submitted:snackbar impression: if you change your mind",
                    "pharmacy:recent rx transfer:snack bar:if you change your mind"
                )
            } else {
                selectByRecentFlow(
                    "pharmacy:rx transfer submitted:snackbar:pharmacy notifications enabled impression",
                    "pharmacy:recent rx transfer:snack bar:pharmacy notification turned on"
                )
            }
        )
    }

    private fun recordTransferredBadgeImpression() {
        analyticsManager.recordClickEvent("pharmacy:recent rx transfer:transferred rx badge impression")
    }

    /**
     * The recent flow uses the "RxRequests" header and message variants. The access label is the
     * same in both flows.
     */
    fun buildAttentionItem(
        isRecentRxTransfer: Boolean,
        aemContent: RxConfirmationScreen?
    ): AlertItemState {
        return if (!isRecentRxTransfer) {
            AlertItemState(
                headerTitle = aemContent?.attentionHeader,
                subHeaderTitle = aemContent?.attentionMessage,
                attentionAccessLabel = aemContent?.attentionAccessLabel
            )
        } else {
            AlertItemState(
                headerTitle = aemContent?.attentionHeaderRxRequests,
                subHeaderTitle = aemContent?.attentionMessageRxRequests,
                attentionAccessLabel = aemContent?.attentionAccessLabel
            )
        }
    }

    /**
     * Returns the second argument in the recent flow and the first otherwise.
     */
    private fun selectByRecentFlow(validMessage: String, signedOutMessage: String): String {
        return if (isRecentRxTransfer) {
            signedOutMessage
        } else {
            validMessage
        }
    }

    /**
     * The last constructor argument comes from view state, not from a parameter. The two null
     * arguments are always null here.
     */
    fun buildNotificationBannerItem(aemContent: RxConfirmationScreen?): ViewTypeItem {
        val notificationBannerAemContent = aemContent?.notificationBanner

        return PharmacyNotificationsBannerItemState(
            notificationBannerAemContent?.title,
            null,
            notificationBannerAemContent?.turnOnTitle,
            null,
            notificationBannerAemContent?.noThanksTitle,
            viewState.value?.recentRxTransfer == true
        )

    }

    /**
     * Builds one row per prescription returned by the use case, in its order. The submitted flow
     * derives dates from the duration spinner position, while the recent flow reads them straight
     * from the prescription.
     */
    fun buildPrescriptionItems(
        isRecentRxTransfer: Boolean,
        rxMessageId: String?
    ): List<RxInfoItemState> {
        val rxTransferPrescriptionData =
            rxConfirmationScreenUseCase.getPrescriptionSectionData(isRecentRxTransfer, rxMessageId)


        // Records the badge impression once per build, however many prescriptions carry the flag.
        if (rxTransferPrescriptionData.any { it.recentlyTransferred }) {
            recordTransferredBadgeImpression()
        }

        val rxSectionState = mutableListOf<RxInfoItemState>()
        for (prescription in rxTransferPrescriptionData) {

            // Reads the aemContent property, and so calls the use case, on every iteration.
            val prescriptionAemContent = aemContent?.prescriptions
            // Both branches yield a Triple. The third element must convert with toLong, and is
            // later narrowed back to Int for days.
            val formattedDateData = if (!isRecentRxTransfer) {
                rxConfirmationScreenUseCase.getFormattedDatePair(prescription.durationTimeSpinnerPos)
            } else {
                Triple(
                    prescription.requestedOn,
                    prescription.availableToOrderDate,
                    prescription.rxTimeFrame
                )
            }

            val requestedOn =
                formattedDateData.first

            val availableToOrderDate =
                formattedDateData.second

            val timeFrame =
                formattedDateData.third.toLong()

            // Compares the row's index with size minus one. For example, with three prescriptions
            // only index 2 is marked last.
            val isLastItem =
                rxTransferPrescriptionData.indexOf(prescription) == rxTransferPrescriptionData.size - 1

            val rxItem = RxInfoItemState(
                rxName = "${prescription.rxName} ${prescription.rxStrength}",
                rxRequestedInfo = getAemFormatData(
                    prescriptionAemContent?.requestedOn,
                    listOf(requestedOn)
                ),
                rxFrom = getAemFormatData(
                    prescriptionAemContent?.from,
                    listOf(prescription.outsidePharmacyName)
                ),
                rxAvailableInfo = getAemFormatData(
                    prescriptionAemContent?.orderBy,
                    listOf(
                        availableToOrderDate
                    )
                ),
                days = timeFrame.toInt(),
                isLastItem = isLastItem,
                recentlyTransferredPrescriptionFlag = prescription.recentlyTransferred,
                transferredRxBadgeLabel = prescriptionAemContent?.transferredRxBadgeLabel,
                transferredRxBadgeLabelADA = prescriptionAemContent?.transferredRxBadgeLabelADA
            )

            rxSectionState.add(rxItem)
        }
        return rxSectionState
    }

    /**
     * Steps one and three take their headers and labels straight from AEM. Step two depends on
     * days and the mode, and step three on whether a message was fetched.
     */
    private fun buildWhatToExpectItem(
        aemContent: RxConfirmationScreen?,
        days: Int,
        uniqueMessage: String?,
        isRecentRxTransfer: Boolean
    ): WhatToExpectItemState {

        val whatToExpectAemContent = aemContent?.whatToExpect

        return WhatToExpectItemState(
            title = whatToExpectAemContent?.header,
            stepOneHeader = whatToExpectAemContent?.stepOneHeader,
            stepOneAccessLabel = whatToExpectAemContent?.stepOneAccessLabel,
            stepOneMessage = whatToExpectAemContent?.stepOneMessage,
            stepTwoHeader = whatToExpectAemContent?.stepTwoHeader,
            stepTwoAccessLabel = whatToExpectAemContent?.stepTwoAccessLabel,
            stepTwoMessage = buildStepTwoMessage(
                whatToExpectAemContent,
                days,
                isRecentRxTransfer
            ),
            stepThreeHeader = whatToExpectAemContent?.stepThreeHeader,
            stepThreeAccessLabel = whatToExpectAemContent?.stepThreeAccessLabel,
            stepThreeMessage = buildStepThreeMessage(whatToExpectAemContent, uniqueMessage)
        )
    }

    private fun buildStepTwoMessage(
        aemContent: WhatToExpect?,
        days: Int,
        isRecentRxTransfer: Boolean
    ): String? {

        // Read before the mode check, so it is fetched even in the recent flow, where the result
        // is unused.
        val entitlementForMedicationList =
            rxConfirmationScreenUseCase.getEntitlementForMedicationList()

        // Branch order matters: the recent flow always uses stepTwoMessageWithin14Days, whatever
        // days is. Otherwise days over 14 takes the unformatted within-14-days text, chosen with
        // or without URL by entitlement. For example, days 20 gives that text, while days 10 with
        // entitlement formats stepTwoMessage with "10".
        return when {
            isRecentRxTransfer -> {
                aemContent?.stepTwoMessageWithin14Days
            }

            days > 14 -> {
                if (entitlementForMedicationList) {
                    aemContent?.stepTwoMessageWithin14Days
                } else aemContent?.stepTwoMessageWithin14DaysWithoutUrl
            }

            else -> {
                if (entitlementForMedicationList) {
                    getAemFormatData(aemContent?.stepTwoMessage, listOf(days.toString()))
                } else getAemFormatData(
                    aemContent?.stepTwoMessageWithoutUrl,
                    listOf(days.toString())
                )
            }
        }
    }

    private fun buildStepThreeMessage(
        aemContent: WhatToExpect?,
        telePhoneNotificationsSupport: String?
    ): String? {
        var stepThreeMessage: String? = null
        // A fetched message fills the notifications template. A null message, as on the error
        // path, falls back to the plain step three text.
        if (telePhoneNotificationsSupport != null) {
            stepThreeMessage =
                getAemFormatData(
                    aemContent?.stepThreeNotificationsMessage,

                    listOf(telePhoneNotificationsSupport)
                )
        } else {
            stepThreeMessage = aemContent?.stepThreeMessage
        }

        return stepThreeMessage
    }

    /**
     * Items are added in a fixed order: alert, submitted banner, prescription header, prescription
     * rows, recent banner, what to expect, footer. So the banner sits above the prescriptions in
     * the submitted flow and below them in the recent flow.
     */
    private fun buildSectionItems(
        isGMWFlow: Boolean,
        message: String?,
        isRecentRxTransfer: Boolean,
        rxMessageId: String?
    ): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()

        val aemContent = aemContent

        items.add(
            buildAttentionItem(
                isRecentRxTransfer = isRecentRxTransfer,
                aemContent = aemContent
            )
        )


        // The submitted banner needs use case approval, the submitted flow, and no earlier
        // dismissal recorded in view state.
        if (rxConfirmationScreenUseCase.shouldShowPharmacyNotificationBanner()
            && !isRecentRxTransfer
            && viewState.value?.notificationBannerDismissed != true
        ) {
            recordSubmittedBannerImpression()
            items.add(buildNotificationBannerItem(aemContent))
        }


        // The header text switches to the "RxRequests" variant in the recent flow.
        val prescriptionAemContent = aemContent?.prescriptions

        val prescriptionSectionHeader = if (!isRecentRxTransfer) {
            prescriptionAemContent?.prescriptionHeader
        } else {
            prescriptionAemContent?.prescriptionHeaderRxRequests
        }


        items.add(
            PrescriptionHeaderItemState(
                prescriptionSectionHeader
            )
        )


        val prescriptionItems = buildPrescriptionItems(isRecentRxTransfer, rxMessageId)
        items.addAll(prescriptionItems)


        // The recent-flow banner depends only on its own use case check. The dismissal flag is not
        // consulted here.
        if (rxConfirmationScreenUseCase.shouldShowNotificationBannerInRecentRxRequests()
            && isRecentRxTransfer
        ) {
            recordRecentRxTransferBannerImpression()
            items.add(buildNotificationBannerItem(aemContent))
        }



        // Uses the longest fill duration across rows, for example days 5, 10 and 7 give 10. At
        // least one prescription row is required, because maxBy throws on an empty list.
        val maximumPharmacyFillDuration = prescriptionItems.maxBy { it.days }.days
        items.add(
            buildWhatToExpectItem(
                aemContent = aemContent,
                days = maximumPharmacyFillDuration,
                uniqueMessage = message,
                isRecentRxTransfer = isRecentRxTransfer
            )
        )



        addFindDoctorSection(items, isGMWFlow, isRecentRxTransfer, aemContent)
        return items
    }


    /**
     * The GMW flow gets no footer row. The submitted flow gets the find-doctor row with a chevron
     * label. The recent flow gets a phone icon row with no chevron label.
     */
    private fun addFindDoctorSection(
        items: MutableList<ViewTypeItem>, isGMWFlow: Boolean, isRecentRxTransfer: Boolean,
        aemContent: RxConfirmationScreen?
    ) {
        if (isGMWFlow) {
            return
        }


        if (!isRecentRxTransfer) {
            items.add(
                FooterItemState(
                    title = aemContent?.findDoctorHeader,
                    description = aemContent?.findDoctorSubHeader,
                    chevronAccessLabel = aemContent?.findDoctorAccessLabel
                )
            )
        } else {
            items.add(
                FooterItemState(
                    icon = R.drawable.ic_phone_icon,
                    title = aemContent?.haveQuestionHeader,
                    description = aemContent?.haveQuestionSubHeader,
                    chevronAccessLabel = null
                )
            )
        }
    }

    /**
     * The default false means the turn-on success path. Both the message and the close label go
     * through getValidAemContent before the event is emitted.
     */
    private fun showSnackBar(notificationBannerDismissed: Boolean = false) {
        removeNotificationBannerItems(notificationBannerDismissed)
        recordSnackBarImpression(notificationBannerDismissed)

        val snackBarPharmacyNotificationTextContent =
            ContentValuesUtil.getSnackBarContent()

        // The snack bar content may be null, which gives a null value before validation.
        val value = if (notificationBannerDismissed) {
            snackBarPharmacyNotificationTextContent?.dismiss
        } else {
            snackBarPharmacyNotificationTextContent?.turnOnNotifications
        }

        val snackBarData =
            Pair(
                first = getValidAemContent(value),
                second =
                getValidAemContent(snackBarPharmacyNotificationTextContent?.closeAccessLabel)
            )
        mutableViewEvents.value =
            SingleEvent(RxConfirmationEvent.ShowNotificationSnackBar(snackBarData))
    }

    /**
     * Removes every banner item from a copy of the current sections and clears the loading flag.
     * It also overwrites the dismissed flag, so a successful turn-on sets it back to false. With
     * no view state, nothing changes.
     */
    private fun removeNotificationBannerItems(notificationBannerDismissed: Boolean = false) {
        val oldSection =
            viewState.value?.rxConfirmationScreenSections?.toMutableList() ?: mutableListOf()
        oldSection.removeIf { it is PharmacyNotificationsBannerItemState }
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            rxConfirmationScreenSections = oldSection,
            notificationBannerDismissed = notificationBannerDismissed
        )
    }

    private fun handleConfirmationResult(
        result: DataResult<*>?,
        isGMWFlow: Boolean,
        rxMessageIdString: String?
    ) {
        // Does nothing if no view state exists, so a result that arrives before any state is set
        // is dropped.
        val viewState = mutableViewState.value ?: return
        val recentRxTransfer = viewState.recentRxTransfer
        // Compares the exception with a RemoteApiException built from NO_CONTENT using ==. A match
        // stops loading and shows the error dialog without building sections.
        if (result is DataResult.Error && result.exception == RemoteApiException(RemoteApiError.NO_CONTENT)) {
            mutableViewState.value = viewState.copy(isLoading = false)
            mutableViewEvents.value = SingleEvent(RxConfirmationEvent.ShowErrorDialog)
            return
        }

        val aemContent = aemContent

        // Only a Success supplies the message, and its data must be a String or null, because the
        // cast throws on any other type.
        val validInPharmacyVisitMessage = (result as? DataResult.Success<*>)?.data as String?

        val screenTitle = if (!recentRxTransfer) {
            aemContent?.screenTitle
        } else {
            aemContent?.screenTitleRxRequests
        }

        // The footer button appears only in the submitted, non-GMW flow. Otherwise its text is
        // null.
        val footerText = if (!recentRxTransfer && !isGMWFlow) {
            aemContent?.goToPharmacyHome
        } else {
            null
        }

        val sectionItems = buildSectionItems(
            isGMWFlow = isGMWFlow,
            message = validInPharmacyVisitMessage,
            isRecentRxTransfer = recentRxTransfer,
            rxMessageId = rxMessageIdString
        )

        // Copies the state captured at entry, so the mode and dismissal flag set earlier are kept
        // alongside the new sections.
        val newViewState = viewState.copy(
            isLoading = false,
            screenTitle = screenTitle,
            footerButtonText = footerText,
            rxConfirmationScreenSections = sectionItems,
            isGMWFlow = isGMWFlow
        )

        mutableViewState.value = newViewState
    }

    companion object
}
