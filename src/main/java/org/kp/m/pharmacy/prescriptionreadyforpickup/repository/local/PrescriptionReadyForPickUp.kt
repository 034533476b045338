package org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local

import org.kp.m.pharmacy.data.model.PrescriptionDetails

// Entity holding the pick-up code of a prescription that is ready for pick-up
data class PrescriptionReadyForPickUp (
    var prescriptionReadyForPickUpCode: String? = null
) : PrescriptionDetails()
