/*
 * Decides, after prescription details are saved, whether to enroll prescriptions with reminders
 * off in auto-refill, and the incoming result itself is ignored. Every path that skips enrollment
 * returns an immediate success of Unit.
 */
package org.kp.m.pharmacy.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.refillreminder.repository.remote.requestmodel.PrescriptionRefillReminder
import org.kp.m.pharmacy.usecase.model.RxAutoRefillStatus

/**
 * For a non-teen member entitled to auto-refill, enrolls the prescriptions whose refill
 * reminders are off in auto-refill, unless an auto-refill response already exists.
 */
class RefillReminderEnrollmentUpdater(
    private val isSelf: Boolean?,
    private val useCase: PharmacyUseCaseImpl,
    private val prescriptionRefillReminderList: List<PrescriptionRefillReminder>
) : Function1<DataResult<*>, Single<*>> {

    override fun invoke(prescriptionDetailsSaved: DataResult<*>): Single<*> {
        // All three conditions must hold: isSelf is exactly true (null fails), the user is not a
        // teen, and the user is entitled to auto-refill.
        return if (isSelf == true &&
            !useCase.pharmacyNotificationPreferencesUseCase.isLoggedInUserATeen() &&
            useCase.isEntitledForAutoRefill()
        ) {
            val isAutoRefillResponseExists = useCase.hasAutoRefillResponse()
            val listWithOptedOffRefillReminders =
                prescriptionRefillReminderList.filter { !it.enrollmentStatus }

            if (!isAutoRefillResponseExists && listWithOptedOffRefillReminders.isNotEmpty()) {
                // Entries are sent with enrolled set to false and a null initial status. For
                // example, reminders [true, false, false] send two entries.
                val rxStatusList = listWithOptedOffRefillReminders.map {
                    RxAutoRefillStatus(it.rxNumber, it.rxName, false)
                }
                useCase.enrollAutoRefillList(rxStatusList, null)
            } else Single.just(DataResult.Success(Unit))
        } else Single.just(DataResult.Success(Unit))
    }
}
