/*
 * Immutable holder of a prescription's refill count, proxy labels, icon drawable resource, rx
 * number and a detail list whose entries may be null.
 */
package org.kp.m.dashboard.pharmacy.view

import androidx.annotation.DrawableRes
import org.kp.m.pharmacy.data.model.PrescriptionDetails

data class Prescription(val refillCount: Int,
                       val proxyLabels: List<String>,
                       @DrawableRes val icon: Int,
                       val prescriptionList: List<PrescriptionDetails?>,
                       val rxNumber: String)
