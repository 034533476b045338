package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import java.util.Comparator

class DrugNameAscending(
    private val comparator: Comparator<String>
) : Comparator<PrescriptionDetails> {
        /**
         * Items go straight to getDrugName. The supplied string comparator alone decides
         * the order of the names.
         */
        override fun compare(p0: PrescriptionDetails, p1: PrescriptionDetails): Int =
            comparator.compare(
                getDrugName(p0),
                getDrugName(p1)
            )
}
