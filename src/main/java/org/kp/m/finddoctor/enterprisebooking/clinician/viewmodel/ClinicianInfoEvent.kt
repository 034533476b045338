/*
 * One-off events from ClinicianInfoViewModel; only a dismiss request exists.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ClinicianInfoEvent : ViewModelMarker {
    object DismissEvent : ClinicianInfoEvent()
}
