package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionDetailsItemStateMapper
import java.util.Comparator

class DrugNameAscending(
    private val comparator: Comparator<String>
) : Comparator<PrescriptionDetails> {
        /**
         * Nullable items go straight to getDrugName. The supplied string comparator alone decides
         * the order of the names.
         */
        override fun compare(p0: PrescriptionDetails?, p1: PrescriptionDetails?): Int =
            comparator.compare(
                PrescriptionDetailsItemStateMapper.getDrugName(p0),
                PrescriptionDetailsItemStateMapper.getDrugName(p1)
            )
}
