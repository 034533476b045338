package org.kp.m.appts.appointmentdetail.base.view

/**
 * Check-in state of an appointment as the details screen shows it.
 */
enum class EciStatusUIModel {
    CHECK_IN_DISABLED,
    CHECK_IN_ENABLED,
    COMPLETE_CHECK_IN_AT_FACILITY
}
