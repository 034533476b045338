/*
 * Holds the four strings shown on the setup-complete screen.
 */
package org.kp.m.arrivalnotification.viewmodel

data class ArrivalNotificationCompleteViewState(
    val successTitle: String,
    val successSubTitle: String,
    val bluetoothNoteMessage: String,
    val closeButtonTitle: String
)
