/*
 * Drives the prescription details screen. initialise loads the prescription by rx number, then
 * chains the refill reminder and reminders-to-take lookup. showDetails turns that result into the
 * row list held in the view state. The loaded prescription, its reminder data, the relation and
 * the auto-refill flag are kept in fields, so reload can run initialise again after a change made
 * on the server. Row clicks either become one-shot SingleEvent values for the activity or start a
 * use-case call. Such a call sets isLoading, then either reloads or patches the list; on failure
 * it clears the loader and raises ShowErrorDialog(false).
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptiondetails.usecase.models.RxDetailModel
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.prescriptiondetails.view.model.getPrescriptionDetailsContentModel
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptions365ItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusBannerItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescribedByItemState
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent

/**
 * The prescription details screen: loads one prescription from the local store with its refill
 * reminder, reminders-to-take and auto-refill data through the details use case, builds the rows
 * from them and turns the rows' clicks into cart, enrollment and reminder updates or into events
 * for the activity.
 */
class PrescriptionDetailViewModel(
    private val prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val pharmacyApiStatusObservables: PharmacyApiStatusObservables,
    val logger: KaiserDeviceLog,
    private val medicationListUseCase: MedicationListUseCase,
    private val pharmacyUseCase: PharmacyUseCases
) : BaseViewModel2<PrescriptionDetailsViewState, PrescriptionDetailsViewEvent>() {

    /**
     * Set inside the load chain before the reminder lookup starts. Most click handlers return
     * early while it is null, that is, before the first load has delivered details.
     */
    private var prescription: PrescriptionDetails? = null
    /**
     * The last reminder data shown. onManageCartClicked rebuilds the rows from it without reading
     * the server again.
     */
    private var refillReminderData: PrescriptionRefillReminderData? = null
    /**
     * Kept from initialise so that reload asks for the same member's reminder data.
     */
    private var relation: String? = null
    /**
     * Only the load started by initialise with true moves focus to the auto-refill row. reload
     * passes false, so later reloads don't jump.
     */
    private var isFromAutoRefillFlow = false

    /**
     * Falls back to a default state before anything was posted, so copy always has a base. Each
     * read takes the latest posted value, so successive copies in one method build on each other.
     */
    private val currentState: PrescriptionDetailsViewState
        get() = mutableViewState.value ?: PrescriptionDetailsViewState()

    /**
     * Each event is wrapped in SingleEvent so the receiver can consume it once.
     */
    private fun sendEvent(event: PrescriptionDetailsViewEvent) {
        mutableViewEvents.value = SingleEvent(event)
    }

    fun initialise(rxNumber: String, relation: String?, isFlowFromOrderDetails: Boolean, isFromAutoRefillFlow: Boolean) {
        this.relation = relation
        this.isFromAutoRefillFlow = isFromAutoRefillFlow
        // The loader stays on until onDetailsLoaded or onLoadFailed clears it; the order-details
        // flag is kept in state for reload.
        mutableViewState.value = currentState.copy(isLoading = true, isFlowForOrderDetails = isFlowFromOrderDetails)
        disposables.add(
            prescriptionDetailUseCase.getPrescriptionDetails(rxNumber)
                .flatMap { details ->
                    prescription = details
                    // The reminder lookup needs the loaded details and the relation, so it starts
                    // only after the prescription read succeeds.
                    prescriptionDetailUseCase.getPrescriptionRefillReminderAndReminderToTakeData(details, relation)
                }.iOSubscribeMainThreadObserve()
                .subscribe({ result -> onDetailsLoaded(result) }, { error -> onLoadFailed(error) })
        )
    }

    /**
     * Any result is shown. Success uses its data, and Partial uses its data when present. Anything
     * else falls back to reminder data built from the prescription alone, so a failed reminder
     * lookup still shows the prescription.
     */
    private fun onDetailsLoaded(result: DataResult<PrescriptionRefillReminderData>) {
        // prescription is set in the chain before this result arrives; if it is null, nothing is
        // drawn.
        val details = prescription ?: return
        val data = when (result) {
            is DataResult.Success -> result.data
            is DataResult.Partial -> result.data ?: PrescriptionRefillReminderData(details)
            else -> PrescriptionRefillReminderData(details)
        }
        refillReminderData = data
        // The banner flag is carried over from state, so the true set by
        // updateAutoRefillStatusBanner survives the reload it starts.
        showDetails(data, currentState.wantToShowAutoRefillStatusBanner)
        if (isFromAutoRefillFlow) {
            // The row is searched in the list just built. With no auto-refill row the index is -1
            // and no focus event is sent.
            val index = currentState.detailList.indexOfFirst { it is AutoRefillStatusItemState }
            if (index >= 0) sendEvent(PrescriptionDetailsViewEvent.TriggerAutoRefillSectionFocus(index, true))
        }
    }

    /**
     * Handles a failed prescription read or reminder chain. A RemoteApiException with NO_INTERNET
     * shows the no-network screen; anything else shows ShowErrorDialog(true), while the action
     * failures below pass false.
     */
    private fun onLoadFailed(error: Throwable) {
        mutableViewState.value = currentState.copy(isLoading = false)
        logger.e("Pharmacy:PrescriptionDetailViewModel", "Prescription details failed: ${error.message}")
        if (error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET) {
            sendEvent(PrescriptionDetailsViewEvent.ShowNoNetwork(true))
        } else {
            sendEvent(PrescriptionDetailsViewEvent.ShowErrorDialog(true))
        }
    }

    private fun showDetails(data: PrescriptionRefillReminderData, showAutoRefillBanner: Boolean) {
        val details = data.prescriptionDetails
        // The rx detail model supplies the reminder flag and the cart status that the row builder
        // needs.
        val rxDetailModel = prescriptionDetailUseCase.getRxDetailModel(details)
        val contentModel = getPrescriptionDetailsContentModel(
            ContentValuesUtil.getPrescriptionDetailsScreenResponse(), details, logger
        )
        val list = getItemStatesWithRefillReminder(
            data, rxDetailModel.isReminderEnabled, rxDetailModel.cartStatus, data.isGetScheduleSuccess,
            rxDetailModel, details.isChecked, logger, prescriptionDetailUseCase, contentModel, showAutoRefillBanner
        )
        // One state write replaces the rows, clears the loader and keeps the data shown for later
        // rebuilds.
        mutableViewState.value = currentState.copy(
            isLoading = false,
            detailList = list,
            contentItemState = contentModel,
            drugName = details.medicineName,
            prescriptionRefillReminderData = data,
            wantToShowAutoRefillStatusBanner = showAutoRefillBanner
        )
    }

    /**
     * Reruns initialise with the same rx number, relation and order-details flag, and with
     * auto-refill focus off. Before the first load it does nothing.
     */
    private fun reload() {
        val details = prescription ?: return
        initialise(details.rxNumber, relation, currentState.isFlowForOrderDetails, false)
    }

    fun recordScreenAnalytics(category: String, screenName: String) {
        analyticsManager.recordScreenView("$category:$screenName", category)
    }

    fun recordBackButtonClick() {
        analyticsManager.recordClickEvent("pharmacy:prescription details:back")
    }

    fun recordRefillReminderToggleEvent() {
        analyticsManager.recordClickEvent("pharmacy:prescription details:refill reminder toggle")
    }

    fun onBackPressed() {
        sendEvent(PrescriptionDetailsViewEvent.FinishScreen)
    }

    /**
     * The use case decides from the current cart status whether to add or remove. Access denied
     * and a full cart only show dialogs. Any other answer redraws the rows and stores the answer
     * as the cart button's text, with the banner visible.
     */
    fun onManageCartClicked(itemState: ManageCartItemState) {
        val details = itemState.prescriptionDetails
        val isInCart = prescriptionDetailUseCase.getCartStatusForSelectedRxNumber(details)
        when (val event = prescriptionDetailUseCase.manageCart(isInCart, details)) {
            PrescriptionDialogEvent.ACCESS_DENIED -> sendEvent(PrescriptionDetailsViewEvent.ShowAccessDeniedDialog)
            PrescriptionDialogEvent.SHOPPING_CART_FULL -> sendEvent(PrescriptionDetailsViewEvent.ShowShoppingCartFull)
            else -> {
                if (event == PrescriptionDialogEvent.REMOVE_FROM_CART) {
                    analyticsManager.recordEvent(
                        "pharmacy:prescription details:add to cart",
                        prescriptionDetailUseCase.getAddToCartButtonClickAnalyticsData(
                            "pharmacy:prescription details", details, prescriptionDetailUseCase.phoneNumber
                        )
                    )
                }
                // Rows are rebuilt from the kept reminder data without a server read, so the row
                // builder reads the cart status again.
                refillReminderData?.let { showDetails(it, currentState.wantToShowAutoRefillStatusBanner) }
                // Written after showDetails, so this copy builds on that state write.
                mutableViewState.value = currentState.copy(buttonTextAddToCartOrRemoveFromCart = event, isBannerVisible = true)
            }
        }
    }

    fun pharmacyCountClick() {
        sendEvent(PrescriptionDetailsViewEvent.NavigateToCheckout)
    }

    fun onTrackingClick(trackingLink: String?) {
        sendEvent(PrescriptionDetailsViewEvent.ShowBrowser(trackingLink))
    }

    fun onMoreRxAppearanceClick(prescriptionDetails: PrescriptionDetails) {
        sendEvent(PrescriptionDetailsViewEvent.MoreRxAppearanceClick(prescriptionDetails))
    }

    fun onDrugInfoClick(prescriptionDetails: PrescriptionDetails, title: String?) {
        // With no encyclopedia url for the prescription nothing opens; a null title becomes empty
        // text.
        val url = prescriptionDetailUseCase.getDrugEncyclopediaUrl(prescriptionDetails) ?: return
        sendEvent(PrescriptionDetailsViewEvent.OpenEncyclopediaUrl(title.orEmpty(), url))
    }

    fun onDrugImageClick(lastDispensedRxInfo: LastDispensedRxInfo?, drugName: String?) {
        // Without dispensed-image info no zoom is shown; a null drug name becomes empty text.
        lastDispensedRxInfo ?: return
        sendEvent(PrescriptionDetailsViewEvent.ShowZoomImage(lastDispensedRxInfo, drugName.orEmpty()))
    }

    fun onHowCopayCalculatedLinkClick() {
        sendEvent(PrescriptionDetailsViewEvent.ShowCopayCalculationDetail)
    }

    fun onLearnMoreAutoRefillClick() {
        sendEvent(PrescriptionDetailsViewEvent.ShowLearnMoreAutoRefill)
    }

    fun onShowAutoRefillClick(prescriptionDetails: PrescriptionDetails) {
        sendEvent(PrescriptionDetailsViewEvent.LaunchAutoRefillSetup(arrayListOf(prescriptionDetails)))
    }

    fun onManageNotificationClicked() {
        sendEvent(PrescriptionDetailsViewEvent.NavigateToNotificationChannel)
    }

    fun navigateToNotification() {
        sendEvent(PrescriptionDetailsViewEvent.NavigateToNotificationChannel)
    }

    fun navigateToUpdateMobileNumber() {
        // Before the first load there is no rx number to pass, so nothing is sent.
        prescription?.let { sendEvent(PrescriptionDetailsViewEvent.NavigateToNewMobileNumber(it.rxNumber)) }
    }

    /** The auto-refill banner is dismissed: its row leaves the list. */
    fun onBannerDismiss() {
        // The flag is cleared as well, so later rebuilds through showDetails leave the banner row
        // out.
        mutableViewState.value = currentState.copy(
            wantToShowAutoRefillStatusBanner = false,
            detailList = currentState.detailList.filterNot { it is AutoRefillStatusBannerItemState }
        )
    }

    /** Back from the auto-refill setup: the prescription is read again with the status banner on top. */
    fun updateAutoRefillStatusBanner() {
        // Set before reload so that showDetails reads the flag from state and includes the banner
        // row.
        mutableViewState.value = currentState.copy(wantToShowAutoRefillStatusBanner = true)
        reload()
    }

    /**
     * Routes a tapped link by the open tag it matched. Phone tags open the call dialog and the
     * tracking tag opens the prescription's tracking url. The department tag opens a pharmacy
     * screen, and any other tag is only logged.
     */
    fun setNavigationEvents(orderStatusDetail: String, dispenseLocationCode: String, tappableHtmlText: TappableHtmlText) {
        when (tappableHtmlText.matchedOpenTag) {
            tappableHtmlText.telOpenTag, tappableHtmlText.dtelOpenTag ->
                sendEvent(PrescriptionDetailsViewEvent.ShowPhoneCallDialog(tappableHtmlText))
            tappableHtmlText.trlOpenTag -> sendEvent(PrescriptionDetailsViewEvent.ShowBrowser(prescription?.trackingUrl))
            tappableHtmlText.deptLinkOpenTag -> {
                // An unknown dispense location shows the error dialog. A prescription whose
                // isFillable is false goes to the pickup store. Any other case, including a null
                // prescription, goes to the pharmacy detail.
                val department = prescriptionDetailUseCase.findDepartment(dispenseLocationCode)
                if (department == null) {
                    sendEvent(PrescriptionDetailsViewEvent.ShowErrorDialog(false))
                } else if (prescription?.isFillable == false) {
                    sendEvent(PrescriptionDetailsViewEvent.NavigateToPickUpStore(department))
                } else {
                    sendEvent(PrescriptionDetailsViewEvent.NavigateToNewPharmacyDetail(department))
                }
            }
            else -> logger.d("Pharmacy:PrescriptionDetailViewModel", "No link in $orderStatusDetail")
        }
    }

    /**
     * Sets enrollment on the server and writes it locally only when the server answered Success.
     * It then updates the in-memory prescription and patches the list instead of reloading.
     */
    fun updateAutoRefillEnrollment(isChecked: Boolean) {
        val details = prescription ?: return
        mutableViewState.value = currentState.copy(isLoading = true)
        disposables.add(
            prescriptionDetailUseCase.setAutoRefillEnrollmentStatus(details, isChecked)
                .flatMap { result ->
                    if (result is DataResult.Success<*>) {
                        // map { result } passes the server's Success on after the local write
                        // finishes, so the subscriber sees the same result.
                        prescriptionDetailUseCase.updateAutoRefillEnrollmentStatusInLocalDb(details.rxNumber, isChecked).map { result }
                    } else {
                        Single.just(result)
                    }
                }.iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    if (result is DataResult.Success<*>) {
                        // The kept prescription is changed in place, so the rx detail model built
                        // next shows the new enrollment.
                        details.isAutoRefillEnrolled = isChecked
                        // Publishes SUCCESS on the shared pharmacy status observables for anything
                        // listening.
                        pharmacyApiStatusObservables.sendPrescriptionApiStatusUpdate(PrescriptionApiStatus.SUCCESS)
                        updateListAfterEnrollment(prescriptionDetailUseCase.getRxDetailModel(details))
                    } else {
                        mutableViewState.value = currentState.copy(isLoading = false)
                        sendEvent(PrescriptionDetailsViewEvent.ShowErrorDialog(false))
                    }
                }, { onActionFailed() })
        )
    }

    /**
     * The list is patched through the state's updateListWithAutoRefillOptedStatus with the new
     * model, and the loader is cleared in the same write.
     */
    private fun updateListAfterEnrollment(rxDetailModel: RxDetailModel) {
        val state = currentState
        val list = state.updateListWithAutoRefillOptedStatus(rxDetailModel, state.detailList, prescription?.isChecked, logger)
        mutableViewState.value = state.copy(isLoading = false, detailList = list)
    }

    fun updateRefillReminderEnrollment(
        prescriptionDetails: PrescriptionDetails,
        isChecked: Boolean,
        isUnchanged: Boolean,
        isGetScheduleSuccess: Boolean
    ) {
        // When the caller reports no change, no request is made and the loader stays off.
        if (isUnchanged) return
        mutableViewState.value = currentState.copy(isLoading = true)
        disposables.add(
            prescriptionDetailUseCase.updateRefillReminderEnrollment(prescriptionDetails, isChecked)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    if (result is DataResult.Success<*>) {
                        // Success reloads everything, so the rows show the reminder state as read
                        // back.
                        reload()
                    } else {
                        mutableViewState.value = currentState.copy(isLoading = false)
                        sendEvent(PrescriptionDetailsViewEvent.ShowErrorDialog(false))
                    }
                }, { onActionFailed() })
        )
    }

    /**
     * Turning reminders to take on needs the device's reminder notifications; without them the
     * member is sent to the notification settings. With no reminder set yet, the reminder method
     * is asked first; otherwise the prescription's reminder is switched on or off on the server
     * and the schedules are handed to the notification worker.
     */
    fun onRemindersToTakeToggleClick(isChecked: Boolean, itemState: PrescribedByItemState) {
        val details = itemState.prescriptionDetails
        val reminder = itemState.remindersLocalModel
        // Checked first, so a member without reminder notifications is sent toward settings before
        // any reminder method is asked. The dialog carries the navigation event it leads to.
        if (isChecked && !prescriptionDetailUseCase.isReminderToTakeNotificationEnabled()) {
            sendEvent(PrescriptionDetailsViewEvent.ShowCustomErrorDialog(PrescriptionDetailsViewEvent.NavigateToNotificationChannel))
            return
        }
        // Only turning on without a stored reminder asks for the method; turning off goes to the
        // server even with no reminder.
        if (isChecked && reminder == null) {
            sendEvent(PrescriptionDetailsViewEvent.OpenReminderMethod(details))
            return
        }
        mutableViewState.value = currentState.copy(isLoading = true)
        // On success, elements of type RttScheduleUserPreference in the result list are sent for
        // scheduling before the reload. Data that isn't a list sends no schedule event but still
        // reloads.
        disposables.add(
            prescriptionDetailUseCase.updateReminderToTakeRxLevelStatus(details, isChecked, reminder)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    if (result is DataResult.Success<*>) {
                        (result.data as? List<*>)?.filterIsInstance<RttScheduleUserPreference>()
                            ?.let { sendEvent(PrescriptionDetailsViewEvent.ScheduleRemindersToTakeNotification(it)) }
                        reload()
                    } else {
                        mutableViewState.value = currentState.copy(isLoading = false)
                        sendEvent(PrescriptionDetailsViewEvent.ShowErrorDialog(false))
                    }
                }, { onActionFailed() })
        )
    }

    fun onTimeChipClicked(prescriptionDetails: PrescriptionDetails) {
        // Without the reminders-to-take channel opted in, the same set-reminder event is wrapped
        // in the custom error dialog instead of sent directly.
        if (prescriptionDetailUseCase.checkRTTChannelIsOptedIn()) {
            sendEvent(PrescriptionDetailsViewEvent.SetReminderScreen(prescriptionDetails))
        } else {
            sendEvent(PrescriptionDetailsViewEvent.ShowCustomErrorDialog(PrescriptionDetailsViewEvent.SetReminderScreen(prescriptionDetails)))
        }
    }

    /** A days-of-supply row is chosen: the other rows are unselected and the prescription keeps the choice. */
    fun onDaysOfSupplyClick(itemState: AmountOptionsItemState) {
        // Nothing happens before the load, or for a row without a days value.
        val details = prescription ?: return
        val days = itemState.daysOfSupplyValue ?: return
        // The choice goes to the mailable field when selectedDeliveryType is "M", and otherwise to
        // the pickup field. It is saved to storage only by updateDaysOfSupplySelection.
        if (details.selectedDeliveryType == "M") details.selectedDaysSupplyForMailable = days else details.selectedDaysSupplyForPickup = days
        // Rows are changed in place. Each plain or 365 row is selected only when its days value
        // equals the chosen one; choosing 90, for example, selects the 90 row and unselects a 30
        // row.
        currentState.detailList.forEach {
            when (it) {
                is AmountOptionsItemState -> it.isSelected = it.daysOfSupplyValue == days
                is AmountOptions365ItemState -> it.amountOptionsItemState.isSelected = it.amountOptionsItemState.daysOfSupplyValue == days
            }
        }
        // A new list instance is posted because the rows were changed in place. The same instance
        // would look unchanged to a consumer that compares list references.
        mutableViewState.value = currentState.copy(detailList = currentState.detailList.toList())
    }

    /**
     * A 365 row delegates to its inner days-of-supply row.
     */
    fun handleClickedFillOption(itemState: AmountOptions365ItemState) {
        onDaysOfSupplyClick(itemState.amountOptionsItemState)
    }

    /** The chosen days of supply are saved for the prescription and the details are read again. */
    fun updateDaysOfSupplySelection() {
        // A delivery type with no choice is sent as empty text. Success reloads the details, and
        // failure takes the shared action-failure path.
        val details = prescription ?: return
        disposables.add(
            medicationListUseCase.updateSelectedDaysOfSupply(
                details.selectedDaysSupplyForMailable.orEmpty(), details.selectedDaysSupplyForPickup.orEmpty(), details.rxNumber
            ).iOSubscribeMainThreadObserve().subscribe({ reload() }, { onActionFailed() })
        )
    }

    /**
     * Shared failure path of the update calls: it clears the loader and shows
     * ShowErrorDialog(false).
     */
    private fun onActionFailed() {
        mutableViewState.value = currentState.copy(isLoading = false)
        sendEvent(PrescriptionDetailsViewEvent.ShowErrorDialog(false))
    }
}
