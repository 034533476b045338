/*
 * Follows an enrollment-status result for prescriptions that lack refill reminders. Success
 * enrolls them all, and any failure records a fallback keyed by their rx numbers. The initial
 * auto-refill status is handed to either use-case call unchanged.
 */
package org.kp.m.pharmacy.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.usecase.model.RxAutoRefillStatus

/**
 * On success, enrolls the prescriptions without refill reminders in auto-refill;
 * otherwise falls back with their rx numbers and the error.
 */
class RefillReminderFallbackMapper(
    private val prescriptionDetailsWithOutRefillReminder: List<PrescriptionDetails>,
    private val useCase: PharmacyUseCaseImpl,
    private val initialAutoRefillStatus: Boolean?
) : Function1<DataResult<*>, Single<*>> {

    override fun invoke(autoRefillEnrollmentStatus: DataResult<*>): Single<*> {
        return when (autoRefillEnrollmentStatus) {
            is DataResult.Success -> {
                // Each prescription is sent as enrolled (true) and named by its drug name.
                val rxAutoRefillList = prescriptionDetailsWithOutRefillReminder.map {
                    RxAutoRefillStatus(
                        it.getRxNumber(),
                        getDrugName(it),
                        true
                    )
                }
                // An empty list still calls enrollAutoRefillList, with no entries.
                useCase.enrollAutoRefillList(rxAutoRefillList, initialAutoRefillStatus)
            }
            is DataResult.Error -> {
                // The fallback gets only the rx numbers, in list order, plus the original
                // exception passed as is.
                val rxNumberList = prescriptionDetailsWithOutRefillReminder.map { it.getRxNumber() }
                useCase.insertAutoRefillFallback(
                    initialAutoRefillStatus, rxNumberList, autoRefillEnrollmentStatus.exception
                )
            }
            else -> {
                // Result types other than Success or Error are treated as a failure with a
                // FAILED_DEPENDENCY exception and reach the same fallback.
                val rxNumberList = prescriptionDetailsWithOutRefillReminder.map { it.getRxNumber() }
                useCase.insertAutoRefillFallback(
                    initialAutoRefillStatus, rxNumberList, RemoteApiException(RemoteApiError.FAILED_DEPENDENCY)
                )
            }
        }.exhaustive
    }
}
