/*
 * Chains the next auto-refill step after an earlier result. On success it either updates refill
 * reminders or enrolls the whole list, and on failure it returns an errored Single. The
 * constructor's list and initial status are passed unchanged to whichever use-case call runs.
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
 * On success, updates refill reminders for the prescriptions that have none, or else
 * enrolls all prescriptions in auto-refill. Errors are passed on to the returned Single.
 */
class AutoRefillPrescriptionUpdater(
    private val prescriptionDetailList: List<PrescriptionDetails>,
    private val useCase: PharmacyUseCaseImpl,
    private val initialAutoRefillStatus: Boolean?
) : Function1<DataResult<*>, Single<*>> {

    override fun invoke(it: DataResult<*>): Single<*> {
        // Result types other than Success or Error fail with FAILED_DEPENDENCY.
        return when (it) {
            is DataResult.Success -> {
                // For example, with three prescriptions where one has reminders opted in, the
                // other two go to updateRefillReminders and no enrollment happens here.
                val rxListWithOutRefillReminder = prescriptionDetailList.filter { !it.isRefillReminderOpted() }

                if (rxListWithOutRefillReminder.isNotEmpty()) {
                    useCase.updateRefillReminders(
                        rxListWithOutRefillReminder,
                        initialAutoRefillStatus
                    )
                } else {
                    // This branch runs only when every prescription already has reminders opted
                    // in, and each one is marked enrolled (true) by rx number and drug name.
                    val rxAutoRefillList = prescriptionDetailList.map {
                        RxAutoRefillStatus(
                            it.getRxNumber(),
                            getDrugName(it),
                            true
                        )
                    }
                    useCase.enrollAutoRefillList(rxAutoRefillList, initialAutoRefillStatus)
                }
            }
            is DataResult.Error -> Single.create<DataResult<*>> { emitter ->
                it.exception?.let { err -> emitter.onError(err) }
            }
            else -> Single.create<DataResult<*>> { emitter -> emitter.onError(RemoteApiException(RemoteApiError.FAILED_DEPENDENCY)) }
        }.exhaustive
    }
}
