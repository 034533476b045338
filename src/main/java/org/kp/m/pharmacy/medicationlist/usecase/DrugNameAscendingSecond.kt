package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import java.util.Comparator

class DrugNameAscendingSecond(
    private val comparator: Comparator<String>
) : Comparator<PrescriptionDetails> {
        /**
         * Ascending by drug name. Items go straight to getDrugName, and the supplied
         * comparator orders the names.
         */
        override fun compare(p0: PrescriptionDetails, p1: PrescriptionDetails): Int =
            comparator.compare(
                getDrugName(p0),
                getDrugName(p1)
            )
}
