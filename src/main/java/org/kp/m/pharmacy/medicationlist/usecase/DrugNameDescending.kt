/*
 * Orders prescriptions by drug name in descending order, by passing the two names to the supplied
 * string comparator in swapped order, p1 before p0.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import java.util.Comparator

class DrugNameDescending(
    private val comparator: Comparator<String>
) : Comparator<PrescriptionDetails> {
        override fun compare(p0: PrescriptionDetails, p1: PrescriptionDetails): Int =
            comparator.compare(
                getDrugName(p1),
                getDrugName(p0)
            )
}
