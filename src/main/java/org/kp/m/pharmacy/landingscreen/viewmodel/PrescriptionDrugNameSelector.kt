/*
 * Returns a prescription's drug name by calling getDrugName, behaving exactly like
 * PrescriptionDrugNameMapper.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.data.model.PrescriptionDetails
internal val PrescriptionDrugNameSelector: (PrescriptionDetails) -> CharSequence = { prescription: PrescriptionDetails ->
    getDrugName(prescription)
}
