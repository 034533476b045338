package org.kp.m.pharmacy.prescriptiondetails.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.removeLastCharacter
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionRefillReminderData
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeLocalRepository
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

abstract class PrescriptionDetailsUseCaseImpl(
    private val reminderToTakeLocalRepository: ReminderToTakeLocalRepository,
) {

    fun applyProxyDetailsIfEnabled(
        prescriptionDetails: PrescriptionDetails,
        selectedProxy: Proxy?,
    ) = applyProxyIfApplicableAndEnabled(prescriptionDetails, selectedProxy)

    private fun applyProxyIfApplicableAndEnabled(
        prescriptionDetails: PrescriptionDetails,
        selectedProxy: Proxy?,
    ):
        Single<PrescriptionDetails> {
        // Without a proxy, applyProxy is never called and the details pass through unchanged.
        return if (selectedProxy != null) {
            // The DataResult from applyProxy is discarded. Its success only triggers
            // applyProxyToDetails, which mutates the same instance that is then returned. If
            // applyProxy fails, the details stay untouched.
            applyProxy(prescriptionDetails, selectedProxy)
                .map { prescriptionDetails.apply { applyProxyToDetails(this, selectedProxy) } }
        } else {
            Single.just(prescriptionDetails)
        }
    }

    abstract fun getRxDetailModel(prescriptionDetails: PrescriptionDetails): RefillPrescriptionDetails

    abstract fun applyProxy(prescriptionDetails: PrescriptionDetails, selectedProxy: Proxy): Single<DataResult>

    protected abstract fun applyProxyToDetails(prescriptionDetails: PrescriptionDetails, selectedProxy: Proxy)

    protected abstract fun getAutoRefillEnrollment(prescriptionDetails: PrescriptionDetails): Single<Boolean>

    protected abstract fun getReminderTimeList(reminder: List<Reminder>): Single<List<String>>

    fun getAutoRefillDetails(prescriptionDetails: PrescriptionDetails): Single<DataResult> {
        return getAutoRefillEnrollment(prescriptionDetails).flatMap {
            // The enrollment flag must be set before getRxDetailModel builds the model from these
            // details.
            prescriptionDetails.setAutoRefillEnrolled(it)
            Single.just<DataResult>(DataResult.Success(getRxDetailModel(prescriptionDetails)))
        }
    }

    fun getAutoRefillAccessDeniedDetails(prescriptionDetails: PrescriptionDetails): Single<DataResult> {
        // Same as getAutoRefillDetails, but the model is wrapped as AccessDenied.
        return getAutoRefillEnrollment(prescriptionDetails).map<DataResult> {
            prescriptionDetails.setAutoRefillEnrolled(it)
            DataResult.AccessDenied(getRxDetailModel(prescriptionDetails))
        }
    }

    fun getDayTextResultsList(dayIds: List<String>): Single<List<FrequencyDays>> {
        return reminderToTakeLocalRepository.getDayById(dayIds).map {
            // Every looked-up day is marked with true.
            it.map { frequencyDay ->
                FrequencyDays(
                    frequencyDay.id,
                    frequencyDay.day,
                    true,
                )
            }
        }
    }

    fun getRefillReminderData(
        prescriptionRefillReminderData: PrescriptionRefillReminderData,
        reminder: List<Reminder>,
    ): Single<DataResult.Success> {
        // The reminder list must not be empty, since first() throws and the Single then errors.
        // Only the first reminder's days and entity are used.
        return getReminderTimeList(reminder).flatMap { timeList ->
            // The selected days are stored as a bracketed, comma-separated list of day ids
            val selectedDays = reminder.first().frequencySelected.removeLastCharacter().removePrefix("[")
            // For example, "[1, 3, 5]" becomes "1, 3, 5" and splits into "1", "3", "5". The ids
            // must be separated by exactly a comma and a space.
            reminderToTakeLocalRepository.getDayById(selectedDays.split(", ")).map { listOfDays ->
                val reminderEntity = reminder[0]
                val frequencyDays = listOfDays.map { frequencyDay ->
                    FrequencyDays(
                        frequencyDay.id,
                        frequencyDay.day,
                        true,
                    )
                }
                DataResult.Success(
                    prescriptionRefillReminderData.copy(
                        timeList = timeList,
                        reminder = reminderEntity,
                        frequencyDays = frequencyDays,
                    )
                )
            }
        }
    }
}
