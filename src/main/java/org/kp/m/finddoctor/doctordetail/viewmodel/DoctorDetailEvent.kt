/*
 * Defines the one-shot events DoctorDetailViewModel emits: paging forward or back, and two kinds
 * of error.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class DoctorDetailEvent: ViewModelMarker {
    sealed class DoctorDetailEventBase : DoctorDetailEvent()
    object ScrollNextEvent : DoctorDetailEvent()
    object NoInternetErrorEvent : DoctorDetailEvent()
    object ScrollBackEvent : DoctorDetailEvent()
    object GenericErrorEvent : DoctorDetailEvent()
}
