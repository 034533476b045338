/*
 * Carries the proxy message header and description as a medication description item state.
 */
package org.kp.m.rxtransfer.landingscreen.viewmodel

import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationDescriptionItemState

data class ProxyErrorData(override val label: String?, override val description: String?) : MedicationDescriptionItemState
