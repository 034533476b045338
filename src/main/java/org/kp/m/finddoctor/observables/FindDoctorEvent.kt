package org.kp.m.finddoctor.observables

/**
 * What the doctor details publisher tells its subscribers: the doctors shown have changed.
 */
sealed class FindDoctorEvent {
    object Refresh : FindDoctorEvent()
}
