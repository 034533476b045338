/*
 * Declares the one event the prescribed-by view model emits: the doctor names chosen on apply.
 */
package org.kp.m.pharmacy.medlistprescribedby.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class MedListPrescribedByViewEvent : ViewModelMarker {
    internal data class SelectDoctors(val selectedDoctors: List<String>) : MedListPrescribedByViewEvent()
}
