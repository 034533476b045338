package org.kp.m.core.view

import androidx.appcompat.app.AlertDialog

/** Accessibility helpers for dialogs. */
object AccessibilityUtil {

/**
 * Adds content descriptions to the buttons of the specified alert dialog. It
 * must be called after the dialog is created.
 *
 * @param alertDialog The alert dialog whose buttons need content descriptions.
 * @param positiveContentDesc The content description for the positive (affirmative)
 * button.
 * @param negativeContentDesc The content description for the negative (dismiss) button.
 */
fun addContentDescToAlertDialog(
    alertDialog: AlertDialog,
    positiveContentDesc: String?,
    negativeContentDesc: String?
) {
    // Before the dialog is created these lookups find no button, so the assignments below would
    // fail.
    val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
    val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
    // A null description clears any description the button already had.
    positiveButton.contentDescription = positiveContentDesc
    negativeButton.contentDescription = negativeContentDesc
}
}
