package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.PrescriptionDetailsItemStateMapper
import java.util.Comparator

class DrugNameDescending(
    private val comparator: Comparator<String>
) : Comparator<PrescriptionDetails> {
        /**
         * Arguments are swapped, which reverses the comparator. With names A and B, compare(A, B)
         * asks about B versus A, so B sorts first.
         */
        override fun compare(p0: PrescriptionDetails?, p1: PrescriptionDetails?): Int =
            comparator.compare(
                PrescriptionDetailsItemStateMapper.getDrugName(p1),
                PrescriptionDetailsItemStateMapper.getDrugName(p0)
            )
}
