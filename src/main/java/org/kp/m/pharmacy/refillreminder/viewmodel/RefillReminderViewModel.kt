/*
 * Drives a refill-reminder screen: it fetches a patient's prescriptions, turns them into a list of
 * header, prescription rows, separator and an optional manage-notification footer, and publishes
 * them as view state. Fetch results flow from fetchPrescriptionData through
 * handleNotificationResult into the success or remote-error handler, which set the empty-state
 * texts, the teen note, the banner flag, and may emit an error dialog event. Toggling a reminder
 * only edits the in-memory list and sets isManageNotificationFlow. The edits are sent in one batch
 * when the user presses back or manage notifications, and the result decides whether to open
 * notification settings or leave.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel

import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionType
import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionTypeProvider
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.CategorySeparatorItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.ManageNotificationItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.PrescriptionItemState
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.getEmptyStateSubTitle
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.getEmptyStateSubTitleAda
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.getEmptyStateTitle
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.getEmptyStateTitleAda
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.getRefillReminderItemState
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so instances come from Factory.create; the state type is
 * RefillReminderViewState and one-shot navigation and dialogs go out as
 * RefillReminderSectionEvent.
 */
class RefillReminderViewModel private constructor(private val pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
                              private val analyticsManager: AnalyticsManager2,
                              private val pharmacyUseCase: PharmacyUseCases,
                              private val logger: KaiserDeviceLog) : BaseViewModel2<RefillReminderViewState, RefillReminderSectionEvent>() {

    /**
     * Within this class it is only ever set to true, by updateRefillReminderStatus; once set, back
     * and manage-notification presses submit the batched update instead of navigating directly.
     */
    var isManageNotificationFlow = false

    /**
     * Replaces the whole state, so any earlier list is dropped; relId and isSelf stored here are
     * what submitRefillReminderUpdate later sends.
     */
    fun setLoadingState(relId: String?, selfTreatmentOption: Boolean?) {
        mutableViewState.value = RefillReminderViewState(isLoading = true, relId = relId, isSelf = selfTreatmentOption)
    }

    /**
     * The landing-screen entitlement decides between opening the pharmacy landing screen and
     * simply closing this one.
     */
    fun navigateToLanding() {
        if (pharmacyUseCase.entitledToSeeLandingScreen()) {
            mutableViewEvents.value = SingleEvent(RefillReminderSectionEvent.NavigateToPharmacyLanding)
        } else {
            mutableViewEvents.value = SingleEvent(RefillReminderSectionEvent.CloseScreen)
        }
    }

    fun onGoToNotificationClicked() {
        mutableViewEvents.value = SingleEvent(RefillReminderSectionEvent.NavigateToNotificationSettings)
        recordClickEvent("pharmacy:refill reminders:go to notifications")
    }

    /**
     * Changes only the local list and makes no network call; the flag is set even when no row
     * matches, so a later back press still tries to submit.
     */
    fun updateRefillReminderStatus(rxNumber: String, reminderSelected: Boolean) {
        isManageNotificationFlow = true
        // Only PRESCRIPTION rows are searched, for the first with the same rxNumber; if the list
        // is null or nothing matches, the state is left unchanged.
        viewState.value?.refillReminderSectionList?.let { refillReminderSectionList ->
            val prescriptionItem = refillReminderSectionList
                    .filter { it.refillReminderSectionType == RefillReminderSectionType.PRESCRIPTION }
                    .firstOrNull { (it as PrescriptionItemState).rxNumber == rxNumber } as? PrescriptionItemState
            prescriptionItem?.let {
                val index = refillReminderSectionList.indexOf(it)
                // A new list is built and copied into the state rather than mutating the current
                // one, so the published state holds a different list instance.
                val newList = refillReminderSectionList.toMutableList().apply {
                    this[index] = it.copy(isReminderOpted = reminderSelected)
                }
                mutableViewState.value = viewState.value?.copy(refillReminderSectionList = newList)
            }
        }
    }

    /**
     * The parameter shadows the field and carries the value chosen at submit time: true from the
     * manage button, false from back.
     */
    fun handleUpdateReminderResult(isManageNotificationFlow: Boolean) {
        if (isManageNotificationFlow) {
            mutableViewEvents.value = SingleEvent(RefillReminderSectionEvent.NavigateToNotificationSettings)
        } else {
            navigateToLanding()
        }
        logger.d("Pharmacy:RefillReminderViewModel", "update refill reminder success")
    }

    /**
     * Produces header, rows sorted by name, then a separator; an empty input yields an empty list
     * and starts no footer fetch.
     */
    fun buildRefillReminderItems(prescriptionDetailList: List<PrescriptionDetails>,
                                 selectedSection: String?): List<RefillReminderSectionTypeProvider> {
        // sortedWith is stable, so prescriptions with equal names keep their input order.
        val sortedPrescriptionDetailList = prescriptionDetailList.sortedWith(MedicineNameComparator())
        val refillReminderSectionList = mutableListOf<RefillReminderSectionTypeProvider>()

        if (prescriptionDetailList.isNotEmpty()) {
            refillReminderSectionList.add(buildSectionHeader(selectedSection))
            refillReminderSectionList.addAll(mapPrescriptionItems(sortedPrescriptionDetailList))
            refillReminderSectionList.add(CategorySeparatorItemState(prescriptionDetailList.last().isLast))
            // The footer is not part of the returned list; it is fetched separately and appended
            // to the view state later by appendPrescriptionItem.
            if (pharmacyNotificationPreferencesUseCase.isRefillReminderNotificationEnabled()) {
                fetchNotificationChannelText(selectedSection)
            }
        }
        return refillReminderSectionList
    }


    /**
     * With pending edits, submits them and opens notification settings on success; otherwise opens
     * the settings at once.
     */
    fun onManageNotificationClicked() {
        if (isManageNotificationFlow) {
            submitRefillReminderUpdate(true)
        } else {
            mutableViewEvents.value = SingleEvent(RefillReminderSectionEvent.NavigateToNotificationSettings)
        }
    }

    /**
     * With pending edits, submits them and navigates to landing or closes on success; otherwise
     * navigates right away.
     */
    fun onBackPressed() {
        if (isManageNotificationFlow) {
            submitRefillReminderUpdate(false)
        } else {
            navigateToLanding()
        }
    }

    /**
     * Nothing happens when the session has timed out or isAllClicked is null; the loading state is
     * set only once the subscription starts.
     */
    fun fetchPrescriptionData(isAllClicked: Boolean?,
                              relId: String?, selectedSection: String?,
                              selfTreatmentOption: Boolean?,
                              patientRelation: String?) {
        if (!pharmacyNotificationPreferencesUseCase.isSessionTimedOut() && isAllClicked != null) {
            disposables?.add(pharmacyNotificationPreferencesUseCase.fetchPrescriptionsForRefillReminder(isAllClicked, relId, patientRelation)
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        setLoadingState(relId, selfTreatmentOption)
                    }
                    .subscribe { result ->
                        handleNotificationResult(selectedSection, selfTreatmentOption, patientRelation, result)
                    })
        }
    }

    /**
     * Any non-success result goes to handleRemoteError; the teen flag passed there is null when
     * patientRelation is null.
     */
    private fun handleNotificationResult(selectedSection: String?, selfTreatmentOption: Boolean?,
                                         patientRelation: String?, result: DataResult<*>) {
        when (result) {
            is DataResult.Success<*> -> {
                handlePrescriptionSuccess(result, selectedSection, selfTreatmentOption, patientRelation)
            }
            else -> {
                handleRemoteError(result, selectedSection, selfTreatmentOption, patientRelation?.let { ProxyRelation.TEEN.isRelated(patientRelation) })
            }
        }.exhaustive
    }

    fun handlePrescriptionSuccess(result: DataResult.Success<*>, selectedSection: String?,
                                  selfTreatmentOption: Boolean?, patientRelation: String?) {
        // Result data: (fetch succeeded, auto refill state, prescriptions)
        val data = result.data as Triple<*, *, *>
        val isFetchSuccessful = data.first as Boolean
        // A null auto-refill value is treated as NoDataAvailable, which later counts toward the
        // juvenile error check.
        val autoRefill = data.second as AutoRefillState? ?: AutoRefillState.NoDataAvailable()
        @Suppress("UNCHECKED_CAST")
        val prescriptionList = data.third as List<PrescriptionDetails>
        // Both proxy flags stay null when patientRelation is null, so the later == true and ==
        // false checks treat that case as neither teen nor child.
        val isTeenProxy = patientRelation?.let { ProxyRelation.TEEN.isRelated(patientRelation) }
        val isJuvenileProxy = patientRelation?.let { ProxyRelation.CHILD.isRelated(patientRelation) }
        val contentItemState = getRefillReminderItemState(selectedSection)
        // If there is no current view state nothing is published. Building the list here may also
        // start the footer fetch. The list counts as empty when there are no prescriptions, the
        // patient is a teen proxy, or auto refill is ControlledByProxy and preferred. For example,
        // three prescriptions with a teen relation still give isListEmpty true.
        mutableViewState.value = viewState.value?.copy(isLoading = false,
                refillReminderSectionList = buildRefillReminderItems(prescriptionList, selectedSection),
                contentItemState = contentItemState,
                isListEmpty = prescriptionList.isEmpty() || isTeenProxy == true ||
                        (autoRefill is AutoRefillState.ControlledByProxy && autoRefill.isPreferred),
                isBannerVisible = !pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner(),
                emptyListTitle = contentItemState?.let { it.getEmptyStateTitle(isTeenProxy, autoRefill) },
                emptyListTitleAda = contentItemState?.let { it.getEmptyStateTitleAda(isTeenProxy, autoRefill) },
                emptyListSubTitle = contentItemState?.let { it.getEmptyStateSubTitle(isTeenProxy, autoRefill) },
                emptyListSubTitleAda = contentItemState?.let { it.getEmptyStateSubTitleAda(isTeenProxy, autoRefill) },
                noteVisibility = isTeenEmptyStateVisible(
                        selfTreatmentOption, isTeenProxy, prescriptionList) &&
                        (autoRefill !is AutoRefillState.ControlledByProxy || !autoRefill.isPreferred))
        // True only for a non-null relation that is neither teen nor child.
        val isMinorProxy = isTeenProxy == false && isJuvenileProxy == false
        // For example, selfTreatmentOption false, auto-refill NoDataAvailable and a relation that
        // is neither teen nor child show the error dialog, even though the fetch itself succeeded.
        val isJuvenileListEmpty = selfTreatmentOption == false && autoRefill is AutoRefillState.NoDataAvailable && isMinorProxy
        // The error is raised after the state is already published, so the built list stays in the
        // state beneath the dialog.
        if (!isFetchSuccessful || isJuvenileListEmpty) {
            showFetchError()
        }
    }

    private fun showFetchError() {
        mutableViewEvents.value = SingleEvent(RefillReminderSectionEvent.ShowErrorDialog)
        logger.d("Pharmacy:RefillReminderViewModel", "Error fetching preferences/prescriptions")
    }

    /**
     * A result that is not an Error, or an exception that is not a RemoteApiException, yields null
     * and falls to the else branch.
     */
    fun handleRemoteError(result: DataResult<*>, selectedSection: String?, selfTreatmentOption: Boolean?, isTeenProxy: Boolean?) {
        when ((result as? DataResult.Error)?.exception?.let { (it as? RemoteApiException)?.remoteApiError } as? RemoteApiError) {
            RemoteApiError.SYSTEM_ERROR, RemoteApiError.RESPONSE_VALIDATION_FAILED -> {
                showFetchError()
            }
            RemoteApiError.NO_CONTENT -> {
                showTeenOrEmptyState(selectedSection, selfTreatmentOption, isTeenProxy)
            }
            RemoteApiError.VIEW_RESTRICTED -> {
                // Forces the teen texts; the note stays hidden because showTeenOrEmptyState always
                // computes it from an empty list.
                showTeenOrEmptyState(selectedSection, false, true)
            }
            else -> {
                // The earlier list and empty-state fields are kept; only loading, content and the
                // banner change before the dialog.
                mutableViewState.value = viewState.value?.copy(isLoading = false,
                        contentItemState = getRefillReminderItemState(selectedSection),
                        isBannerVisible = false)
                showFetchError()
            }
        }
    }

    /**
     * The manage flow gets its own error event so the screen can tell it apart from a generic
     * fetch failure.
     */
    fun showUpdateError(isManageNotificationFlow: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        mutableViewEvents.value = if (isManageNotificationFlow)
            SingleEvent(RefillReminderSectionEvent.ShowManageNotificationError)
        else
            SingleEvent(RefillReminderSectionEvent.ShowErrorDialog)
    }

    /**
     * Loading is cleared before branching, so it is off whichever way the update ends.
     */
    private fun handleUpdateResult(result: DataResult<*>, isManageNotificationFlow: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        when (result) {
            is DataResult.Success<*> -> handleUpdateReminderResult(isManageNotificationFlow)
            else -> showUpdateError(isManageNotificationFlow)
        }.exhaustive
    }

    /**
     * Every prescription row is sent with its current choice, changed or not; with no rows no
     * request is made, so neither navigation nor an error follows.
     */
    private fun submitRefillReminderUpdate(isManageNotificationFlow: Boolean) {
        viewState.value?.refillReminderSectionList?.let {
            val updateReminderPrescriptionList = it
                    .filter { it.refillReminderSectionType == RefillReminderSectionType.PRESCRIPTION }
                    .map {
                        PrescriptionRefillReminder((it as PrescriptionItemState).rxNumber, it.prescriptionName, it.isReminderOpted)
                    }
            if (updateReminderPrescriptionList.isNotEmpty()) {
                disposables.add(pharmacyUseCase.updateAutoRefillAndRefillReminderEnrollment(viewState.value?.relId,
                        viewState.value?.isSelf,
                        updateReminderPrescriptionList)
                        .iOSubscribeMainThreadObserve()
                        .doOnSubscribe {
                            mutableViewState.value = viewState.value?.copy(isLoading = true)
                        }
                        .subscribe({ result -> handleUpdateResult(result, isManageNotificationFlow) },
                                { showUpdateError(isManageNotificationFlow) }))
            }
        }
    }

    /**
     * If the state has no list, the new list stays empty and no footer is added, so the published
     * list is empty.
     */
    private fun appendPrescriptionItem(result: DataResult.Success<*>, selectedSection: String?) {
        val refillReminderSectionList = viewState.value?.refillReminderSectionList
        val newList = mutableListOf<RefillReminderSectionTypeProvider>()
        refillReminderSectionList?.let {
            newList.addAll(refillReminderSectionList)
            newList.add(buildSectionFooter(selectedSection, result))
        }
        mutableViewState.value = viewState.value?.copy(isLoading = false,
                refillReminderSectionList = newList,
                contentItemState = getRefillReminderItemState(selectedSection),
                isBannerVisible = !pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner())
    }

    /**
     * A stream error goes to showOrderNotificationFailure, while an Error result is handled in
     * handleChannelTextResult; both only clear loading and set the banner.
     */
    private fun fetchNotificationChannelText(selectedSection: String?) {
        disposables?.add(pharmacyNotificationPreferencesUseCase.fetchManageNotificationChannelText(
                NotificationPreferenceType.REFILL_REMINDER_PREFERENCE)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result -> handleChannelTextResult(result, selectedSection) },
                        { showOrderNotificationFailure() }))
    }

    /**
     * The divider is hidden for any row whose details equal the last element of the list passed
     * in, which here is the alphabetically last one.
     */
    private fun mapPrescriptionItems(prescriptionList: List<PrescriptionDetails>): MutableList<PrescriptionItemState> {
        val prescriptions = mutableListOf<PrescriptionItemState>()
        prescriptionList.map {
            prescriptions.add(PrescriptionItemState(it.medicineName, it.rxNumber,
                    it.isRefillReminderOpted, !pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner(),
                    dividerVisibility = it != prescriptionList.last()))
        }
        return prescriptions
    }

    /**
     * The header title is formatted with selectedSection as its argument, and the auto-refill
     * entitlement is read when the header is built.
     */
    private fun buildSectionHeader(selectedSection: String?) = HeaderItemState(
            title = AemContentHelper.getAemFormatData(
                    getRefillReminderItemState(selectedSection)?.title, mutableListOf(selectedSection)),
            subtitle = AemContentHelper.getValidAemContent(getRefillReminderItemState(selectedSection)?.subTitle),
            autoRefillNote = AemContentHelper.getValidAemContent(getRefillReminderItemState(selectedSection)?.subTitleWithAutoRefill),
            isAutoRefillEntitled = pharmacyUseCase.isEntitledForAutoRefill())

    /**
     * Expects result.data to be a Pair whose first string fills the message and whose second fills
     * the accessible message; the button label is uppercased with the default locale.
     */
    private fun buildSectionFooter(selectedSection: String?, result: DataResult.Success<*>) = ManageNotificationItemState(
            message = AemContentHelper.getAemFormatData(
                    getRefillReminderItemState(selectedSection)?.disclaimerText,
                    mutableListOf((result.data as Pair<*, *>).first as String?)),
            messageAda = AemContentHelper.getAemFormatData(
                    getRefillReminderItemState(selectedSection)?.disclaimerTextAda,
                    mutableListOf((result.data as Pair<*, *>).second as String?)),
            manageNotification = AemContentHelper.getValidAemContent(
                    getRefillReminderItemState(selectedSection)?.manageButton)
                    .uppercase(Locale.getDefault()),
            manageNotificationAda = AemContentHelper.getValidAemContent(
                    getRefillReminderItemState(selectedSection)?.manageButtonAda))

    /**
     * A true teenOption picks the teen texts and anything else the plain empty texts;
     * noteVisibility is always false here because the list given is empty.
     */
    private fun showTeenOrEmptyState(selectedSection: String?, self: Boolean?, teenOption: Boolean?) {
        val emptyState = getRefillReminderItemState(selectedSection)
        val isTeens = teenOption == true
        mutableViewState.value = viewState.value?.copy(isLoading = false,
                contentItemState = emptyState,
                isListEmpty = true, isBannerVisible = !pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner(),
                emptyListTitle = if (isTeens) emptyState?.teenScreenTitle else emptyState?.emptyScreenTitle,
                emptyListTitleAda = if (isTeens) emptyState?.teenScreenTitleAda else emptyState?.emptyScreenTitleAda,
                emptyListSubTitle = if (isTeens) emptyState?.teenScreenSubtitle else emptyState?.emptyScreenSubTitle,
                emptyListSubTitleAda = if (isTeens) emptyState?.teenScreenSubtitleAda else emptyState?.emptyScreenSubTitleAda,
                noteVisibility = isTeenEmptyStateVisible(self, teenOption, emptyList()))
    }

    /**
     * On failure no footer is appended, but loading and the banner flag are still updated.
     */
    private fun handleChannelTextResult(result: DataResult<*>, selectedSection: String?) {
        when (result) {
            is DataResult.Success<*> -> appendPrescriptionItem(result, selectedSection)
            else -> {
                mutableViewState.value = viewState.value?.copy(isLoading = false,
                        isBannerVisible = !pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner())
            }
        }.exhaustive
    }

    /**
     * For example, self false, teenOption false and one prescription give true; a null self or
     * teenOption, or an empty list, gives false.
     */
    private fun isTeenEmptyStateVisible(self: Boolean?, teenOption: Boolean?, prescriptionList: List<PrescriptionDetails>): Boolean {
        return self != null && !self && prescriptionList.isNotEmpty() && teenOption == false
    }

    private fun showOrderNotificationFailure() {
        logger.d("Pharmacy:RefillReminderViewModel", "get order notification failure")
        mutableViewState.value = viewState.value?.copy(isLoading = false,
                isBannerVisible = !pharmacyNotificationPreferencesUseCase.shouldShowRefillReminderBadgeOrBanner())
    }

    fun recordClickEvent(event: String) {
        analyticsManager.recordClickEvent(event)
    }

    fun recordScreenAnalytics(primaryCategory: String, screenName: String) {
        analyticsManager.recordScreenView(primaryCategory, screenName)
    }

    /**
     * The only way to build the view model, since its constructor is private.
     */
    companion object Factory {
        fun create(pharmacyNotificationPreferencesUseCase: PharmacyNotificationUseCase,
                   analyticsManager: AnalyticsManager2,
                   pharmacyUseCase: PharmacyUseCases,
                   logger: KaiserDeviceLog): RefillReminderViewModel {
            return RefillReminderViewModel(pharmacyNotificationPreferencesUseCase,
                    analyticsManager, pharmacyUseCase, logger)
        }
    }

    /**
     * Orders prescriptions by medicineName using compareValues.
     */
    private class MedicineNameComparator : Comparator<PrescriptionDetails> {
        override fun compare(prescription1: PrescriptionDetails, prescription2: PrescriptionDetails): Int {
            return compareValues(prescription1.medicineName, prescription2.medicineName)
        }
    }
}
