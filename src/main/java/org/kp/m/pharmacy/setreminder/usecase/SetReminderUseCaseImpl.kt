/*
 * Keeps reminders-to-take schedules in step between the server and the local reminder store.
 * fetchRTTSchedules writes the server's schedules, their prescription links and the reminders
 * locally, and the read methods then serve from that store. updateRTTSchedules sends a
 * prescription's checked and unchecked schedules to the server. After a Success it mirrors the
 * links and the reminder locally, then answers with the reminders to notify. The remaining methods
 * check entitlements and push preferences, dismiss the invite banners, and map between local rows
 * and the screen's RTTSchedule and FrequencyDays models.
 */
package org.kp.m.pharmacy.setreminder.usecase

import io.reactivex.Single
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.ScheduleResponse
import org.kp.m.pharmacy.setreminder.usecase.model.RTTSchedule
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.remindertotakeprovider.repository.local.model.FrequencyDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleState
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleUpdate
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.mobile.core.DataResult

/**
 * Reminders-to-take schedules of the member: fetched from the server into the local reminder store, read back per
 * prescription, and updated on the server and locally when the member links a prescription to schedules.
 */
class SetReminderUseCaseImpl(
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao,
    private val rttScheduleRemoteRepository: RttScheduleRemoteRepository,
    private val entitlementsManager: EntitlementRepository,
    private val remindersToTakeProviderUseCase: ReminderToTakeUseCase,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val killSwitch: KillSwitch
) : SetReminderUseCase {

    /**
     * Reads the local store only; nothing is fetched from the server here.
     */
    override fun fetchSchedules(rxNumber: String): Single<List<ScheduleLocal>> =
        remindersToTakeProviderLocalRepository.fetchScheduleList(rxNumber)

    /**
     * Maps stored schedule states to RTTSchedule by id and checked flag; the setter below writes
     * them back the same way.
     */
    override fun getReminderToTakeScheduleList(): List<RTTSchedule> =
        remindersToTakeProviderLocalRepository.getReminderToTakeScheduleList().map { RTTSchedule(it.scheduleId, it.isChecked) }

    override fun setReminderToTakeScheduleList(scheduleList: List<RTTSchedule>) =
        remindersToTakeProviderLocalRepository.setReminderToTakeScheduleList(scheduleList.map { ScheduleState(it.scheduleId, it.isChecked) })

    /** Stores the schedules, their prescription links and the prescriptions' reminders the server answers. */
    override fun fetchRTTSchedules(): Single<DataResult<ScheduleResponse>> =
        rttScheduleRemoteRepository.fetchRTTSchedules().flatMap { result ->
            if (result is DataResult.Success) {
                // The inserts run in order: schedules first, then their prescription links, then
                // the reminders. The original Success is returned after all three, and a failing
                // insert fails the Single.
                val schedules = result.data.scheduleResponse
                remindersToTakeProviderLocalRepository.insertRttScheduleDataList(schedules.schedulesList)
                    .andThen(remindersToTakeProviderLocalRepository.insertRxDetailMappingData(schedules.schedulesList))
                    .flatMap { remindersToTakeProviderLocalRepository.insertRttReminderList(schedules.rxDetailsList) }
                    .map { result }
            } else {
                // A result other than Success is passed on, and nothing is written.
                Single.just(result)
            }
        }

    /** The schedules under the key and the active reminder of the prescription, if it has one. */
    override fun fetchScheduleAndReminderDataForRxNumber(
        rxNumber: String,
        schedule: String
    ): Single<DataResult<Pair<List<ScheduleLocal>, Reminder?>>> =
        remindersToTakeProviderLocalRepository.fetchScheduleList(rxNumber).flatMap { schedules ->
            // the stored reminder, with its start and end dates (the screen keeps them and saves them back)
            remindersToTakeProviderLocalRepository.getReminderStatusForRx(schedule).map { reminders ->
                DataResult.Success(Pair(schedules, reminders.firstOrNull())) as DataResult<Pair<List<ScheduleLocal>, Reminder?>>
            }
        }.onErrorReturn { DataResult.Error(it) }

    /**
     * Enrolls the prescription in the checked schedules and takes it out of the unchecked ones on the server, then
     * keeps the same links and the reminder locally; answers the schedules' reminders to schedule notifications for.
     */
    override fun updateRTTSchedules(
        prescriptionDetails: PrescriptionDetails,
        isAmScheduleSelected: Boolean,
        rttScheduleList: List<RTTSchedule>,
        frequencyUserPreferences: ReminderFrequencyUserPreferences
    ): Single<DataResult<List<RttScheduleUserPreference>>> {
        // Each schedule lands on exactly one side. For example, A checked and B unchecked give
        // enrolled [A] and unenrolled [B].
        val rxNumber = prescriptionDetails.rxNumber
        val enrolled = rttScheduleList.filter { it.isChecked }.map { it.scheduleId }
        val unEnrolled = rttScheduleList.filterNot { it.isChecked }.map { it.scheduleId }
        // In the request, a missing frequency type defaults to 0 and a missing frequency defaults
        // to 1.
        val rxDetail = RxDetail(
            rxNumber,
            prescriptionDetails.rxName,
            prescriptionDetails.consumerInstructions,
            isAmScheduleSelected,
            FrequencyDetail(
                frequencyUserPreferences.selectedDays.map { it.id },
                frequencyUserPreferences.frequencyType ?: 0,
                frequencyUserPreferences.frequency ?: 1,
                "",
                frequencyUserPreferences.startDate,
                frequencyUserPreferences.endDate
            ),
            ScheduleUpdate(enrolled, unEnrolled)
        )
        // The local reminder keeps frequencyType and frequency as given, nulls included. The
        // selected day ids are stored as the list's text, for example "[1, 3]", which is the form
        // fetchRxMappingAndWeekDayData parses.
        val reminder = Reminder(
            rxNumber = rxNumber,
            startDate = frequencyUserPreferences.startDate,
            endDate = frequencyUserPreferences.endDate,
            isRxActive = isAmScheduleSelected,
            frequencyType = frequencyUserPreferences.frequencyType,
            frequency = frequencyUserPreferences.frequency,
            frequencySelected = frequencyUserPreferences.selectedDays.map { it.id }.toString()
        )
        // Local writes happen only after the server confirms. Links for enrolled schedules are
        // added, the unenrolled ones deleted and the reminder stored; then the schedule list read
        // under the "self" key selects the reminders returned. A result that is neither Success
        // nor Error becomes an Error, so callers don't treat it as done.
        return rttScheduleRemoteRepository.updateRTTSchedules(rxDetail = rxDetail).flatMap { result ->
            when (result) {
                is DataResult.Success -> {
                    val local = remindersToTakeProviderLocalRepository
                    local.insertRxDetailList(enrolled.map { RxScheduleLink(rxNumber, it) })
                        .flatMap { local.deleteARecord(rxNumber, unEnrolled) }
                        .flatMap { local.insertReminderData(reminder) }
                        .flatMap { local.fetchScheduleList("self") }
                        .flatMap { local.getRemindersForScheduleId(it) }
                        .map { DataResult.Success(it) as DataResult<List<RttScheduleUserPreference>> }
                }
                is DataResult.Error -> Single.just(DataResult.Error(result.exception))
                else -> Single.just(DataResult.Error(IllegalStateException("schedule update not confirmed")))
            }
        }
    }

    /**
     * Checks the member's own entitlement for weekly reminder frequency.
     */
    override fun isEligibleForWeeklyFrequencyRemindersToTake(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.PHARMACY_APPLICATION_FEATURE_REMINDER_TO_TAKE_WEEKLY_FREQUENCY)

    /**
     * True when any push-channel pharmacy preference has the reminders-to-take code and is not
     * unsubscribed. With no matching preference the answer is false.
     */
    override fun isRTTPushNotificationOpted(): Boolean =
        notificationSettingsProviderUseCase.getPharmacyPreferenceForPushChannel().any {
            it.communicationCode == NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode && !it.unsubscribe
        }

    /** Reminders are set now, so the banners inviting the member to set them are dismissed. */
    override fun setBannerStatus() {
        // Both the landing banner and the medication-list banner are dismissed.
        notificationSettingsProviderUseCase.setReminderToTakeBannerDismissedForLanding()
        notificationSettingsProviderUseCase.setReminderToTakeBannerDismissedForMedList()
    }

    /**
     * The prescriptions linked to the schedules, the week days of the reminder's selection (day ids as the reminder
     * stores them, "[1, 3]"), and the links.
     */
    override fun fetchRxMappingAndWeekDayData(
        rxNumbers: List<String>,
        scheduleId: String
    ): Single<DataResult<Triple<List<RxScheduleLink>, List<FrequencyDays>, List<RxScheduleLink>>>> {
        // Brackets are stripped and the ids are split on commas and trimmed. "[1, 3]" gives ["1",
        // "3"], and "[]" gives an empty list.
        val dayIds = scheduleId.removePrefix("[").removeSuffix("]").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // Links are read first, then the days for the ids, each marked selected. A failure in
        // either read becomes DataResult.Error.
        return remindersToTakeProviderLocalRepository.getRxMappingForSchedules(rxNumbers).flatMap { mapping ->
            remindersToTakeProviderLocalRepository.getDayById(dayIds).map { days ->
                DataResult.Success(Triple(mapping.first, days.map { FrequencyDays(it.id, it.day, true) }, mapping.first))
                    as DataResult<Triple<List<RxScheduleLink>, List<FrequencyDays>, List<RxScheduleLink>>>
            }
        }.onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Maps the stored days for the given ids to their day text.
     */
    override fun getDaysByIds(daysIdList: List<String>): Single<List<String>> =
        remindersToTakeProviderLocalRepository.getDayById(daysIdList).map { days -> days.map { it.day } }
}
