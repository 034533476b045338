/*
 * Called once per prescription, it appends to the caller's shared mutable list only the
 * prescriptions whose last dispensed NDC is marked excluded.
 */
package org.kp.m.pharmacy.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentStatus
import org.kp.m.pharmacy.usecase.model.RxAutoRefillStatus

/**
 * Adds the enrollment status to rxList when the prescription's last dispensed NDC is excluded.
 */
class ExcludedRxCollector(
    private val autoRefillExclusionResponse: AutoRefillExclusionResponse,
    private val rxList: MutableList<RxAutoRefillStatus>,
    private val status: RxAutoRefillEnrollmentStatus
) : Function1<PrescriptionDetails, Unit> {

    override fun invoke(prescriptionDetails: PrescriptionDetails) {
        // The first NDC entry with a matching id is used, and no match gives null, which the check
        // below treats as not excluded.
        val ndcDetails = autoRefillExclusionResponse.ndcList.find {
            it.ndcId == prescriptionDetails.lastDispensedNDC
        }
        if (ndcDetails?.isExcluded == true) {
            // The rx number and enrollment flag come from the fixed status rather than the
            // prescription, so every added entry shares them.
            rxList.add(
                RxAutoRefillStatus(
                    status.rxNumber,
                    prescriptionDetails.medicineName,
                    status.isEnrolled
                )
            )
        }
    }
}
