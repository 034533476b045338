/*
 * Drives the pharmacy landing screen as a chain of loads. initOrNavigateForward counts the visit
 * and may send an immediate navigation event, then loadLandingScreen fetches the content. A
 * successful content fetch triggers the medications-and-orders fetch, and buildSections turns that
 * data into rows. All state lives in one LandingScreenViewState, which every update rebuilds by
 * copying currentState. Row, banner and proxy clicks become one-shot PharmacyLandingEvents for the
 * activity. Failures are logged, mark prescriptions as failed, and raise either a no-internet
 * event or a system-error dialog.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent
import org.kp.m.pharmacy.data.model.aem.PharmacyLandingScreen
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenContent
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ActionItemsTitleItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BirthControlPillsEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.BottomRoundedItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ChatWithPharmacyEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.EntrySectionItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.FindByRxEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.LandingScreenCountItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ManagePaymentMethodEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.MedicationListEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.OrderActionItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyLocatorEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ProxySwitcherItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ReadyForPickupActionItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.RecentOrderEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.RecentTransfersEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.RefillReminderEntryItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.RefillablePrescriptionsActionItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.RemindersToTakeItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.TopRoundedItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.TransferRxEntryItemState
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.viewmodel.ProxyPickerData
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The pharmacy landing screen: loads the landing content and the member's prescriptions and
 * orders through the landing use case, builds the screen's rows from them and the member's
 * entitlements, and turns the rows' clicks into navigation events for the activity.
 */
