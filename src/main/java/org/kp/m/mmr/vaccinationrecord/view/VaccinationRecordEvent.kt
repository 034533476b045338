/*
 * One-off events of the vaccination record screen: show a dialog, or share a named screenshot
 * file.
 */
package org.kp.m.mmr.vaccinationrecord.view

sealed class VaccinationRecordEvent {
    object ShowDialogEvent : VaccinationRecordEvent()
    data class ShareVaccinationScreenshot(val fileName: String) : VaccinationRecordEvent()
}
