package org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model

/**
 * Pairs the info text with whether it should be shown.
 */
data class AppointmentInfoModel(val infoText: String, val isVisible: Boolean)