class LandingScreenViewModel(
    private val landingScreenUseCase: LandingScreenRepository,
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: SessionManager,
    private val qualtricsManager: QualtricsManager,
    private val logger: KaiserDeviceLog,
    private val pharmacyUseCase: PharmacyUseCases,
    private val activeChatUseCase: ActiveChatUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val locationDbDownloadService: LocationDbDownloadService
) : BaseViewModel2<LandingScreenViewState, PharmacyLandingEvent>() {

    /**
     * Set when a return from another screen reloads the page, and never cleared afterwards.
     * finishActivity sends it with the FinishActivity event.
     */
    private var refreshOnFinish = false

    /**
     * When no state has been posted, this builds a default that is not loading and uses the saved
     * proxy or an empty Proxy. The default is rebuilt on every read until a state is posted.
     */
    private val currentState: LandingScreenViewState
        get() = mutableViewState.value ?: LandingScreenViewState(
            isLoading = false,
            selectedProxy = landingScreenUseCase.getSelectedProxyUser() ?: Proxy(),
            landingScreenSections = emptyList()
        )

    /**
     * Wrapping the event in SingleEvent lets the activity consume it once. While nothing observes,
     * LiveData keeps only the latest of several events.
     */
    private fun sendEvent(event: PharmacyLandingEvent) {
        mutableViewEvents.value = SingleEvent(event)
    }

    fun initOrNavigateForward(
        refillablePrescriptionsCount: Int,
        rxNumber: String?,
        isSkipPharmacyLanding: Boolean,
        gmwFlow: Boolean,
        orderId: String?,
        isMedLinkFlow: Boolean
    ) {
        // These flags are kept so later clicks can pass them on. isGMWFlow, for example, travels
        // with the transfer and recent-transfer events.
        mutableViewState.value = currentState.copy(
            skipLandingScreen = isSkipPharmacyLanding,
            isGMWFlow = gmwFlow,
            isMedListDeeplinkFlow = isMedLinkFlow
        )
        // The visit is counted on every call, including calls that jump straight to another
        // screen.
        landingScreenUseCase.setPharmacyLandingScreenVisitCounter(
            landingScreenUseCase.getPharmacyLandingScreenVisitCounter() + 1
        )
        val proxy = currentState.selectedProxy
        // Only the first match is sent: an rx number wins over an order id, which wins over the
        // medication-list flags. With none set, no event goes out. A negative count such as -1 is
        // sent as 0.
        when {
            // A proxy without a relation sends an empty string.
            rxNumber != null -> sendEvent(PharmacyLandingEvent.OpenPrescriptionDetails(rxNumber, proxy.relation.orEmpty()))
            orderId != null -> sendEvent(PharmacyLandingEvent.OpenOrderDetails(orderId, proxy))
            isMedLinkFlow || isSkipPharmacyLanding ->
                sendEvent(PharmacyLandingEvent.OpenMedicationList(refillablePrescriptionsCount.coerceAtLeast(0)))
        }
        // Runs in every branch, so the landing data loads even when a forward event was sent.
        loadLandingScreen()
    }

    private fun loadLandingScreen() {
        // Marks prescriptions as LOADING before the fetch. Content success continues to
        // loadMedicationsAndOrders, and any failure goes to handleError.
        mutableViewState.value = currentState.copy(isLoading = true, prescriptionApiStatus = PrescriptionApiStatus.LOADING)
        disposables.add(
            landingScreenUseCase.getPharmacyAemContentData().iOSubscribeMainThreadObserve()
                .subscribe({ handleAemContent(it as DataResult<*>) }, { handleError(it) })
        )
    }

    private fun handleAemContent(result: DataResult<*>) {
        // Only a Success continues the chain. A result type not listed here goes to handleError
        // with no cause, which shows the system error dialog.
        when (result) {
            is DataResult.Success -> {
                val content = result.data as LandingScreenContent.LandingScreenAemContent
                mutableViewState.value = currentState.copy(
                    pharmacyLandingScreen = content.pharmacyAemContent,
                    orderStatusAemContent = content.orderStatusContent,
                    pharmacyNotificationsBannerContent = content.pharmacyNotificationsBanner
                )
                loadMedicationsAndOrders()
            }
            is DataResult.AccessDenied -> {
                // Stops the spinner but leaves prescriptionApiStatus as LOADING.
                mutableViewState.value = currentState.copy(isLoading = false)
                sendEvent(PharmacyLandingEvent.ReloadPrescriptions) // the activity shows its access denied screen
            }
            is DataResult.Error -> handleError(result.exception)
            else -> handleError(null)
        }
    }

    private fun loadMedicationsAndOrders() {
        // The address fetch runs alongside the main load. Its result is discarded and its errors
        // go to ErrorIgnoringHandler.
        disposables.add(landingScreenUseCase.fetchUserAddress().iOSubscribeMainThreadObserve().subscribe({ }, ErrorIgnoringHandler))
        disposables.add(
            landingScreenUseCase.getMedicationsAndOrderDetails().iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    when (result) {
                        is DataResult.Success<*> -> showLandingData(result.data as LandingScreenContent.LandingScreenData)
                        is DataResult.Partial<*> -> {
                            // Partial data is still shown. A no-internet cause adds the offline
                            // event on top, and any other cause is not reported.
                            showLandingData(result.data as LandingScreenContent.LandingScreenData)
                            if (isNoInternet(result.exception)) sendEvent(PharmacyLandingEvent.NoInternetConnection)
                        }
                        is DataResult.Error -> handleError(result.exception)
                        else -> handleError(null)
                    }
                }, { handleError(it) })
        )
    }

    private fun showLandingData(data: LandingScreenContent.LandingScreenData) {
        // Any other medication data type counts as having no prescriptions.
        val medications = data.medicationListData as? MedicationListDataType.MedicationsListData
        val state = currentState.copy(
            isLoading = false,
            selectedProxy = landingScreenUseCase.getSelectedProxyUser() ?: currentState.selectedProxy,
            landingScreenData = data,
            prescriptionApiStatus = data.prescriptionApiStatus,
            isOrderStatusApiFailed = data.orderStatusApiFailed,
            hasPrescriptions = !medications?.prescriptionDetailsList.isNullOrEmpty()
        )
        // Sections are built from the new state so they use this load's data. currentState would
        // still hold the previous load.
        mutableViewState.value = state.copy(landingScreenSections = buildSections(state))
    }

    private fun buildSections(state: LandingScreenViewState): List<ViewTypeItem> {
        // Without landing content the screen has no rows, even if the data loaded.
        val content = state.pharmacyLandingScreen ?: return emptyList()
        val data = state.landingScreenData as? LandingScreenContent.LandingScreenData
        val sections = mutableListOf<ViewTypeItem>()
        if (landingScreenUseCase.shouldShowProxySwitcher()) {
            val name = state.selectedProxy.name.orEmpty()
            // The label is the content's dropdown label, a space, then the name. For example,
            // label L and name N give "L N".
            sections.add(ProxySwitcherItemState(ProxyPickerData(name, "${content.proxyDropDownLabel} $name", state.isBlueTheme)))
        }
        val actionItems = buildActionItems(content, data, state.orderStatusAemContent)
        // Action rows are framed by rounded top and bottom rows, with a title row between them.
        // The single-item message is used only when exactly one action row exists. For example,
        // one refill row plus two orders makes three rows and selects the multiple message.
        if (actionItems.isNotEmpty()) {
            sections.add(TopRoundedItemState())
            val title = if (actionItems.size == 1) content.singleItemAttentionMsg else content.multipleItemsAttentionMsg
            sections.add(ActionItemsTitleItemState(title))
            sections.addAll(actionItems)
            sections.add(BottomRoundedItemState())
        }
        val banner = state.pharmacyNotificationsBannerContent
        // The banner needs the data flag, banner content and no dismissal. Once dismissed it stays
        // hidden for the rest of this view model's life, even across reloads.
        if (data?.showPharmacyNotificationsBanner == true && banner != null && !state.isPharmacyNotificationsBannerDismissed) {
            sections.add(PharmacyNotificationsBannerItemState(banner.title, banner.subTitle, banner.buttonTitle, banner.closeAccessLabel))
        }
        val rttBanner = content.remindersToTakeBannerLandingScrren
        // This banner has no dismissed flag in state. Its close handler removes the row directly,
        // and a later rebuild restores it if the data still asks for it.
        if (data?.showRemindersToTakeReminderBanner == true && rttBanner != null) {
            sections.add(AvailableToRemindersToTakeBannerItemState(rttBanner.title, rttBanner.subTitle, rttBanner.buttonTitle, rttBanner.chevronAccessLabel))
        }
        // Entry rows follow the banners, and the bottom links come last.
        sections.addAll(buildEntrySections(content))
        sections.addAll(buildBottomEntries(content))
        return sections
    }

    private fun buildActionItems(content: PharmacyLandingScreen, data: LandingScreenContent.LandingScreenData?, orderStatusContent: OrderStatusContent?): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        val medications = data?.medicationListData as? MedicationListDataType.MedicationsListData
        // canOrderRx selects the orderable prescriptions. One row sums them up, using the first as
        // its prescription and the size as the count. For example, three refillable prescriptions
        // give count "3" and the multiple-rx labels. The row also requires readyToFill content and
        // the refill entitlement.
        val refillable = medications?.prescriptionDetailsList?.filter { it.canOrderRx() }.orEmpty()
        val readyToFill = content.readyToFill
        if (refillable.isNotEmpty() && readyToFill != null && landingScreenUseCase.isEntitledForPharmacyRefills()) {
            val single = refillable.size == 1
            items.add(
                RefillablePrescriptionsActionItemState(
                    prescriptionDetail = refillable.first(),
                    title = readyToFill.title,
                    subTitle = readyToFill.subTitle,
                    count = refillable.size.toString(),
                    badgeAccessLabel = if (single) readyToFill.singleRxBadgeAccessLabel else readyToFill.multipleRxBadgeAccessLabel,
                    chevronAccessLabel = if (single) readyToFill.singleRxChevronAccessLabel else readyToFill.multipleRxChevronAccessLabel
                )
            )
        }
        // The order data is a pair: the orders, and a map from order number to subtitle. This cast
        // checks only that the second value is a Map.
        @Suppress("UNCHECKED_CAST")
        val subtitles = data?.orderStatusData?.second as Map<String?, String?>?
        val labels = content.orderStatus
        // Each order gets its own row with count "1". Items that are not OrderDetail, or that have
        // no order number, are skipped.
        data?.orderStatusData?.first?.filterIsInstance<OrderDetail>()?.forEach { order ->
            val orderNumber = order.orderNumber ?: return@forEach
            // Any status other than issue, on hold or ready for pickup, including null, uses the
            // shipped badge label.
            val badge = when (order.digitalOrderStatus) {
                OrderStatus.ISSUEWITHORDER.status -> labels?.singleIssueWithOrderBadgeAccessLabel
                OrderStatus.ON_HOLD.status -> labels?.singleOrderOnHoldBadgeAccessLabel
                OrderStatus.READYFORPICKUP.status -> labels?.singleReadyForPickupBadgeAccessLabel
                else -> labels?.singleShippedBadgeAccessLabel
            }
            items.add(
                OrderActionItemState(
                    digitalOrderStatus = order.digitalOrderStatus,
                    // the status's title in the order status content, as the order list shows it
                    title = orderStatusContent?.digitalOrderStatusMap?.get(order.status(landingScreenUseCase.isMocaEnabled()))?.title ?: order.digitalOrderStatus,
                    subTitle = subtitles?.get(orderNumber),
                    count = "1",
                    orderNumber = orderNumber,
                    badgeAccessLabel = badge,
                    chevronAccessLabel = labels?.singleOrderChevronAccessLabel,
                    orderDetail = order
                )
            )
        }
        return items
    }

    private fun buildEntrySections(content: PharmacyLandingScreen): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        // Each entry appears only when its content exists and its check passes. takeIf runs only
        // on present content, so the check is skipped when the content is missing.
        content.medicationList?.takeIf { landingScreenUseCase.isEntitledForMedicationList() }?.let {
            items.add(MedicationListEntryItemState(title = it.title, subTitle = it.subTitle, accessLabel = it.accessLabel))
        }
        content.recentOrders?.takeIf { landingScreenUseCase.isEntitledForOrderStatus() }?.let {
            items.add(RecentOrderEntryItemState(title = it.title, subTitle = it.subTitle, accessLabel = it.accessLabel))
        }
        content.recentRxTransfers?.takeIf { landingScreenUseCase.showRecentRxTransfers() }?.let {
            items.add(RecentTransfersEntryItemState(title = it.title, subTitle = it.subTitle, accessLabel = it.accessLabel))
        }
        content.refillReminders?.takeIf { landingScreenUseCase.shouldShowRefillReminderSection() }?.let {
            items.add(RefillReminderEntryItemState(title = it.title, subTitle = it.subTitle, accessLabel = it.accessLabel))
        }
        content.remindersToTake?.takeIf { landingScreenUseCase.shouldShowRemindersToTakeSection() }?.let {
            items.add(RemindersToTakeItemState(title = it.title, subTitle = it.subTitle, accessLabel = it.accessLabel))
        }
        // Chat needs both the entitlement and the chat switch.
        content.chatWithKP?.takeIf {
            landingScreenUseCase.isEntitledForChatWithPharmacy() && landingScreenUseCase.isChatWithKpEnabled()
        }?.let {
            items.add(ChatWithPharmacyEntryItemState(title = it.title, subTitle = it.subTitle, accessLabel = it.accessLabel))
        }
        return items
    }

    private fun buildBottomEntries(content: PharmacyLandingScreen): List<ViewTypeItem> {
        val items = mutableListOf<ViewTypeItem>()
        // Pharmacy locator and find-by-rx need only their content. The other bottom links also
        // need a check.
        content.findPharmacy?.let { items.add(PharmacyLocatorEntryItemState(title = it.title, accessLabel = it.accessLabel)) }
        content.findbyRx?.let { items.add(FindByRxEntryItemState(title = it.title, accessLabel = it.accessLabel)) }
        content.transferRx?.takeIf { landingScreenUseCase.isEntitledForTransferRx() }?.let {
            items.add(TransferRxEntryItemState(title = it.title, accessLabel = it.accessLabel))
        }
        content.managePaymentMethods?.takeIf { landingScreenUseCase.isEntitledForTempusWebview() }?.let {
            items.add(ManagePaymentMethodEntryItemState(title = it.title, accessLabel = it.accessLabel))
        }
        content.hormonalContraception?.takeIf { landingScreenUseCase.isBirthControlEntryPointVisible() }?.let {
            items.add(BirthControlPillsEntryItemState(title = it.title, accessLabel = it.accessLabel))
        }
        return items
    }

    /**
     * Only a RemoteApiException flagged NO_INTERNET counts. A null error or any other error gives
     * false.
     */
    private fun isNoInternet(error: Throwable?): Boolean =
        error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET

    private fun handleError(error: Throwable?) {
        // A null error logs "null" as the message.
        logger.e("Pharmacy:LandingScreenViewModel", "landing screen load failed: ${error?.message}")
        // Every failure clears loading and marks prescriptions FAILED before the event is sent.
        mutableViewState.value = currentState.copy(isLoading = false, prescriptionApiStatus = PrescriptionApiStatus.FAILED)
        if (isNoInternet(error)) {
            sendEvent(PharmacyLandingEvent.NoInternetConnection)
        } else {
            sendEvent(PharmacyLandingEvent.ShowSystemErrorDialog(true))
        }
    }

    fun triggerQualtricsEvent() {
        @Suppress("UNCHECKED_CAST")
        val properties = landingScreenUseCase.getQualtricsProperties() as List<Pair<String, String>>
        qualtricsManager.initQualtricsWithInterceptType(InterceptType.PHARMACY_SURVEY_ID, properties, null)
    }

    fun handleNavigationFromOtherScreens(
        navigationFlow: LandingScreenNavigationFlow?,
        isL1TakeOverDismissed: Boolean? = null,
        prescriptionApiStatus: PrescriptionApiStatus? = null,
        hasUserTappedGoBackHome: Boolean = false
    ) {
        // Going back home takes precedence over every flow and skips the reload.
        if (hasUserTappedGoBackHome) {
            sendEvent(PharmacyLandingEvent.NavigateBack)
            return
        }
        when (navigationFlow) {
            LandingScreenNavigationFlow.ADD_MORE_PRESCRIPTIONS -> sendEvent(PharmacyLandingEvent.OpenMedicationList())
            LandingScreenNavigationFlow.L1_TAKE_OVER_WITH_SNACK_BAR -> {
                // The snackbar needs loaded banner content and a takeover that was not dismissed.
                // A null dismissed flag counts as not dismissed.
                val banner = currentState.pharmacyNotificationsBannerContent
                if (isL1TakeOverDismissed != true && banner != null) {
                    sendEvent(PharmacyLandingEvent.ShowNotificationSnackBar(Pair(banner.title, banner.buttonTitle)))
                }
            }
            null -> Unit
            else -> {
                // Any other flow reloads the page and marks it for refresh on finish. A passed
                // status is posted first, then loadLandingScreen replaces it with LOADING.
                refreshOnFinish = true
                if (prescriptionApiStatus != null) {
                    mutableViewState.value = currentState.copy(prescriptionApiStatus = prescriptionApiStatus)
                }
                loadLandingScreen()
            }
        }
    }

    fun setAppFromBackground(isApplicationInBackground: Boolean) {
        mutableViewState.value = currentState.copy(isApplicationInBackground = isApplicationInBackground)
    }

    fun checkForDefaultAddressState() {
        disposables.add(
            landingScreenUseCase.checkForDefaultAddressState().iOSubscribeMainThreadObserve()
                .subscribe({ mutableViewState.value = currentState.copy(defaultStateUpdated = it is DataResult.Success<*>) }, ErrorIgnoringHandler)
        )
    }

    fun cancelDownload() {
        disposables.add(locationDbDownloadService.cancelDownload().subscribe({ }, ErrorIgnoringHandler))
    }

    fun handleDeepLinking(relationship: String?, internalUrl: String?) {
        // The proxy changes only when a relationship that differs from the selected one is given.
        if (relationship != null && relationship != currentState.selectedProxy.relationshipId) {
            handleProxyChange(relationship)
        }
    }

    fun handleProxyChange(relId: String) {
        // The proxy is saved first so getSelectedProxyUser returns it. If that returns null, the
        // previous proxy stays.
        landingScreenUseCase.saveSelectedProxy(relId)
        mutableViewState.value = currentState.copy(
            selectedProxy = landingScreenUseCase.getSelectedProxyUser() ?: currentState.selectedProxy
        )
        // Reloads content, prescriptions and orders for the new proxy.
        loadLandingScreen()
    }

    fun recordSnackBarDismissEvent() {
        analyticsManager.recordClickEvent("pharmacy:notifications snackbar:dismiss")
    }

    fun recordSnackBarLinkClicked() {
        analyticsManager.recordClickEvent("pharmacy:notifications snackbar:settings")
    }

    fun finishActivity() {
        // Carries the latest prescription status and whether a return flow reloaded the page.
        sendEvent(PharmacyLandingEvent.FinishActivity(currentState.prescriptionApiStatus, refreshOnFinish))
    }

    fun navigateToChatWithKp(isCalledFromPharmacy: Boolean) {
        val proxy = currentState.selectedProxy
        when {
            // From outside the pharmacy, an active local chat session only refreshes the screen.
            // Otherwise members with an active proxy pick a proxy first, and everyone else opens
            // chat directly.
            !isCalledFromPharmacy && activeChatUseCase.isChatLocalSessionActive() -> sendEvent(PharmacyLandingEvent.RefreshScreen)
            landingScreenUseCase.hasActiveProxy() -> sendEvent(
                PharmacyLandingEvent.LaunchChatProxyPicker(
                    ChatWithKPEntryTypes.Pharmacy,
                    proxy.relationshipId.orEmpty(),
                    currentState.pharmacyLandingScreen?.chatWithKP?.title.orEmpty()
                )
            )
            else -> sendEvent(PharmacyLandingEvent.LaunchChatWithKp(landingScreenUseCase.getMemberServiceChatNavigation()))
        }
    }

    fun recordAnalyticClickEventWithRegion(eventName: String) {
        // Without a region, the event is recorded with a null region code.
        analyticsManager.recordClickEventWithRegion(eventName, sessionManager.getLoggedInUserRegion()?.kpRegionCode)
    }

    /**
     * The second value is the index of the last visible row. A negative value such as -1, or an
     * empty row list, does nothing.
     */
    fun recordScrollAnalytics(visiblePositions: Pair<Int, Int>) {
        val state = currentState
        val sections = state.landingScreenSections
        val lastVisible = visiblePositions.second
        if (lastVisible < 0 || sections.isEmpty()) return
        // The middle section ends at the last row matching VisibleSectionPredicate. If no row
        // matches, indexOfLast gives -1 and the middle event never fires.
        val lastMiddle = sections.indexOfLast(VisibleSectionPredicate)
        var newState = state
        // Each event fires once per view model, because the viewed flags carry into every later
        // copy. For example, with 10 rows and the last middle row at 6, a last visible index of 7
        // records the middle event, and an index of 9 then records the bottom event.
        if (!state.middleSectionViewed && lastMiddle in 0..lastVisible) {
            analyticsManager.recordClickEvent("pharmacy:landing:middle section viewed")
            newState = newState.copy(middleSectionViewed = true)
        }
        if (!state.bottomSectionViewed && lastVisible >= sections.size - 1) {
            analyticsManager.recordClickEvent("pharmacy:landing:bottom section viewed")
            newState = newState.copy(bottomSectionViewed = true)
        }
        // Posts only when a flag changed. The identity check means an unchanged scroll posts
        // nothing.
        if (newState !== state) mutableViewState.value = newState
    }

    /**
     * Chat is routed through navigateToChatWithKp as a call from outside the pharmacy, so an
     * active local session only refreshes the screen.
     */
    fun onEntrySectionClicked(itemState: EntrySectionItemState) {
        val state = currentState
        when (itemState) {
            is MedicationListEntryItemState -> sendEvent(PharmacyLandingEvent.OpenMedicationList())
            is RecentOrderEntryItemState ->
                sendEvent(PharmacyLandingEvent.OpenDigitalOrderStatus(null, state.selectedProxy, state.isOrderStatusApiFailed))
            is RecentTransfersEntryItemState -> sendEvent(
                PharmacyLandingEvent.LaunchRecentRxTransfers(
                    isGmwFlow = state.isGMWFlow,
                    recentlyTransferredMessageIds = landingScreenUseCase.getRecentlyTransferredMessageIds()
                )
            )
            is RefillReminderEntryItemState ->
                sendEvent(PharmacyLandingEvent.LaunchManageRefillReminders(state.hasPrescriptions, state.selectedProxy))
            is RemindersToTakeItemState -> sendEvent(PharmacyLandingEvent.OpenPharmacyMenu) // the activity opens the reminders history (LaunchEmptyActivity)
            is ChatWithPharmacyEntryItemState -> navigateToChatWithKp(false)
        }
    }

    fun onBottomEntryLinkClicked(itemState: BottomEntryItemState) {
        val state = currentState
        when (itemState) {
            is PharmacyLocatorEntryItemState -> sendEvent(
                PharmacyLandingEvent.LaunchPharmacyLocator(
                    regionOfMembership = sessionManager.getLoggedInUserRegion()?.kpRegionCode.orEmpty(),
                    spduTimeDisclaimerText = null
                )
            )
            is FindByRxEntryItemState -> sendEvent(PharmacyLandingEvent.OpenOrderHistory)
            is TransferRxEntryItemState -> sendEvent(PharmacyLandingEvent.LaunchTransferRx(state.selectedProxy.isSelf, state.isGMWFlow))
            is ManagePaymentMethodEntryItemState -> sendEvent(PharmacyLandingEvent.OpenRefillFlow)
            is BirthControlPillsEntryItemState -> sendEvent(PharmacyLandingEvent.ShowProgress)
        }
    }

    /**
     * A refill row's count string is parsed back into a number, and text that is not a number
     * gives 0. For example, "3" opens the list with 3.
     */
    fun onActionItemClicked(itemState: LandingScreenCountItemState) {
        when (itemState) {
            is RefillablePrescriptionsActionItemState -> sendEvent(
                PharmacyLandingEvent.OpenMedicationList(itemState.count.toIntOrNull() ?: 0, isActionItemClicked = true)
            )
            is OrderActionItemState -> sendEvent(PharmacyLandingEvent.OpenOrderDetails(itemState.orderNumber, currentState.selectedProxy))
            is ReadyForPickupActionItemState -> sendEvent(
                PharmacyLandingEvent.LaunchOrderDetailsWithQrCode(
                    itemState.qrCodeWebViewTitle.orEmpty(),
                    landingScreenUseCase.getReadyForPickupQrCodeUrl(itemState.nhinId)
                )
            )
        }
    }

    fun onPharmacyNotificationsTurnOnClick() {
        // Only a Success result dismisses the banner, as a close would. Any other result, or an
        // error, shows the error dialog with false.
        disposables.add(
            landingScreenUseCase.turnOnPharmacyNotifications().iOSubscribeMainThreadObserve()
                .subscribe({ turnedOn ->
                    if (turnedOn is DataResult.Success<*>) onPharmacyNotificationBannerDismissed() else sendEvent(PharmacyLandingEvent.ShowSystemErrorDialog(false))
                }, { sendEvent(PharmacyLandingEvent.ShowSystemErrorDialog(false)) })
        )
    }

    fun onPharmacyNotificationBannerDismissed() {
        // Records the dismissal in the use case, then rebuilds the rows from a state marked
        // dismissed, so the banner stays out on later rebuilds.
        landingScreenUseCase.setPharmacyBannerDismissedDateAndCount()
        val state = currentState.copy(isPharmacyNotificationsBannerDismissed = true)
        mutableViewState.value = state.copy(landingScreenSections = buildSections(state))
    }

    fun openProxyUserPicker() {
        // A missing relationship id is sent as an empty string.
        sendEvent(PharmacyLandingEvent.ShowProxyScreen(currentState.selectedProxy.relationshipId.orEmpty()))
    }

    fun onReminderToTakeTakeBannerCloseClicked() {
        // Today's date in MM/dd/yyyy form, using the US locale.
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())
        landingScreenUseCase.setReminderToTakeBannerDismissedAndDate(today, true)
        val state = currentState
        // Removes only the banner row, with no rebuild, so the other rows keep their current
        // states.
        mutableViewState.value = state.copy(
            landingScreenSections = state.landingScreenSections.filterNot { it is AvailableToRemindersToTakeBannerItemState }
        )
    }

    fun openMedicationScreen() {
        sendEvent(PharmacyLandingEvent.OpenMedicationList())
    }
}
