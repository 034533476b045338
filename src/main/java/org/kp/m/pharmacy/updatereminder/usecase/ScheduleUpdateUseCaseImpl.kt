package org.kp.m.pharmacy.updatereminder.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase

/**
 * Updates a reminder schedule on the server first and in the local db only after the server
 * reports success. Null SchedulesDetails fields become empty strings, false or an empty list
 * before they are sent or stored.
 */
class ScheduleUpdateUseCaseImpl(
    private val remindersToTakeLocalRepository: SetReminderLocalDataSource,
    private val remindersToTakeProviderLocalRepository: ReminderToTakeDao,
    private val reminderToTakeProviderUseCase: ReminderToTakeUseCase,
    private val remindersToTakeRemoteRepository: RttScheduleRemoteRepository
) : UpdateReminderUseCase {

    override fun doesScheduleWithSameTimeExists(
        time: String,
        scheduleId: String
    ) = remindersToTakeProviderLocalRepository.doesScheduleWithSameTimeExists(time, scheduleId)

    /**
     * get list of medicine names from cache for the give Rx numbers
     * @param rxNumberList - list of rx numbers
     * @return [Single<List<String>>]
     */
    private fun getMedicineNamesFromCache(rxNumberList: List<String>) =
        remindersToTakeLocalRepository.getPrescriptionDetailsFromCache(rxNumberList).map { medcnList -> medcnList.map { it.medicineName } }

    /**
     * get list of medicines for given scheduled Id from local db
     * @param scheduleId - schedule id
     * @return [Single<List<String>>]
     */
    private fun getMedicineNamesForSchedule(scheduleId: String) =
        fetchRxNumbersForSchedule(scheduleId).flatMap { rxNumber ->
            getMedicineNamesFromCache(rxNumber)
        }

    /**
     * fetch list of rx numbers attached to given scheduleId from local db
     * @param scheduleId - schedule id
     * @return [List<Rx Numbers>]
     */
    private fun fetchRxNumbersForSchedule(scheduleId: String) = remindersToTakeProviderLocalRepository.getRxNumbersForScheduleId(scheduleId)

    /**
     * get schedule model for give scheduleId
     * @param scheduleId - schedule id
     * @return [SchedulesDetails]
     */
    override fun getScheduleByScheduleId(scheduleId: String) =
        remindersToTakeProviderLocalRepository.getScheduleByScheduleId(scheduleId).flatMap { localSchedulesDBData ->
            fetchRxNumbersForSchedule(scheduleId).flatMap { rxNumbers ->
                getMedicineNamesForSchedule(scheduleId).map { medicineList ->
                    SchedulesDetails(localSchedulesDBData.member_id, localSchedulesDBData.schedule_id, localSchedulesDBData.name, localSchedulesDBData.time,
                        localSchedulesDBData.description, localSchedulesDBData.isScheduleActive, medicineList.joinToString("\n"), rxNumbers)
                }
            }
        }

    /**
     * convert schedules model to provider model
     * @param schedulesDetails - schedule model from manage reminder screen
     * @return [Schedule]
     */
    private fun toProviderModel(schedulesDetails: SchedulesDetails?) =
        Schedule(schedulesDetails?.member ?: "", schedulesDetails?.name ?: "",
            schedulesDetails?.scheduleId ?: "", schedulesDetails?.time ?: "",
            schedulesDetails?.isScheduleActive ?: false, schedulesDetails?.description ?: "",
            schedulesDetails?.rxScheduleList ?: emptyList())

    /**
     * update schedule values in local db, remove the user action for the rx number
     * and reload the reminders to take
     * @param schedulesDetails - schedule model from manage reminder screen
     * @param rxNumber - rx number(s)
     */
    private fun updateLocalScheduleAndRtt(
        schedulesDetails: SchedulesDetails?, rxNumber: String
    ) = remindersToTakeProviderLocalRepository.updateScheduleByScheduleId(
        ScheduleLocal(
            schedulesDetails?.scheduleId ?: "",
            schedulesDetails?.name ?: "",
            schedulesDetails?.time ?: "",
            schedulesDetails?.description ?: "",
            schedulesDetails?.member ?: "",
            schedulesDetails?.isScheduleActive ?: false
        )
    )
        .flatMap { remindersToTakeProviderLocalRepository.deleteUserAction(schedulesDetails?.scheduleId ?: "", rxNumber) }
        .flatMap { reminderToTakeProviderUseCase.getRTTForSchedule().map { it } }

    /**
     * update schedule remotely and, when that succeeds, in local db
     */
    override fun updateSchedule(
        prescriptionDetails: PrescriptionDetails,
        schedulesDetails: SchedulesDetails?
    ): Single<DataResult<List<org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference>>> = toProviderModel(schedulesDetails).let { schedule->remindersToTakeRemoteRepository.updateRTTSchedules(null, schedule).flatMap { response ->
            when (response) {
                is DataResult.Success -> {
                    // The server answer is checked first: a false status leaves the local db
                    // untouched and returns an Error. Only a true status starts the local chain,
                    // which runs in order: save the schedule row, delete the user action for this
                    // schedule id and rx number, then reload the reminders to take. Each step
                    // starts only after the previous Single succeeds.
                    if (response.data.status) updateLocalScheduleAndRtt(schedulesDetails, prescriptionDetails.rxNumber).flatMap {
                        // The caller gets the reloaded reminders to take wrapped in Success. A
                        // failure inside the local chain comes out as a Single error, not as
                        // DataResult.Error.
                        Single.just(DataResult.Success(it))
                    }
                    else Single.just(DataResult.Error(Throwable("Database update failed")))
                }
                is DataResult.Error -> Single.just(DataResult.Error(response.exception))
                else -> Single.just(DataResult.Error(Throwable("Update schedule api failed")))
            }.exhaustive
            }
        }
}
