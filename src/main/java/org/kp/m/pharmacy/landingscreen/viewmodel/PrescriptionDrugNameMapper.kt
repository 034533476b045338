/*
 * A function value that maps a PrescriptionDetails to the drug name text that getDrugName returns.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.getDrugName
import org.kp.m.pharmacy.data.model.PrescriptionDetails
internal val PrescriptionDrugNameMapper: (PrescriptionDetails) -> CharSequence = { it: PrescriptionDetails ->
    getDrugName(it)
}
