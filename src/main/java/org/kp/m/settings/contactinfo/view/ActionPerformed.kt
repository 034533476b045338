/*
 * Maps each contact-info action to the string resource shown in its success snackbar; only DELETE
 * has a distinct message, and every other action shares one.
 */
package org.kp.m.settings.contactinfo.view

import androidx.annotation.StringRes
import org.kp.m.settings.R

enum class ActionPerformed(@param:StringRes val snackbarMessage: Int) {
    DELETE(R.string.successfully_deleted),
    UPDATE(R.string.snackbar_success_message),
    ADD(R.string.snackbar_success_message),
    ADD_ANOTHER_PRIMARY_CHECKED(R.string.snackbar_success_message),
    ADD_ANOTHER_PRIMARY_NOT_CHECKED(R.string.snackbar_success_message)
}
