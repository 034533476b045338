/*
 * Drives the screen for editing an existing medication reminder. It loads a schedule by id and
 * builds the screen's item list from it. It keeps the loaded schedule as initialSchedules and
 * applies each name, note or time edit to a copy in updatedSchedulesDetails. Save stays disabled
 * until the edited copy differs from the original and has a non-blank name, and a time already
 * used by another schedule blocks Save. fetchScheduleByScheduleId must run first, because it sets
 * prescriptionDetails and the screen content that later calls read.
 */
package org.kp.m.pharmacy.updatereminder.viewmodel

import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.getFormattedTime
import org.kp.m.pharmacy.updatereminder.usecase.SchedulesDetails
import org.kp.m.pharmacy.updatereminder.usecase.UpdateReminderUseCase
import org.kp.m.pharmacy.updatereminder.view.EditType
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.AttachedMedicationsItemState
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.UpdateReminderItemState
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.PharmacyFieldValidator

class UpdateReminderViewModel(
    private val updateReminderUseCase: UpdateReminderUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel2<UpdateReminderViewState, ReminderNotificationState>() {

    /**
     * Set only by fetchScheduleByScheduleId; calling onSaveClicked before that throws because this
     * lateinit property is still unset.
     */
    lateinit var prescriptionDetails: PrescriptionDetails

    fun fetchScheduleByScheduleId(scheduleId: String, prescriptionDetails: PrescriptionDetails) {

        this.prescriptionDetails = prescriptionDetails
        recordScreenAnalytics("reminder to take", "update reminder")

        // Replaces any earlier state so that screen content is in place before buildItemStates
        // reads it from viewState when the load completes.
        mutableViewState.value = UpdateReminderViewState(
            isLoading = true,
            content = ContentValuesUtil.getUpdateReminderScreenContent(),
            initialSchedules = null
        )
        disposables.add(
            updateReminderUseCase.getScheduleByScheduleId(scheduleId).iOSubscribeMainThreadObserve()
                .subscribe({
                    // Initial and updated schedules start as the same value, so the Save check in
                    // onNoteChange and onTimeChange sees no change until the user edits something.
                    mutableViewState.value = mutableViewState.value?.copy(
                        isLoading = false,
                        initialSchedules = it,
                        updatedSchedulesDetails = it,
                        updateReminderSectionList = buildItemStates(it)
                    )
                }, { error ->
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                    // Loading is cleared before the error event so the spinner never stays up
                    // behind the close or dismiss result.
                    emitErrorEvent(error)
                })
        )
    }

    /**
     * Only NOTE_INSTRUCTION uses the note limit; every other edit type, including REMINDER_NAME,
     * gets the name limit.
     */
    fun getReminderLimit(type: EditType): Int {
        return when (type) {
            EditType.NOTE_INSTRUCTION -> PharmacyFieldValidator.getReminderNoteLimit()
            else -> PharmacyFieldValidator.getReminderNameLimit()
        }.exhaustive
    }

    /**
     * Always emits one UpdateReminderItemState, followed by an attached-medications row when there
     * is text to show. A null schedule yields empty strings and "0" counters. For example, the
     * name "Vitamin D" gives counterTextName "9" and fills the character-counter format with "9"
     * and the name limit.
     */
    fun buildItemStates(schedule: SchedulesDetails?): List<ViewTypeItem> {
        val content = viewState.value?.content
        val reminderNameLimit = PharmacyFieldValidator.getReminderNameLimit()
        val reminderNoteLimit = PharmacyFieldValidator.getReminderNoteLimit()
        return mutableListOf<ViewTypeItem>().apply {
            add(
                UpdateReminderItemState(
                    scheduleId = schedule?.scheduleId ?: "",
                    reminderNameLabel = getValidAemContent(content?.reminderNameLabel),
                    reminderName = schedule?.name ?: "",
                    reminderNameCount = reminderNameLimit,
                    timeLabel = getValidAemContent(content?.timeLabel),
                    time = schedule?.let { getFormattedTime(it.time) } ?: "",
                    sameTimeError = getValidAemContent(content?.sameTimeSlotErrorMessage),
                    sameTimeErrorADA = getValidAemContent(content?.sameTimeSlotErrorMessageADA),
                    isSameTimeError = schedule?.isSameTimeError ?: false,
                    noteLabel = getValidAemContent(content?.noteLabel),
                    noteDescription = schedule?.description ?: "",
                    noteInfoLabel = getValidAemContent(content?.noteInfoLabel),
                    noteCount = reminderNoteLimit,
                    counterTextName = schedule?.name?.length?.toString() ?: "0",
                    counterTextNote = schedule?.description?.length?.toString() ?: "0",
                    reminderNameCountADA =
                    getAemFormatData(
                        getValidAemContent(content?.characterCounter),
                        listOf(
                            schedule?.name?.length?.toString() ?: "0",
                            "$reminderNameLimit"
                        )
                    ),
                    noteCountADA = getAemFormatData(
                        getValidAemContent(content?.characterCounter),
                        listOf(
                            schedule?.description?.length?.toString() ?: "0", "$reminderNoteLimit"
                        )
                    ),
                    characterCountFormatADA = getValidAemContent(content?.characterCounter)
                )
            )
            // The flag is true when the trimmed text is null or empty, so the medications row is
            // added only when the text has some non-blank content; "  " adds nothing.
            val hasAttachedMedications = schedule?.attachedMedications?.trim().isNullOrEmpty()
            if (!hasAttachedMedications) add(
                AttachedMedicationsItemState(
                    content?.medicationsForReminderLabel
                        ?: "", schedule?.attachedMedications ?: ""
                )
            )
        }
    }

    /**
     * Only a RemoteApiException with NO_INTERNET maps to CloseState; every other error, including
     * null or any other exception type, maps to DismissState.
     */
    fun emitErrorEvent(error: Throwable?) {
        mutableViewEvents.value = SingleEvent(
            if ((error as? RemoteApiException)?.remoteApiError == RemoteApiError.NO_INTERNET)
                ReminderNotificationState.CloseState else ReminderNotificationState.DismissState
        )
    }

    /**
     * Clears the limit-reached flag so the invalid-character message and the limit message are not
     * both shown at once.
     */
    fun onInvalidChar(hasErrorVal: Boolean) {
        mutableViewState.value = mutableViewState.value?.copy(
            hasLimitReached = false,
            isInvalidChar = hasErrorVal
        )
    }

    /**
     * When editType is REMINDER_NAME the text becomes the new name; for every other type it
     * replaces the description. The item list is not rebuilt here, so the typed text is not pushed
     * back into the row states.
     */
    fun onNoteChange(text: String, hasLimitReached: Boolean, editType: EditType) {
        val name = text.takeIf { editType == EditType.REMINDER_NAME }
        // The edit is applied to updatedSchedulesDetails only; initialSchedules is left untouched
        // so it can be compared afterwards. For example, retyping the original name makes the two
        // equal again and disables Save.
        val updatedSchedule = mutableViewState.value?.updatedSchedulesDetails
            ?.run { name?.let { copy(name = text) } ?: copy(description = text) }
        mutableViewState.value = mutableViewState.value?.run {
            copy(
                instructions = text,
                hasLimitReached = hasLimitReached,
                instructionLimit = getReminderLimit(editType),
                updatedSchedulesDetails = updatedSchedule,
                // Save stays disabled while the name is blank or nothing has changed
                isSaveButtonDisable = updatedSchedule?.name.isNullOrBlank() ||
                        if (updatedSchedule != initialSchedules) false else true
            )
        }
    }

    /**
     * Sends the current edited schedule, which may be null if nothing was loaded, together with
     * the prescription stored during fetch.
     */
    fun onSaveClicked() {
        recordClickEvent("reminder to take:update reminder:save")
        mutableViewState.value =
            mutableViewState.value?.copy(isLoading = true)

        disposables.add(
            updateReminderUseCase.updateSchedule(
                prescriptionDetails, mutableViewState.value?.updatedSchedulesDetails
            ).iOSubscribeMainThreadObserve()
                .subscribe {
                    // Every branch clears loading, so the spinner ends whatever result type
                    // arrives.
                    when (it) {
                        is DataResult.Success -> {
                            mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                            // Success hands the returned data to the view as a
                            // notification-scheduling event.
                            mutableViewEvents.value =
                                SingleEvent(ReminderNotificationState.ScheduleRemindersToTakeNotification(it.data))
                        }
                        is DataResult.Error -> {
                            mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                            emitErrorEvent(it.exception)
                        }
                        else -> {
                            // Any DataResult other than Success or Error simply dismisses the
                            // screen.
                            mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                            mutableViewEvents.value =
                                SingleEvent(ReminderNotificationState.DismissState)
                        }
                    }.exhaustive
                }
        )
    }

    /**
     * Shows loading while the use case checks whether another schedule, other than scheduleId,
     * already uses the chosen time.
     */
    fun onTimeChange(newSelectedTime: String, scheduleId: String) {
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = true
        )
        disposables.add(
            updateReminderUseCase.doesScheduleWithSameTimeExists(newSelectedTime, scheduleId)
                .iOSubscribeMainThreadObserve().subscribe {
                    mutableViewState.value = if (it) {
                        // On a clash the new time is not applied: the previous time stays,
                        // isSameTimeError is set, Save is forced off, and the list is rebuilt so
                        // the row shows the same-time error.
                        val schedule = viewState.value?.updatedSchedulesDetails?.copy(
                            isSameTimeError = true
                        )
                        mutableViewState.value?.copy(
                            isSaveButtonDisable = true,
                            isLoading = false,
                            updatedSchedulesDetails = schedule,
                            updateReminderSectionList = buildItemStates(schedule)
                        )
                    } else {
                        // Without a clash the time is applied and the error flag is cleared.
                        // Because the flag is part of the schedule, picking the original time back
                        // makes it equal to initialSchedules again.
                        val schedule = viewState.value?.updatedSchedulesDetails?.copy(
                            time = newSelectedTime,
                            isSameTimeError = false
                        )
                        // Uses the same rule as onNoteChange: Save is disabled for a blank name or
                        // an unchanged schedule.
                        mutableViewState.value?.copy(
                            isSaveButtonDisable = schedule?.name.isNullOrBlank() ||
                                    schedule == mutableViewState.value?.initialSchedules,
                            isLoading = false,
                            updatedSchedulesDetails = schedule,
                            updateReminderSectionList = buildItemStates(schedule)
                        )
                    }
                }
        )
    }

    /**
     * Passes the event name straight to the analytics manager; onSaveClicked uses it for the save
     * tap.
     */
    fun recordClickEvent(event: String) {
        analyticsManager.recordClickEvent(event)
    }

    /**
     * Called once per fetch with the screen's category and name.
     */
    fun recordScreenAnalytics(primaryCategory: String, screenName: String) {
        analyticsManager.recordScreenView(primaryCategory, screenName)
    }
}
