/*
 * Sets reminder badges through the use case for each reminder entry whose rx number matches a
 * prescription. It then emits the same list object it was given as a Single.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single
import org.kp.m.pharmacy.data.model.PrescriptionDetails

class AttachRemindersToPrescriptions(
    private val prescriptionDetailsList: List<PrescriptionDetails>,
    private val useCase: MedicationListUseCaseImpl
) : (List<ReminderToTakeData>) -> Single<List<PrescriptionDetails>> {
    override fun invoke(data: List<ReminderToTakeData>): Single<List<PrescriptionDetails>> {
        // Entries without a reminder, or whose rx number no prescription has, are skipped, and
        // only the first matching prescription is passed on.
        data.forEach { reminderToTakeData ->
            reminderToTakeData.reminderLocalModel?.let { reminder ->
                prescriptionDetailsList.find { prescription ->
                    prescription.rxNumber == reminder.rxNumber
                }?.let { prescriptionDetails ->
                    useCase.setReminderBadgeVisibility(prescriptionDetails, reminder, reminderToTakeData.scheduleIds)
                }
            }
        }
        return Single.just(prescriptionDetailsList)
    }
}
