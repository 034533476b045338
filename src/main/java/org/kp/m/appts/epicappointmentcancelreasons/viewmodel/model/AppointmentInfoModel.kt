/*
 * Text for one appointment info row and whether its label shows.
 */
package org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model

data class AppointmentInfoModel(
    val infoText:String,
    val isVisible:Boolean
)
