/*
 * Immutable card state for the contact-info task. Every field has a default, so the incomplete
 * mapping can omit the background, completion flag and secondary-button fields.
 */
package org.kp.m.gmw.viewmodel

import org.kp.mobile.core.R

data class GMWContactInfoViewState(
    val taskNumber: String = "",
    val taskHeader: String = "",
    val taskDescription: String = "",
    val taskBackground: Int = R.drawable.background_rounded_corner_white,
    val taskIcon: Int = org.kp.m.gmw.R.drawable.ic_clipboard_pencil,
    val taskStatusText: String = "",
    val taskCompletionStatus: Boolean = false,
    val taskPrimaryButtonText: String = "",
    val taskSecondaryButtonText: String = "",
    val taskPrimaryButtonAccessLabel: String = "",
    val taskSecondaryButtonAccessLabel: String = "",
    val iconAccessLabel: String = ""
)
